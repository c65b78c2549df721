/*
 * Shows credits for the icons the app uses, in two text views whose links can be tapped. onCreate
 * applies the same teal action bar, status bar and navigation bar colors as the other screens. It
 * then turns on link handling for each text view.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dorbevo.admin.scorecard.R;

public class FlatIconsActivity extends AppCompatActivity {
    ActionBar actionBar;
    private TextView manFlatIconTV,cricketPlayerFlatIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_icons);
        actionBar = getSupportActionBar();
        // This requires the theme to supply an action bar, because getSupportActionBar returns
        // null otherwise.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        // The status and navigation bar colors below only show once translucent status is cleared
        // and system-bar backgrounds are drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }

        manFlatIconTV = findViewById(R.id.manFlatIconTV);
        cricketPlayerFlatIcon = findViewById(R.id.cricketPlayerFlatIconTV);
        // Each TextView needs its own movement method set. The single shared LinkMovementMethod
        // instance serves both; without it the links render but cannot be tapped.
        manFlatIconTV.setMovementMethod(LinkMovementMethod.getInstance());
        cricketPlayerFlatIcon.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
