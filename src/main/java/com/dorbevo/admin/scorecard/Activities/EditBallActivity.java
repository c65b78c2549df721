/*
 * Lists the stored current-match records one per row so they can be viewed ball by ball. onCreate
 * themes the action bar and system bars, then loads the whole list from DatabaseHandler once. It
 * hands that list to BallByBallAdapter and attaches the adapter to a vertical RecyclerView. The
 * list is read only at creation, so the rows show the database as it was when the screen opened.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.BallByBallAdapter;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Model.CurrentData;
import com.dorbevo.admin.scorecard.R;

import java.util.List;

public class EditBallActivity extends AppCompatActivity {
    ActionBar actionBar;
    private DatabaseHandler databaseHandler;
    private List<CurrentData> currentDataList;
    private BallByBallAdapter ballByBallAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ball);

        actionBar = getSupportActionBar();
        // This requires the theme to supply an action bar, because getSupportActionBar returns
        // null otherwise.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        // Clearing translucent status and drawing system-bar backgrounds is what lets the bar
        // colors below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(Color.parseColor("#082F2F")); }

        databaseHandler = new DatabaseHandler(this);
        // All rows are loaded before the adapter is built, so the adapter starts out holding the
        // full list.
        currentDataList = databaseHandler.getCurrentDATAList();
        ballByBallAdapter = new BallByBallAdapter(currentDataList,this);

        recyclerView = findViewById(R.id.ballByBallRecyclerView);
        recyclerView.setAdapter(ballByBallAdapter);
        // A RecyclerView with no layout manager shows no rows; LinearLayoutManager stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        // The adapter already holds the list from its constructor, so this call only asks for a
        // full rebind.
        ballByBallAdapter.notifyDataSetChanged();
    }
}
