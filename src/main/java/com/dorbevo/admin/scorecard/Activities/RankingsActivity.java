/*
 * Lists the ranking titles from the batting_ranking and bowling_ranking string arrays, the same
 * arrays RankingDetailsActivity matches its RANKING_TYPE against. onCreate styles the bars, reads
 * both arrays once and shows the batting titles. onClick swaps in a new RankingListAdapter over
 * the other array and recolours the two buttons to mark the selection.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.RankingListAdapter;
import com.dorbevo.admin.scorecard.R;

public class RankingsActivity extends AppCompatActivity implements View.OnClickListener{

    Button battingBTN, bowlingBTN;
    /**
     * Both arrays are read once in onCreate and reused on every button press, so switching lists
     * does not reread the resources.
     */
    String[] BattingRankingItemArray;
    String[] BowlingRankingItemArray;
    RankingListAdapter rankingsListAdapter;
    RecyclerView recyclerView;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)

        {
            window.setStatusBarColor(Color.parseColor("#082F2F"));
            window.setNavigationBarColor(Color.parseColor("#082F2F"));
        }

        setContentView(R.layout.activity_rankings);

        battingBTN = findViewById(R.id.BATTINGbtn);
        bowlingBTN = findViewById(R.id.BOWLINGbtn);
        recyclerView = findViewById(R.id.recyclerRankingsView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        recyclerView.setHasFixedSize(true);

        battingBTN.setOnClickListener(this);
        bowlingBTN.setOnClickListener(this);

       BattingRankingItemArray = this.getResources().getStringArray(R.array.batting_ranking);
       BowlingRankingItemArray = this.getResources().getStringArray(R.array.bowling_ranking);

       // Batting is the default list, although neither button is recoloured until one is pressed.
       rankingsListAdapter = new RankingListAdapter(this.getApplicationContext(), BattingRankingItemArray);
       recyclerView.setAdapter(rankingsListAdapter);
       rankingsListAdapter.notifyDataSetChanged();


    }

    /**
     * Each press builds a new adapter rather than changing data in place. The pressed button turns
     * green (71,144,48) and the other is set to (38,23,88). Ids other than the two buttons match
     * no case and change nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.BATTINGbtn:
                battingBTN.setBackgroundColor(Color.rgb(71,144,48));
                bowlingBTN.setBackgroundColor(Color.rgb(38,23,88));
                rankingsListAdapter = new RankingListAdapter(this.getApplicationContext(), BattingRankingItemArray);
                recyclerView.setAdapter(rankingsListAdapter);
                rankingsListAdapter.notifyDataSetChanged();
                break;
            case R.id.BOWLINGbtn:
                bowlingBTN.setBackgroundColor(Color.rgb(71,144,48));
                battingBTN.setBackgroundColor(Color.rgb(38,23,88));
                rankingsListAdapter = new RankingListAdapter(this.getApplicationContext(), BowlingRankingItemArray);
                recyclerView.setAdapter(rankingsListAdapter);
                rankingsListAdapter.notifyDataSetChanged();
                break;
        }

    }
}
