/*
 * The app's home screen. Five tiles open the new match, saved matches, stats, point settings and
 * rankings screens. The options menu opens credits, an about sheet, the privacy policy or the
 * store listing. On creation it themes the bars and asks for storage and camera permissions when
 * write storage or camera is missing. It then seeds four default players if fewer than four are
 * stored, and makes an image open a web page in a Custom Tab. The activity is its own click
 * listener for the tiles and dispatches on view id.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Fragments.AboutAppBottomSheetDialog;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;

public class HomepageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Identifies this activity's permission request when the results come back.
     */
    private  final int REQUEST_CODE= 1089;
    ActionBar actionBar;
    private RelativeLayout newMatchRL, openMatchRL,statsRL,settingsRL,rankingsRL;
    private ConstraintLayout constraintLayout;
    private DatabaseMatchDetails databaseMatchDetails;
    /**
     * Holds the activity so the anonymous click listener below can pass a context to launchUrl.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(android.graphics.Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }


        mContext = this;

        // Only write storage and camera are checked, but all three permissions are requested
        // together. The answer arrives in onRequestPermissionsResult under REQUEST_CODE.
        if (!checkIfAlreadyHavePermissions()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE);
        }

        newMatchRL = findViewById(R.id.newMatchRL);
        openMatchRL = findViewById(R.id.openMatchRL);
        statsRL= findViewById(R.id.statsRL);
        settingsRL = findViewById(R.id.settingsRL);
        rankingsRL = findViewById(R.id.RankingsRL);
        // All five tiles share this activity's onClick, which tells them apart by view id.
        newMatchRL.setOnClickListener(this);
        openMatchRL.setOnClickListener(this);
        statsRL.setOnClickListener(this);
        settingsRL.setOnClickListener(this);
        rankingsRL.setOnClickListener(this);

        databaseMatchDetails = new DatabaseMatchDetails(getApplicationContext());
        // For example, a fresh database with 0 players, or one with 3, takes the branch below;
        // with 4 or more the branch is skipped.
        int count = databaseMatchDetails.getPlayerCount();
        // This runs on every launch. Whenever the count is below four the defaults are added, and
        // addNewPlayer refuses those already stored.
        if(count<4){
            databaseMatchDetails.addNewPlayer(new PlayerDetail("player1"));
            databaseMatchDetails.addNewPlayer(new PlayerDetail("player2"));
            databaseMatchDetails.addNewPlayer(new PlayerDetail("player3"));
            databaseMatchDetails.addNewPlayer(new PlayerDetail("player4"));
        }

        ImageView quizIV = findViewById(R.id.quizImageView);
        quizIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder cb = new CustomTabsIntent.Builder();
                // A default Custom Tab with no toolbar color or extra options, which opens the
                // fixed URL over the app.
                CustomTabsIntent customTabsIntent = cb.build();
                String url= "http://1031.go.qureka.com";
                customTabsIntent.launchUrl(mContext,Uri.parse(url));
            }
        });

    }

    /**
     * Returns true only when both write storage and camera are granted. Read storage is not
     * checked, so its state alone never causes a request.
     */
    private boolean checkIfAlreadyHavePermissions() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    /*
     Tell the user about each requested permission that was denied
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE: {
                // grantResults follows the order of the requested array: index 0 is write storage,
                // 1 is read storage and 2 is camera. An empty array, as when the request is
                // cancelled, fails both conditions and shows both toasts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this,"Permission denied to read your External storage", Toast.LENGTH_LONG).show();
                }
                if (grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Camera Permission is denied!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Adds the home menu items (credits, about, privacy policy, rate) to the action bar.
        menuInflater.inflate(R.menu.home_page_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each matched case opens a screen or sheet and breaks. Every item, matched or not, then
        // reaches the super call, whose result is returned.
        switch(item.getItemId()){
            case R.id.creditsApp:
                Intent creditsAppIntent = new Intent(this, CreditsActivity.class);
                startActivity(creditsAppIntent);
                break;
                case R.id.aboutApp:
                    AboutAppBottomSheetDialog bottomSheetDialog = new AboutAppBottomSheetDialog();
                    // The string is the fragment manager tag for the sheet, not text shown to the
                    // user.
                    bottomSheetDialog.show(getSupportFragmentManager(),"App version number");
                break;
                case R.id.privacyPolicy:
                    Intent privacyPolicyIntent = new Intent(this, privacy_policyActivity.class);
                    startActivity(privacyPolicyIntent);
                    break;
                case R.id.rateApp:
                    // The market URI opens the store app. If no app handles it,
                    // ActivityNotFoundException sends the same package id to the web listing
                    // instead.
                    try{startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+ getPackageName())));}
                    catch (ActivityNotFoundException anfe){
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                    }
                    break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Each tile id opens its own screen; any other id falls through and does nothing.
        switch (view.getId()){
            case R.id.newMatchRL:
                Intent newMatchIntent = new Intent(this, NewMatchSettings.class);
                startActivity(newMatchIntent);
                break;
                case R.id.openMatchRL:
                    Intent openMatchIntent = new Intent(this, MatchListActivity.class);
                    startActivity(openMatchIntent);
                    break;
                    case R.id.statsRL:
                        Intent statsIntent = new Intent(this,StatsActivity.class);
                        startActivity(statsIntent);
                        break;
                        case R.id.settingsRL:
                            Intent settingsIntent = new Intent(this,PointsSettingsActivity.class);
                            startActivity(settingsIntent);
                            break;
                            case R.id.RankingsRL:
                                Intent rankingsIntent = new Intent(this,RankingsActivity.class);
                                startActivity(rankingsIntent);
                                break;

        }
    }
}
