/*
 * Shows a credits screen whose logo text holds tappable links, in the app's dark teal theme.
 * onCreate inflates the layout, tints the action bar and both system bars the same color, then
 * turns on link handling for that text view.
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

public class CreativeCodeActivity extends AppCompatActivity {
    ActionBar actionBar;
    private TextView CCCTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creative_code);

        actionBar = getSupportActionBar();
        // This requires the theme to supply an action bar, because getSupportActionBar returns
        // null otherwise.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        // Translucent status has to be cleared and system-bar backgrounds drawn, or the status and
        // navigation bar colors set below do not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }

        CCCTV = findViewById(R.id.ccTVlogoTV);
        // Without LinkMovementMethod the links in the text are drawn but do not respond to taps.
        CCCTV.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
