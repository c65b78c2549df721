/*
 * Reads five fields and refuses the form if any of them is blank. Otherwise it builds the match:
 * it sets a fresh database name through Util, writes the starting match settings as key-value
 * pairs and records the match in the shared match list. It then enters the two opening batsmen,
 * starts the scoring screen and closes itself. The order matters because the match database is
 * named through Util before either database object is built.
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
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.MatchItem;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.Util;

/**
 * Creates a match from the team names, total overs and the runs a wide and a no-ball give, then
 * opens it in MainActivity. Each match gets its own database file named after its creation time.
 */
public class NewMatchSettings extends AppCompatActivity implements View.OnClickListener {
    ActionBar actionBar;
    private EditText team1NameET, team2NameET, totalOversET, wideRunsET, noBallRunsET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match_settings);

        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setStatusBarColor(Color.parseColor("#082F2F")); }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { window.setNavigationBarColor(Color.parseColor("#082F2F")); }

        team1NameET = findViewById(R.id.team1NameET);
        team2NameET = findViewById(R.id.team2NameET);
        totalOversET = findViewById(R.id.totalOversET);
        wideRunsET = findViewById(R.id.wideRunsET);
        noBallRunsET = findViewById(R.id.noBallRunsET);
        findViewById(R.id.startMatchBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each value is trimmed, so a field holding only spaces counts as empty in the check
        // below.
        String team1 = team1NameET.getText().toString().trim();
        String team2 = team2NameET.getText().toString().trim();
        String overs = totalOversET.getText().toString().trim();
        String wideRuns = wideRunsET.getText().toString().trim();
        String noBallRuns = noBallRunsET.getText().toString().trim();
        // Only emptiness is checked. Overs and the two extras runs are stored as the text typed,
        // without parsing, so a value that is not a number reaches the database unchanged.
        if (team1.equals("") || team2.equals("") || overs.equals("") || wideRuns.equals("") || noBallRuns.equals("")) {
            Toast.makeText(this, "Please enter all match details", Toast.LENGTH_LONG).show();
            return;
        }

        // The match id names the match's own database file, so it is set before any
        // DatabaseHandler is made.
        String matchId = System.currentTimeMillis() + ".db";
        Util.setDatabaseName(matchId);
        // DatabaseHandler works on the per-match file just named. DatabaseMatchDetails holds the
        // match list and the player records that are read further down.
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        DatabaseMatchDetails databaseMatchDetails = new DatabaseMatchDetails(this);

        // The extras text starts with all four counts at zero, and both teams get the same
        // starting string.
        String extras = "Extras 0 (b 0,w 0,nb 0,lb 0)";
        // These are key and value pairs. The innings starts at 1, scores and wickets at 0, overs
        // at 0.0, the result empty and the records status FALSE. The match time holds the whole
        // id, file suffix included, for example 12345.db.
        String[][] matchDetails = {
                {MatchUtil.KEY_TEAM1_NAME, team1}, {MatchUtil.KEY_TEAM2_NAME, team2},
                {MatchUtil.KEY_TOTAL_OVERS, overs}, {MatchUtil.KEY_CURRENT_INNINGS, "1"},
                {MatchUtil.KEY_RUNS_ON_WIDE_BALL, wideRuns}, {MatchUtil.KEY_RUNS_ON_NO_BALL, noBallRuns},
                {MatchUtil.KEY_TEAM1_SCORE, "0"}, {MatchUtil.KEY_TEAM2_SCORE, "0"},
                {MatchUtil.KEY_TEAM1_WICKETS, "0"}, {MatchUtil.KEY_TEAM2_WICKETS, "0"},
                {MatchUtil.KEY_TEAM1_Overs, "0.0"}, {MatchUtil.KEY_TEAM2_Overs, "0.0"},
                {MatchUtil.KEY_TEAM1_Extras, extras}, {MatchUtil.KEY_TEAM2_Extras, extras},
                {MatchUtil.KEY_MATCH_WON_BY, ""}, {MatchUtil.KEY_MATCH_TIME, matchId},
                {Util.KEY_MATCH_RECORDS_STATUS, "FALSE"}};
        // The seventeen pairs are written in array order, one setMatchdetails call per pair.
        for (String[] detail : matchDetails) {
            databaseHandler.setMatchdetails(detail[0], detail[1]);
        }

        // The list entry carries the same id, which is how a match chosen later from the list
        // finds its database file again.
        MatchItem matchItem = new MatchItem(team1, team2);
        matchItem.setMATCH_ID(matchId);
        databaseMatchDetails.addMatchItem(matchItem);

        // Players 1 and 2 open the batting for team 1. The scoring screen cards the bowlers on
        // their first ball.
        for (int playerId = 1; playerId <= 2; playerId++) {
            // Each opener is read by id from the player records in DatabaseMatchDetails. It is
            // then put on team 1's batting card and also added to the match's player list.
            PlayerDetail opener = databaseMatchDetails.getPlayerDetail(playerId);
            databaseHandler.team1Batsman(opener);
            databaseHandler.addMatchPlayer(opener);
        }

        startActivity(new Intent(this, MainActivity.class));
        // finish removes this form from the back stack, so going back from the scoring screen does
        // not return to it.
        finish();
    }
}
