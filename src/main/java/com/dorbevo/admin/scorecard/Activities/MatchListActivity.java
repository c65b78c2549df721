/*
 * Shows every saved match in a vertical RecyclerView. onCreate reads the match items once from
 * DatabaseMatchDetails and hands them to MatchItemListAdapter, which draws the rows. Permission
 * results the system returns to this activity are passed on to that same adapter, so a request the
 * adapter starts is completed there. Nothing in this class reloads the list, so a match added or
 * removed elsewhere shows up only when the activity is created again.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.MatchItemListAdapter;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.R;

/**
 * Lists the saved matches, newest first. The adapter is created with this activity as its
 * context, because it requests permissions through it, and gets the permission results from it.
 */
public class MatchListActivity extends AppCompatActivity {
    ActionBar actionBar;
    private RecyclerView recyclerView;
    private MatchItemListAdapter matchItemListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list);

        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }

        recyclerView = findViewById(R.id.matchListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The match store is opened with the application context and read only here;
        // getAllMatchItems decides the order the rows keep.
        matchItemListAdapter = new MatchItemListAdapter(this, new DatabaseMatchDetails(getApplicationContext()).getAllMatchItems());
        recyclerView.setAdapter(matchItemListAdapter);
        matchItemListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // matchItemListAdapter is assigned in onCreate, which runs before any permission result
        // reaches this activity. The arrays are passed on unchanged after the framework's own
        // handling.
        matchItemListAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
