/*
 * Shows one ranking table of players, chosen by the ranking title passed in the launching intent.
 * onCreate colours the bars, finds the header cells, joins the batting and bowling title arrays
 * into one list, loads every player from DatabaseMatchDetails and first shows them unsorted with
 * card type 0. It then finds the title's position in that list and passes it to updateVisibility.
 * That method sorts the shared player list in place, sets which header columns show, and rebuilds
 * the adapter through updateUI with the same position as the card type.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.RankingDetailsAdapter;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankingDetailsActivity extends AppCompatActivity{

    RecyclerView recyclerView;
    DatabaseMatchDetails databaseMatchDetails;
    /**
     * Loaded once in onCreate. updateVisibility sorts this same list object in place and updateUI
     * hands it to the adapter, so the screen shows the order left by the last sort.
     */
    List<PlayerDetail> playerMasterDetailList;
    /**
     * Header cells of the table. updateVisibility hides or shows them, and changes nameTV's text,
     * to match the columns of the chosen ranking.
     */
    TextView nameTV,RunsTV,MatchesTV,InningsTV,AVGTV,SRTV,SIXESTV,FOURSTV,HUNDREDSTV,FIFTYSTV,THIRTYSTV,PointsTV,WicketsTV,OversTV,ERTV,DotBallsTV;
    /**
     * Batting titles come first, then bowling titles. A title's index here is both the case number
     * in updateVisibility and the card type given to the adapter.
     */
    List<String> RankingCategoriesList;
    RankingDetailsAdapter rankingDetailsAdapter;
    ActionBar actionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        actionBar = getSupportActionBar();
        // Uses the same dark colour as the status and navigation bars set below.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        // Translucent status must be off and system-bar background drawing on, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)

        {
            window.setStatusBarColor(Color.parseColor("#082F2F"));
            window.setNavigationBarColor(Color.parseColor("#082F2F"));
        }

        setContentView(R.layout.activity_ranking_details);
        // The launching intent must carry extras with a RANKING_TYPE string. It is compared to the
        // titles with exact, case-sensitive equals.
        String rankingCategories= getIntent().getExtras().getString("RANKING_TYPE");

        RunsTV = findViewById(R.id.runsRecordID);
        nameTV = findViewById(R.id.batsmanRecordID);
        InningsTV = findViewById(R.id.inningsRecordID);
        MatchesTV = findViewById(R.id.matchesRecordID);
        AVGTV = findViewById(R.id.avgRecordID);
        SRTV = findViewById(R.id.srRecordID);
        SIXESTV = findViewById(R.id.sixesRecordID);
        FOURSTV = findViewById(R.id.foursRecordID);
        HUNDREDSTV = findViewById(R.id.hundredRecordID);
        FIFTYSTV = findViewById(R.id.fiftyRecordID);
        THIRTYSTV = findViewById(R.id.thirtyRecordID);
        PointsTV = findViewById(R.id.pointsRecordID);
        OversTV = findViewById(R.id.oversRecordID);
        WicketsTV = findViewById(R.id.wicketsRecordID);
        DotBallsTV = findViewById(R.id.dotBallsRecordID);
        ERTV = findViewById(R.id.eRRecordID);

        // Wrapped in a new ArrayList because the list from Arrays.asList is fixed-size, and addAll
        // on it would throw.
        RankingCategoriesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.batting_ranking)));

        // Appending keeps batting titles at the low indexes. Bowling titles therefore reach cases
        // 9 to 12 only when they follow the whole batting array, and reordering or resizing either
        // array shifts the mapping.
        RankingCategoriesList.addAll(Arrays.asList(getResources().getStringArray(R.array.bowling_ranking)));

        recyclerView = findViewById(R.id.rankingDetailrecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        databaseMatchDetails = new DatabaseMatchDetails(getApplicationContext());
        playerMasterDetailList = databaseMatchDetails.getPlayerDetailList();
        // Shows the list at once in database order with card type 0. If no title matches below,
        // this view stays on screen.
        updateUI(playerMasterDetailList,0);

        // The loop has no break. A title found at several positions would run each matching case
        // in turn: the last sort and adapter win, and the visibility changes build up.
        for(int i = 0;i<RankingCategoriesList.size();i++){
            if(RankingCategoriesList.get(i).equals(rankingCategories))
            {
                updateVisibility(i);
            }
        }
    }
    /**
     * Sorts playerMasterDetailList in place by the statistic for category i and fits the header
     * columns to it. Every comparator except case 11 puts o2 before o1, so the highest values come
     * first: batting points 40, 25 and 32 end as 40, 32, 25. Collections.sort is stable, so tied
     * players keep their database order. An index outside 0 to 12 matches no case and leaves the
     * view from onCreate.
     */
    private void updateVisibility(int i) {
        switch (i){
            // Batting points: the runs and average columns give way to a points column.
            case 0:
                RunsTV.setVisibility(View.GONE);
                AVGTV.setVisibility(View.GONE);
                PointsTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getBattingPoints(),o1.getBattingPoints());
                    }
                });
                updateUI(playerMasterDetailList,0);
                break;
            // Cases 1 (runs) and 2 (average) leave the default header as it is; only the order and
            // the card type change.
            case 1:
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getRuns(),o1.getRuns());
                    }
                });
                updateUI(playerMasterDetailList,1);
                break;
            case 2:
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getAverage(),o1.getAverage());
                    }
                });
                updateUI(playerMasterDetailList,2);
                break;
            // Cases 3 to 8 each swap the average column for the column of the statistic they sort
            // by.
            case 3:
                AVGTV.setVisibility(View.GONE);
                SRTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getSR(),o1.getSR());
                    }
                });
                updateUI(playerMasterDetailList,3);
                break;
            case 4:
                AVGTV.setVisibility(View.GONE);
                HUNDREDSTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getHundreds(),o1.getHundreds());
                    }
                });
                updateUI(playerMasterDetailList,4);
                break;
            case 5:
                AVGTV.setVisibility(View.GONE);
                FIFTYSTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getFiftys(),o1.getFiftys());
                    }
                });
                updateUI(playerMasterDetailList,5);
                break;
            case 6:
                AVGTV.setVisibility(View.GONE);
                SIXESTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getBatsman6s(),o1.getBatsman6s());
                    }
                });
                updateUI(playerMasterDetailList,6);
                break;
            case 7:
                AVGTV.setVisibility(View.GONE);
                FOURSTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getBatsman4s(),o1.getBatsman4s());
                    }
                });
                updateUI(playerMasterDetailList,7);
                break;
            case 8:
                AVGTV.setVisibility(View.GONE);
                THIRTYSTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getThirtys(),o1.getThirtys());
                    }
                });
                updateUI(playerMasterDetailList,8);
                break;
            // Bowling cases 9 to 12 share one header. Runs, innings and average are hidden, the
            // name column is retitled and overs are shown, plus the column of the ranked
            // statistic.
            case 9:
                RunsTV.setVisibility(View.GONE);
                InningsTV.setVisibility(View.GONE);
                AVGTV.setVisibility(View.GONE);
                nameTV.setText("Bowler Name");
                OversTV.setVisibility(View.VISIBLE);
                PointsTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getBowlingPoints(),o1.getBowlingPoints());
                    }
                });
                updateUI(playerMasterDetailList,9);
                break;
            case 10:
                RunsTV.setVisibility(View.GONE);
                InningsTV.setVisibility(View.GONE);
                AVGTV.setVisibility(View.GONE);
                nameTV.setText("Bowler Name");
                OversTV.setVisibility(View.VISIBLE);
                WicketsTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getWickets(),o1.getWickets());
                    }
                });
                updateUI(playerMasterDetailList,10);
                break;
            case 11:
                RunsTV.setVisibility(View.GONE);
                InningsTV.setVisibility(View.GONE);
                AVGTV.setVisibility(View.GONE);
                nameTV.setText("Bowler Name");
                OversTV.setVisibility(View.VISIBLE);
                WicketsTV.setVisibility(View.VISIBLE);
                ERTV.setVisibility(View.VISIBLE);
                // lower economy rate ranks higher
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        // With o1 first, this sort is ascending: economy rates 7.5, 5.2 and 6.0
                        // end as 5.2, 6.0, 7.5.
                        return Double.compare(o1.getER(),o2.getER());
                    }
                });
                updateUI(playerMasterDetailList,11);
                break;

            case 12:
                RunsTV.setVisibility(View.GONE);
                InningsTV.setVisibility(View.GONE);
                AVGTV.setVisibility(View.GONE);
                nameTV.setText("Bowler Name");
                OversTV.setVisibility(View.VISIBLE);
                WicketsTV.setVisibility(View.VISIBLE);
                DotBallsTV.setVisibility(View.VISIBLE);
                Collections.sort(playerMasterDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return Double.compare(o2.getDotBallsBowled(),o1.getDotBallsBowled());
                    }
                });
                updateUI(playerMasterDetailList,12);
                break;
        }
    }
    /**
     * Builds a new RankingDetailsAdapter over list with card_type and attaches it, replacing any
     * earlier adapter. In this class card_type always equals the ranking index, or 0 for the first
     * unsorted view. It runs once from onCreate and again from updateVisibility, so a matched
     * title builds the adapter twice.
     */
    private void updateUI(List<PlayerDetail> list,int card_type) {
        rankingDetailsAdapter = new RankingDetailsAdapter(list,getApplicationContext(),card_type);
        recyclerView.setAdapter(rankingDetailsAdapter);
        recyclerView.setHasFixedSize(true);
        rankingDetailsAdapter.notifyDataSetChanged();

    }

}
