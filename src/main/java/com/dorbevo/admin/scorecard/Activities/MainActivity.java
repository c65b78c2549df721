/*
 * Hosts four fragments behind a bottom navigation bar and seeds a points table into shared
 * preferences on first run. onCreate themes the bars, creates the four fragments once, shows the
 * first, and swaps the frame's contents on each tab selection. If the PointsSystem preferences
 * file does not exist yet, it pairs names and values from two string arrays into PointSystem
 * objects. These are written as JSON with Gson and committed. The static getPointSystemFromSP
 * reads that JSON back, so it depends on onCreate having set mPrefs first.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Fragments.Firstfragment;
import com.dorbevo.admin.scorecard.Fragments.FourthFragment;
import com.dorbevo.admin.scorecard.Fragments.SecondFragment;
import com.dorbevo.admin.scorecard.Fragments.ThirdFragment;
import com.dorbevo.admin.scorecard.Model.PointSystem;
import com.dorbevo.admin.scorecard.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private TextView mTextMessage;
    private List<PointSystem> mPointSystemList;
    private FragmentManager fragmentManager;
    private Fragment fragment1, fragment2,fragment3,fragment4;
    private RecyclerView recyclerView;
    private String[] pointsDesc, pointsValue;
    /**
     * Static so getPointSystemFromSP can read it without an instance. It stays null until a
     * MainActivity's onCreate runs.
     */
    private static SharedPreferences mPrefs;
    ActionBar actionBar;

    /**
     * Each tab puts the single fragment instance made in onCreate into the frame. Returning true
     * marks the item selected; an unknown id returns false and the selection does not change.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    fragmentManager.beginTransaction().replace(R.id.frameLayoutID,fragment1).commit();
                    return true;
                case R.id.navigation_dashboard:
                    fragmentManager.beginTransaction().replace(R.id.frameLayoutID,fragment2).commit();
                    return true;
                case R.id.navigation_notifications:
                    fragmentManager.beginTransaction().replace(R.id.frameLayoutID,fragment3).commit();
                    return true;
                case R.id.navigation_camera:
                    fragmentManager.beginTransaction().replace(R.id.frameLayoutID,fragment4).commit();
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }

        fragmentManager = getSupportFragmentManager();

        // The fragments are created once here and reused on every tab switch.
        fragment1 = new Firstfragment();
        fragment2 = new SecondFragment();
        fragment3 = new ThirdFragment();
        fragment4 = new FourthFragment();
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Setting the listener does not fire it for the starting item, so the first fragment is
        // placed here directly.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayoutID, fragment1);
        transaction.commit();

        mPrefs = getSharedPreferences("PointsSystem", Context.MODE_PRIVATE);
        // getSharedPreferences does not write the file until an edit is saved, so the XML file on
        // disk shows whether the points were ever saved. This makes the seeding below run only
        // once per install.
        boolean pointSystemPrefsExists = new File(getApplicationInfo().dataDir + "/shared_prefs/PointsSystem.xml").exists();
        if (!pointSystemPrefsExists) {
            savePointSystem();
        }
    }

    private void savePointSystem() {
        // Both arrays come from resources and are paired by position.
        pointsDesc = this.getResources().getStringArray(R.array.points_system_names);
        pointsValue = this.getResources().getStringArray(R.array.points_system_values);
        mPointSystemList = mergePointsDescAndPointsValue(pointsDesc, pointsValue);
        savePointSystemToSP(mPointSystemList);

    }

    /**
     * Loops over the length of pointsDesc, so pointsValue must be at least that long or an
     * ArrayIndexOutOfBoundsException is thrown; extra values are ignored. For example, names {a,
     * b} and values {1, 2} give [(a, 1), (b, 2)].
     */
    private List<PointSystem> mergePointsDescAndPointsValue(String[] pointsDesc, String[] pointsValue) {
        List<PointSystem> pointsSystems = new ArrayList<>();
        for (int i = 0; i < pointsDesc.length; i++) {
            PointSystem pointsSystem = new PointSystem();
            pointsSystem.setPointDesc(pointsDesc[i]);
            pointsSystem.setPointValue(pointsValue[i]);
            pointsSystems.add(pointsSystem);
        }
        return pointsSystems;
    }

    private void savePointSystemToSP(List<PointSystem> pointsSystemList) {
        SharedPreferences.Editor ed = mPrefs.edit();
        Gson gson = new Gson();
        // Gson writes the list as a JSON array with one object per PointSystem, holding its
        // fields.
        String jsonStr = gson.toJson(pointsSystemList);
        ed.putString(getString(R.string.KEY_POINTSYSTEM_DATA), jsonStr);
        // commit writes synchronously, so the preferences file exists before onCreate returns and
        // later launches skip seeding.
        ed.commit();
    }

    //This method gets the point system saved in preferences and converts it to a list
    public static List<PointSystem> getPointSystemFromSP() {
        Gson gson = new Gson();
        String jsonStr = mPrefs.getString("PointSystemListData", "");
        // Parsing into an array type avoids the TypeToken that a generic List would need. The
        // elements are then copied into an ArrayList in stored order.
        PointSystem[] pointSystemList = gson.fromJson(jsonStr, PointSystem[].class);
        List<PointSystem> pointsSystems = new ArrayList<PointSystem>();
        for (PointSystem pointsSystem : pointSystemList) {
            pointsSystems.add(pointsSystem);
        }
        return pointsSystems;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
