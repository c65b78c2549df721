/*
 * Sets up the credits screen with the app's bar colour and turns taps on its two entries into
 * activity starts. onCreate registers this activity as the click listener for both entries, and
 * onClick tells them apart by view id. The only state it keeps is the action bar reference.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dorbevo.admin.scorecard.R;

/**
 * Lists the credit screens; each entry opens one of them.
 */
public class CreditsActivity extends AppCompatActivity implements View.OnClickListener {
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);

        actionBar = getSupportActionBar();
        // getSupportActionBar is used without a null check, so the theme for this activity has to
        // provide an action bar.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        // The status and navigation bar colours set below only take effect with translucent status
        // cleared and system-bar background drawing on, so these two flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }

        findViewById(R.id.flatIconsRL).setOnClickListener(this);
        findViewById(R.id.creativeCodeRL).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in onCreate reach here; any other id falls through the
        // switch without starting anything.
        switch (view.getId()) {
            case R.id.flatIconsRL:
                startActivity(new Intent(this, FlatIconsActivity.class));
                break;
            case R.id.creativeCodeRL:
                startActivity(new Intent(this, CreativeCodeActivity.class));
                break;
        }
    }
}
