/*
 * Drives the live ball-by-ball scoring screen of a two-innings match, keeping the newest stored
 * ball row in DatabaseHandler as the shared state that every path re-reads and rewrites. Each
 * submit flows from the run buttons, extras boxes and dismissal spinner into updated_current_data.
 * That method builds the next row (score, extras, bowler figures, overs, batsman figures,
 * this-over text, fall of wickets, partnership), stores it, and pushes the figures onto the cards
 * through update_Score_board. It then checks for the end of the match or innings, swaps strike,
 * and opens the replace-player popups. Undo deletes the newest row, reverts the player changes
 * that row recorded, and rebuilds cards and partnership from the row before it. A
 * SharedPreferences file remembers an open replace popup so onActivityCreated can reopen it, and a
 * match-records flag makes the career totals update at most once per match.
 */
package com.dorbevo.admin.scorecard.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dorbevo.admin.scorecard.Activities.EditBallActivity;
import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.CurrentData;
import com.dorbevo.admin.scorecard.Model.MatchItem;
import com.dorbevo.admin.scorecard.Model.Patnership;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.Model.PointSystem;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.PicassoCircleTransformation;
import com.dorbevo.admin.scorecard.Utils.Util;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements View.OnClickListener so that one onClick switch serves every button, name label and
 * player image that onActivityCreated wires up at its end; dialogs opened from here use anonymous
 * listeners instead.
 */
public class Firstfragment extends Fragment implements View.OnClickListener{


    /**
     * Innings number, 1 or 2. It is first read from match details in initCurrentData, then taken
     * from the stored row's innings in refresh_text_view_data and in both undo paths. It selects
     * the team 1 or team 2 card, partnership table and Extras key in every write.
     */
    private int CURRENT_INNINGS;
    /**
     * Overs per innings from match details. The end checks compare it with overs stored as
     * overs.balls, so a 20-over innings closes when the stored overs reach 20.0 and not at 19.5.
     */
    private int TOTAL_OVERS;
    private Button OK_BUTTON,EDIT_BALL_BTN,END_INNINGS_BUTTON,SWITCH_BUTTON,Retire_BTN;
    private RadioGroup radioGroup;
    private CheckBox wideCB,noballCB,byesCB, legByesCB;
    /**
     * Penalty runs for a wide and for a no ball, read from match details on every initCurrentData.
     * getCurrentBallExtraRuns returns one of them as the extra for the ball; byes and leg byes
     * carry no penalty.
     */
    private int runs_on_wide_ball,runs_on_no_ball;
    private LinearLayout maskLayout;
    /**
     * Preferences file named after the current database and holding the Show-popUpBat,
     * Show-popUpBall and WICKETTYPE keys. replacePlayer writes them when it opens a popup, and its
     * buttons clear them again; the file's existence is what onActivityCreated tests.
     */
    private SharedPreferences mPrefs;
    private ImageView bat1Image,bat2Image,ball1Image,ball2Image;
    private TextView teamNameID,teamScoreID;
    private TextView patnership,patnershipBatsman1,patnershipBatsman2,thisover;
    private LinearLayout RRRLO;
    private TextView RRTV,RRRTV;
    private String TEAM_NAME;
    /**
     * Team total and the four extras counters of the batting side. They are loaded from the
     * current row before each ball or undo, then written back through update_Score_board and the
     * Extras match-detail string, so they must be current before either of those runs.
     */
    private int WICKETS,RUNS,wideScore,byeScore,lbyesScore,noballScore,extraScore;
    /**
     * Team numbers, 1 or 2, passed to updatePlayerDetail so the batsmen land on the batting side's
     * card and the bowler on the other side's bowling card; the undo paths derive them as innings
     * and 3 minus innings.
     */
    private int batting_team,bowling_team;
    private TextView batsman1ID,batsman2ID,bowler1ID,bowler2ID;
    private TextView batsman1ScoreID,batsman2ScoreID,bowler1ScoreID,bowler2ScoreID;
    private Spinner spinnerID;
    private CardView ASSIST_BY_CV;

    /**
     * batsmanTotalPoints and bowlerTotalPoints are both recomputed on every setPlayerTotalPoints
     * call; only the one matching the caller's side is stored on the player.
     */
    private double totalPoints,batsmanTotalPoints,bowlerTotalPoints;
    /**
     * Point weights loaded by index from the point system list at each setPlayerTotalPoints call.
     * srP and erP are picked there from the strike-rate and economy bands, and the milestone and
     * duck weights are zeroed for players outside their band.
     */
    private double runP,foursP,sixesP,srP,fiftyP,hundradP,thirtyP,duckP,wktP,foutWktP,
            fiveWktP,dotBallsP,catchP,erP,runoutP,erThreeP,erEightP,srAboveP,srBelowP;

    /**
     * The ball row being shown or built. Most methods replace it with a fresh getCurrentDATA read
     * before use, so changes to it reach the database only through addBallBYBallData or the
     * replace-row helper.
     */
    private CurrentData currentData;
    /**
     * True when no ball row exists yet or right after innings 1 closes. initCurrentData then seeds
     * openers, bowlers, the first partnership and the first row of the innings, and resets it to
     * false.
     */
    private boolean NEW_INNINGS;

    private DatabaseHandler databaseHandler;
    private DatabaseMatchDetails databaseMatchDetails;
    /**
     * Filled by the dismissal spinner listener with the master player names and records;
     * getAssistBY searches playerFullDetails for the typed fielder name.
     */
    private List<String> playerDetailList;
    List<PlayerDetail> playerFullDetails;
    List<PlayerDetail> TillLastMatchPlayerFullDetails;

    private LinearLayout ASSIST_BY_LO;
    private TextView liveTV;
    private View liveTVDivideView;

    /**
     * Card lists loaded at start. The team 2 batsman and team 1 batsman lists are reloaded when
     * innings 1 closes, because initCurrentData takes the innings 2 openers and opening bowlers
     * from them by position.
     */
    private List<PlayerDetail> teamPlayerList;
    private List<PlayerDetail> team1BatsmanList;
    private List<PlayerDetail> team1BowlerList;
    private List<PlayerDetail> team2BatsmanList;
    private List<PlayerDetail> team2BowlerList;

    public String ThisOverText;
    /**
     * Short form of the dismissal: c for Caught, St for Stumped, otherwise the spinner text
     * unchanged. The wicket branches and the dismissal description both test this form, with
     * contains checks catching the striker and non-striker variants.
     */
    private String WICKET_TYPE_SHORT_NAME;
    private AutoCompleteTextView ASSIST_BY_TV;
    /**
     * Dismissal text from the spinner, or a Retired value set by the retire menu. replacePlayer
     * reads it to choose whether the non-striker or the striker leaves, and it is saved under
     * WICKETTYPE so a restored popup picks the same batsman.
     */
    private String WICKET_TYPE="";
    /**
     * Card entry of the incoming player, set inside the replace and rename dialogs and then copied
     * field by field into currentData.
     */
    private PlayerDetail replace_player;
    /**
     * Fielder name resolved by getAssistBY and placed into the caught, stumped or run-out
     * description by update_Score_board.
     */
    private String ASSIST_BY;
    private String UPDATED_NAME;
    private PlayerDetail batsman1,batsman2,bowler1,bowler2;
    /**
     * Set by updated_current_data when the ball completes an over. It flips the strike rule and
     * triggers the bowler swap and the bowler popup.
     */
    private boolean over_change;
    /**
     * True when the current ball is a dismissal or retirement. update_Score_board reads it to
     * write the out description, so both undo paths clear it before calling that method.
     */
    private boolean isWicket;
    /**
     * One of None, wide, noball, byes or legByes, or UNKNOWN when conflicting boxes were ticked.
     * getCurrentBallExtraRuns sets it, and updated_current_data stops on UNKNOWN.
     */
    private String extras;
    private String WICKET_TYPE_DESC;
    /**
     * Set when End Innings is confirmed or when a winner is already stored. check_end_of_match
     * uses it to end the match in innings 2, and check_end_ofInnings consumes it and resets it to
     * false.
     */
    private boolean INNINGS_OVER =  false;
    public boolean MatchFinished = false;

    List<Patnership> team1patnershipList;
    List<Patnership> team2patnershipList;

    /**
     * Time of the last accepted click on the elapsed-realtime clock; onClick drops any click that
     * comes within 1000 ms of it.
     */
    private long mLastClickTime = 0;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because the Snackbars and image loads later in this class use it as
        // their anchor and context.
        view = inflater.inflate(R.layout.main_layout, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        databaseHandler = new DatabaseHandler(getContext());
        databaseMatchDetails = new DatabaseMatchDetails(getContext());

        // Card lists for both sides; the team 2 batsman and team 1 batsman lists later supply the
        // innings 2 openers and opening bowlers by position.
        team1BatsmanList = databaseHandler.getTeam1BatsmanList();
        team2BowlerList = databaseHandler.getTeam2BowlerList();
        team2BatsmanList = databaseHandler.getTeam2BatsmanList();
        team1BowlerList = databaseHandler.getTeam1BowlerList();


        teamNameID = view.findViewById(R.id. teamNameID);
        teamScoreID = view.findViewById(R.id. teamScoreID);

        batsman1ID = view.findViewById(R.id. batsman1);
        batsman2ID = view.findViewById(R.id. batsman2);
        bowler1ID = view.findViewById(R.id. bowler1ID);
        bowler2ID = view.findViewById(R.id. bowler2ID);
        batsman1ScoreID = view.findViewById(R.id. batsman1ScoreID);
        batsman2ScoreID = view.findViewById(R.id. batsman2ScoreID);
        bowler1ScoreID = view.findViewById(R.id. bowler1ScoreID);
        bowler2ScoreID = view.findViewById(R.id. bowler2ScoreID);
        patnership = view.findViewById(R.id.patnershipTextview);
        patnershipBatsman1 = view.findViewById(R.id.patnershipBatsman1);
        patnershipBatsman2 = view.findViewById(R.id.patnershipBatsman2);
        thisover = view.findViewById(R.id.thisOverTV);
        liveTV = view.findViewById(R.id.LiveTV);
        liveTV.setSelected(true);
        liveTVDivideView = view.findViewById(R.id.liveTVView);
        OK_BUTTON = view.findViewById(R.id.submitID);
        SWITCH_BUTTON = view.findViewById(R.id.switch_bat_id);
        EDIT_BALL_BTN = view.findViewById(R.id.edit_ball_btn);
        END_INNINGS_BUTTON = view.findViewById(R.id.endInnings);
        Retire_BTN = view.findViewById(R.id.retire_btn);
        radioGroup = view.findViewById(R.id.mRadioGroup);
        wideCB = view.findViewById(R.id.widesID);
        noballCB = view.findViewById(R.id.noballsID);
        byesCB = view.findViewById(R.id.byesID);
        legByesCB = view.findViewById(R.id.lbsID);
        spinnerID = view.findViewById(R.id.wicketsTypeID);
        RRRLO = view.findViewById(R.id.RRRLO);
        RRTV = view.findViewById(R.id.teamRR);
        RRRTV = view.findViewById(R.id.teamRRR);
        bat1Image = view.findViewById(R.id.batsman1image);
        bat2Image = view.findViewById(R.id.batsman2image);
        ball1Image = view.findViewById(R.id.bowler1image);
        ball2Image = view.findViewById(R.id.bowler2image);
        maskLayout = view.findViewById(R.id.maskLayout);
        // The preference name adds the _showpopup suffix to the current database name, so each
        // match database keeps its own pending-popup state.
        mPrefs = getContext().getSharedPreferences(Util.getDatabaseName() +"_showpopup", Context.MODE_PRIVATE);

        // A pending replace-player popup is restored when the prefs file already exists
        File spFile = new File(getContext().getApplicationInfo().dataDir+"/shared_prefs/"+Util.getDatabaseName()+"_showpopup.xml");

        if(!spFile.exists())
        {
            // First run for this database: initSP creates the file with both popup keys empty, so
            // later starts take the restore branch.
            initSP();
        }
        else
        {
            // replacePlayer reads names and ids from currentData, so the newest row is loaded
            // before any popup is rebuilt.
            currentData = databaseHandler.getCurrentDATA();
            if(!mPrefs.getString("Show-popUpBat", "") .equals("")  )
            {
                // Restoring WICKET_TYPE before replacePlayer makes the popup ask about the same
                // batsman, striker or non-striker, as before the screen was recreated.
                WICKET_TYPE = mPrefs.getString("WICKETTYPE", "");
                replacePlayer("bat");
            }
            if(!mPrefs.getString("Show-popUpBall", "" ).equals(""))
            {
                replacePlayer("ball");
            }
        }








        // Shows the fielder card only for dismissals that name a fielder, and loads the full
        // player list as its suggestions. The listener uses ASSIST_BY_CV and ASSIST_BY_TV, which
        // are bound just after it is set.
        spinnerID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, android.view.View v, int position, long id) {

                // Caught and Stumped are matched exactly, while RunOut and Obstructing match by
                // substring, so both their striker and non-striker variants open the fielder card.
                if(spinnerID.getSelectedItem().toString().equals("Caught") || spinnerID.getSelectedItem().toString().equals("Stumped") ||
                        spinnerID.getSelectedItem().toString().contains("RunOut") || spinnerID.getSelectedItem().toString().contains("Obstructing"))
                {
                    ASSIST_BY_TV.setText("");
                    ASSIST_BY_CV.setVisibility(View.VISIBLE);
                    playerDetailList = databaseMatchDetails.getAllPlayerNames();
                    playerFullDetails = databaseMatchDetails.getPlayerDetailList();
                    playerDetailArrayAdapter = new ArrayAdapter<String>(view.getContext(), android.R.layout.simple_list_item_1, playerDetailList);
                    playerDetailArrayAdapter.notifyDataSetChanged();
                    ASSIST_BY_TV.setAdapter(playerDetailArrayAdapter);
                    // Suggestions appear after the first typed character.
                    ASSIST_BY_TV.setThreshold(1);

                }
                else
                {
                    ASSIST_BY_CV.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ASSIST_BY_CV = view.findViewById(R.id.assist_by_CV);
        ASSIST_BY_LO = view.findViewById(R.id.assitBYLO);
        ASSIST_BY_TV = view.findViewById(R.id.assistByTVID);


        // With no stored ball rows the match has not started, so initCurrentData must create the
        // first partnership and the first row.
        if (databaseHandler.getBallByBallDataCount() == 0) {
            NEW_INNINGS = true;
        }
        else
        {
            NEW_INNINGS = false;
        }

        // Must run after NEW_INNINGS is set, because it seeds the innings when that flag is true
        // and then draws the screen from the stored row.
        initCurrentData();

        // A stored winner means the match was already decided. Setting INNINGS_OVER lets
        // check_end_of_match end it again, bringing back the mask and result, when innings 2 has
        // at least one ball recorded.
        if(!databaseHandler.getMatchdetails(MatchUtil.KEY_MATCH_WON_BY).equals("")){
            INNINGS_OVER = true;
        }

        // The innings is only checked when the match is not over, so a finished match shows the
        // mask instead of rolling over into a new innings.
        if(!check_end_of_match())
        {
            check_end_ofInnings();
        }

        batsman1ID.setOnClickListener(this);
        batsman2ID.setOnClickListener(this);
        bowler1ID.setOnClickListener(this);
        bowler2ID.setOnClickListener(this);
        OK_BUTTON.setOnClickListener(this);
        SWITCH_BUTTON.setOnClickListener(this);
        EDIT_BALL_BTN.setOnClickListener(this);
        END_INNINGS_BUTTON.setOnClickListener(this);
        Retire_BTN.setOnClickListener(this);
        maskLayout.setOnClickListener(this);
        bat1Image.setOnClickListener(this);
        bat2Image.setOnClickListener(this);
        ball1Image.setOnClickListener(this);
        ball2Image.setOnClickListener(this);

    }


    /**
     * Removes the newest ball row and rebuilds score, extras, cards and partnership from the row
     * before it. The replace popup's Cancel calls it, twice when an over-change row follows the
     * wicket ball. With one row left it does nothing, since that row is the innings seed.
     */
    public void undo_confirmed()
    {
        int ballCount =  databaseHandler.getBallByBallDataCount();
        MatchFinished = false;
        if(ballCount!=1)
        {
            currentData = databaseHandler.getCurrentDATA();

            // When the undone ball brought in a new batsman, its new_player_data holds an entry
            // such as bat1:17, ending in a comma. That batsman's card entry and the partnership
            // opened for him are removed before the row goes.
            if (currentData.getNew_player_data().trim().contains("bat1")) {
                databaseHandler.removeLastPatnershipData(databaseHandler.getTeam1PatnershipCount(), CURRENT_INNINGS);
                int new_player_id = 0;
                if (currentData.getNew_player_data().contains(",")) {
                    // For bat1:17, the split on the comma gives bat1:17 and the split on the colon
                    // gives 17. Without a comma the id stays 0.
                    new_player_id = Integer.parseInt(currentData.getNew_player_data().trim().split(",")[0].split(":")[1].trim());
                }
                databaseHandler.removePlayer(new_player_id, "team1_batting_card");
            }
            else if (currentData.getNew_player_data().trim().contains("bat2")) {
                databaseHandler.removeLastPatnershipData(databaseHandler.getTeam2PatnershipCount(), CURRENT_INNINGS);
                int new_player_id = 0;
                if (currentData.getNew_player_data().contains(",")) {
                    new_player_id = Integer.parseInt(currentData.getNew_player_data().trim().split(",")[0].split(":")[1].trim());
                }
                databaseHandler.removePlayer(new_player_id, "team2_batting_card");
            }
            // After the newest row is deleted, the next getCurrentDATA returns the row before it,
            // which becomes the restored state.
            databaseHandler.removeBallByBallLastData(ballCount);
            currentData = databaseHandler.getCurrentDATA();
            // TOTAL_SCORE is runs-wickets, so 45-2 restores RUNS 45 and WICKETS 2 before
            // update_Score_board writes them to match details.
            RUNS = Integer.parseInt(currentData.getTOTAL_SCORE().split("-")[0]);
            WICKETS = Integer.parseInt(currentData.getTOTAL_SCORE().split("-")[1]);
            CURRENT_INNINGS = currentData.getInnings();
            // Team 1 bats in innings 1 and team 2 in innings 2.
            batting_team = CURRENT_INNINGS;
            bowling_team = 3 - CURRENT_INNINGS;

            // Undoing the first ball of innings 2 brings back an innings 1 row, so the stored
            // current innings follows the row.
            if (CURRENT_INNINGS != Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS))) {
                databaseHandler.updateMatchdetails(MatchUtil.KEY_CURRENT_INNINGS, String.valueOf(currentData.getInnings()));
            }
            wideScore = currentData.getWides();
            byeScore = currentData.getByes();
            lbyesScore = currentData.getLbyes();
            noballScore = currentData.getNoballs();
            extraScore = currentData.getExtras();
            currentData.setExtras(extraScore);
            // Rewrites the side's Extras text from the restored counters, for example Extras 7 (b
            // 1,w 3,nb 2,lb 1).
            if (CURRENT_INNINGS == 1) {

                databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM1_Extras, ("Extras " + String.valueOf(extraScore) + " (b " + String.valueOf(byeScore) + ",w " + String.valueOf(wideScore) + ",nb " + String.valueOf(noballScore) + ",lb " + String.valueOf(lbyesScore) + ")"));

            } else {
                databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM2_Extras, ("Extras " + String.valueOf(extraScore) + " (b " + String.valueOf(byeScore) + ",w " + String.valueOf(wideScore) + ",nb " + String.valueOf(noballScore) + ",lb " + String.valueOf(lbyesScore) + ")"));

            }
            // Writes the restored row's figures back onto the batting and bowling cards and the
            // team totals. RUNS and WICKETS must be set before this call. The dismissal of the
            // undone ball is not carried over, so the restored batsmen are not out.
            isWicket = false;
            update_Score_board(currentData);

            // Runs after the row is removed, so the partnership record is rebuilt from the
            // restored row.
            Undo_Patnership();


            // Clears the input controls so nothing chosen before the undo is submitted with the
            // next ball.
            wideCB.setChecked(false);
            noballCB.setChecked(false);
            byesCB.setChecked(false);
            legByesCB.setChecked(false);
            radioGroup.clearCheck();

            refresh_text_view_data();
        }

    }
    /**
     * Copies the per-batsman figures, ids and the partnership total from the now-current row onto
     * the latest partnership record of the innings, so that record matches the row after a ball is
     * removed.
     */
    private void Undo_Patnership()
    {


        Patnership patnershipLastData = databaseHandler.getCurrentPatnership(CURRENT_INNINGS);


        CurrentData cd = databaseHandler.getCurrentDATA();


        patnershipLastData.setBatsman1Balls(cd.getBatsman1_patnership_balls());
        patnershipLastData.setBatsman1Runs(cd.getBatsman1_patnership_runs());
        patnershipLastData.setBatsman2Balls(cd.getBatsman2_patnership_balls());
        patnershipLastData.setBatsman2Runs(cd.getBatsman2_patnership_runs());

        patnershipLastData.setBatsman1ID(cd.getBatsman1_patnership_id());
        patnershipLastData.setBatsman2ID(cd.getBatsman2_patnership_id());

        // PATNERSHIP is stored as runs(balls), so 23(17) gives 23 runs and 17 balls.
        int x = Integer.parseInt(cd.getPATNERSHIP().split("\\(")[0]);
        int y = Integer.parseInt(cd.getPATNERSHIP().split("\\(")[1].replace(")", ""));

        patnershipLastData.setPatnershipRuns(x);
        patnershipLastData.setPatnershipBalls(y);


        // The partnership count is used as the index of the latest partnership for the innings'
        // side.
        if (CURRENT_INNINGS == 1) {
            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam1PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
        }

        else {
            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam2PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
        }
    }
    /**
     * Creates the preferences file with both popup keys empty; commit writes it at once, so the
     * file exists the next time onActivityCreated checks for it.
     */
    private void initSP()
    {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("Show-popUpBat", "");
        editor.putString("Show-popUpBall", "");
        editor.commit();
    }


    /**
     * Loads the innings, overs limit, team name and penalty runs from match details. When
     * NEW_INNINGS is set, it picks openers and bowlers, opens the first partnership and stores the
     * seed row of the innings. It always ends by redrawing the screen from the stored row.
     */
    private void initCurrentData() {
        CURRENT_INNINGS = Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS));
        TOTAL_OVERS = Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TOTAL_OVERS));

        String FOW1 = "";
        if (CURRENT_INNINGS == 1) {

            batting_team = 1;
            bowling_team = 2;
            TEAM_NAME = databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_NAME);
        }

        else if (CURRENT_INNINGS == 2) {

            TEAM_NAME = databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_NAME);
            batting_team = 2;
            bowling_team = 1;
            // For innings 2 the newest row still belongs to innings 1, so its fall-of-wickets text
            // is carried into the new seed row as FOW1.
            currentData = databaseHandler.getCurrentDATA();
            FOW1 = currentData.getFOW1();
        }

        runs_on_wide_ball = Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_RUNS_ON_WIDE_BALL));
        runs_on_no_ball = Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_RUNS_ON_NO_BALL));



        if (NEW_INNINGS)
        {
            if (CURRENT_INNINGS == 1) {
                // Innings 1 takes master players 1 and 2 as openers and 3 and 4 as the two
                // bowlers.
                batsman1 = databaseMatchDetails.getPlayerDetail(1);
                batsman2 = databaseMatchDetails.getPlayerDetail(2);
                bowler1 = databaseMatchDetails.getPlayerDetail(3);
                bowler2 = databaseMatchDetails.getPlayerDetail(4);

                Patnership p =  new Patnership();

                p.setBatsman1ID(batsman1.getPlayer_id());
                p.setBatsman2ID(batsman2.getPlayer_id());
                p.setBatsman1Runs(0);
                p.setBatsman2Runs(0);
                p.setBatsman1Balls(0);
                p.setBatsman2Balls(0);

                databaseHandler.addTeam1Patnership(p);

            } else {

                // Innings 2 takes the first two team 2 batting-card entries as openers and the
                // first two team 1 batting-card entries as the bowlers.
                batsman1 = team2BatsmanList.get(0);
                batsman2 = team2BatsmanList.get(1);
                bowler1 = team1BatsmanList.get(0);
                bowler2 = team1BatsmanList.get(1);

                // Unlike innings 1, the team 2 partnership is added only when that table is still
                // empty.
                if (databaseHandler.getTeam2PatnershipCount() == 0)
                {
                    Patnership p =  new Patnership();

                    p.setBatsman1ID(batsman1.getPlayer_id());
                    p.setBatsman2ID(batsman2.getPlayer_id());
                    p.setBatsman1Runs(0);
                    p.setBatsman2Runs(0);
                    p.setBatsman1Balls(0);
                    p.setBatsman2Balls(0);

                    databaseHandler.addTeam2Patnership(p);
                }

            }

            batsman1ID.setText(batsman1.getName() + "*");
            batsman1ScoreID.setText(batsman1.getRuns() + "(" + batsman1.getBallsFaced() + ")");
            batsman2ID.setText(batsman2.getName());
            batsman2ScoreID.setText(batsman2.getRuns() + "(" + batsman2.getBallsFaced() + ")");
            bowler1ID.setText(bowler1.getName());
            bowler1ScoreID.setText(bowler1.getOvers() + "-" + bowler1.getDotBallsBowled() + "-" + bowler1.getRunsGiven() + "-" + bowler1.getWickets());
            bowler2ID.setText(bowler2.getName());
            bowler2ScoreID.setText(bowler2.getOvers() + "-" + bowler2.getDotBallsBowled() + "-" + bowler2.getRunsGiven() + "-" + bowler2.getWickets());
            // Seed row for the innings: no extras, score RUNS-WICKETS, partnership 0(0), empty
            // this-over text and 0.0 overs. RUNS and WICKETS are 0 here, either as field defaults
            // at the first start or after check_end_ofInnings zeroed them.
            currentData = new CurrentData(batsman1.getName(), batsman2.getName(), bowler1.getName(), "None", bowler1.getOvers() + "-" + bowler1.getDotBallsBowled() + "-" + bowler1.getRunsGiven() + "-" + bowler1.getWickets(), RUNS + "-" + WICKETS, "0(0)", "", bowler2.getName(), bowler2.getOvers() + "-" + bowler2.getDotBallsBowled() + "-" + bowler2.getRunsGiven() + "-" + bowler2.getWickets(), batsman1.getRuns(), batsman1.getBallsFaced(), batsman2.getRuns(), batsman2.getBallsFaced(), 0.0, FOW1,"");

            currentData.setSTRIKER_ID(batsman1.getPlayer_id());
            currentData.setNON_STRIKER_ID(batsman2.getPlayer_id());
            currentData.setBOWLER_ID(bowler1.getPlayer_id());
            currentData.setLAST_BOWLER_ID(bowler2.getPlayer_id());

            currentData.setBatsman1_patnership_name(batsman1.getName());
            currentData.setBatsman2_patnership_name(batsman2.getName());

            currentData.setBatsman1_patnership_id(batsman1.getPlayer_id());
            currentData.setBatsman2_patnership_id(batsman2.getPlayer_id());

            currentData.setBatsman1_patnership_runs(batsman1.getRuns());
            currentData.setBatsman1_patnership_balls(batsman1.getBallsFaced());

            currentData.setBatsman2_patnership_runs(batsman2.getRuns());
            currentData.setBatsman2_patnership_balls(batsman2.getBallsFaced());

            // The marker holds no bat1 or bat2 entry, so undoing to this row removes no batsman.
            currentData.setNew_player_data("new Innings");
            currentData.setInnings(Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS)));

            // Stored at once, so the refresh below and every later getCurrentDATA read this seed
            // row.
            databaseHandler.addBallBYBallData(currentData);

            NEW_INNINGS = false;
        }

        refresh_text_view_data();
    }

    /**
     * Re-reads the newest ball row and redraws every score, name, partnership line, image and rate
     * from it. Along the way it clears image paths whose files are gone and writes both team
     * scores into the saved match entry.
     */
    private void refresh_text_view_data() {
        currentData = databaseHandler.getCurrentDATA();
        CURRENT_INNINGS = currentData.getInnings();
        TOTAL_OVERS = Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TOTAL_OVERS));


        // Partnership lines are named from the partnership ids in the row, which can differ from
        // the striker and non-striker order after strike changes.
        PlayerDetail p1 = databaseMatchDetails.getPlayerDetail(currentData.getBatsman1_patnership_id());
        PlayerDetail p2 = databaseMatchDetails.getPlayerDetail(currentData.getBatsman2_patnership_id());

        // Score line in the form runs-wickets(overs/limit), for example 45-2(5.3/20).
        teamScoreID.setText( currentData.getTOTAL_SCORE() + "("+currentData.getOVERS()+"/" + TOTAL_OVERS + ")");
        batsman1ID.setText(currentData.getSTRIKER()+"*");
        batsman1ScoreID.setText( currentData.getSTRIKER_SCORE() + "(" + currentData.getSTRIKER_BALLS() + ")");
        batsman2ID.setText( currentData.getNON_STRIKER());
        batsman2ScoreID.setText( currentData.getNON_STRIKER_SCORE()  + "(" + currentData.getNON_STRIKER_BALLS() + ")");
        bowler1ID.setText( currentData.getBOWLER());
        bowler1ScoreID.setText( currentData.getBOWLER_DATA());
        bowler2ID.setText( currentData.getLAST_BOWLER());
        bowler2ScoreID.setText( currentData.getLAST_BOWLER_DATA());
        patnership.setText( currentData.getPATNERSHIP());
        patnershipBatsman1.setText(p1.getName() + " " + currentData.getBatsman1_patnership_runs() + "(" + currentData.getBatsman1_patnership_balls() + ")");
        patnershipBatsman2.setText( p2.getName() + " " + currentData.getBatsman2_patnership_runs() + "(" + currentData.getBatsman2_patnership_balls() + ")");


        PlayerDetail striker_pd =  databaseMatchDetails.getPlayerFullDetail(currentData.getSTRIKER_ID());
        PlayerDetail non_striker_pd;
        PlayerDetail bowler_pd = databaseMatchDetails.getPlayerFullDetail(currentData.getBOWLER_ID());
        PlayerDetail last_bowler_pd =  databaseMatchDetails.getPlayerFullDetail(currentData.getLAST_BOWLER_ID());


        non_striker_pd = databaseMatchDetails.getPlayerFullDetail(currentData.getNON_STRIKER_ID());

        // An image path whose file no longer exists is set to null in the master record, so the
        // placeholder is used below and on later refreshes.
        if(last_bowler_pd != null && last_bowler_pd.getImageURL() != null && !new File(last_bowler_pd.getImageURL()).exists())
        {

            last_bowler_pd.setImageURL(null);
            databaseMatchDetails.updatePlayerDetail(last_bowler_pd.getPlayer_id(), last_bowler_pd);
        }
        if(striker_pd != null &&  striker_pd.getImageURL() != null && !new File(striker_pd.getImageURL()).exists())
        {
            striker_pd.setImageURL(null);
            databaseMatchDetails.updatePlayerDetail(striker_pd.getPlayer_id(), striker_pd);

        }
        if(non_striker_pd != null &&  non_striker_pd.getImageURL() != null && !new File(non_striker_pd.getImageURL()).exists())
        {
            non_striker_pd.setImageURL(null);
            databaseMatchDetails.updatePlayerDetail(non_striker_pd.getPlayer_id(), non_striker_pd);

        }

        if(bowler_pd != null && bowler_pd.getImageURL() != null && !new File(bowler_pd.getImageURL()).exists())
        {
            bowler_pd.setImageURL(null);
            databaseMatchDetails.updatePlayerDetail(bowler_pd.getPlayer_id(), bowler_pd);

        }


        // The striker image is cropped by Picasso itself, while the other three set CENTER_CROP on
        // the view only after the load succeeds.
        if(striker_pd.getImageURL() != null )
        {
            Picasso.with(view.getContext())
                    .load("file://" +  striker_pd.getImageURL())
                    .fit()
                    .centerCrop()
                    .transform(new PicassoCircleTransformation())
                    .into(bat1Image);
        }
        else
        {
            // A player without a picture gets the batsman or bowler placeholder; RGB_565 decodes
            // at two bytes per pixel.
            Picasso.with(view.getContext())
                    .load("file://" )
                    .placeholder(R.mipmap.ic_new_h_batsman)
                    .config(Bitmap.Config.RGB_565)
                    .into(bat1Image);

        }


        if(non_striker_pd.getImageURL() != null )
        {
            Picasso.with(view.getContext())
                    .load("file://" + non_striker_pd.getImageURL())
                    .transform(new PicassoCircleTransformation())
                    .into(bat2Image, new com.squareup.picasso.Callback() {

                        @Override public void onSuccess() {
                            bat2Image.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        }
                        @Override public void onError() {
                        }
                    });
        }
        else
        {
            Picasso.with(view.getContext())
                    .load("file://" )
                    .placeholder(R.mipmap.ic_new_h_batsman)
                    .config(Bitmap.Config.RGB_565)
                    .into(bat2Image);
        }

        if(bowler_pd.getImageURL() != null )
        {

            Picasso.with(view.getContext())
                    .load("file://" + bowler_pd.getImageURL())
                    .transform(new PicassoCircleTransformation())
                    .into(ball1Image, new Callback() {
                        @Override
                        public void onSuccess() {
                            ball1Image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
        else
        {
            Picasso.with(view.getContext())
                    .load("file://" )
                    .placeholder(R.mipmap.ic_new_h_bowler)
                    .config(Bitmap.Config.RGB_565)
                    .into(ball1Image);
        }

        if(last_bowler_pd.getImageURL() != null )
        {
            Picasso.with(view.getContext())
                    .load("file://" + last_bowler_pd.getImageURL() )
                    .transform(new PicassoCircleTransformation())
                    .into(ball2Image, new Callback() {
                        @Override
                        public void onSuccess() {
                            ball2Image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
        else
        {
            Picasso.with(view.getContext())
                    .load("file://" )
                    .placeholder(R.mipmap.ic_new_h_bowler)
                    .config(Bitmap.Config.RGB_565)
                    .into(ball2Image);
        }

        thisover.setText("THIS OVER : " + currentData.getTHIS_OVER());
        // Returns the spinner to its first entry so each ball starts with no dismissal chosen.
        spinnerID.setSelection(0);

        // Overs are stored as overs.balls, so 5.3 counts as 5*6 + 3, about 33 balls, and 45 runs
        // give 45/33*6 = 8.18 per over.
        double runs = Double.parseDouble(currentData.getTOTAL_SCORE().split("-")[0]);
        double overs = currentData.getOVERS();

        // No balls bowled would divide by zero, so the rate shows 0.0.
        if (overs == 0)
        {
            RRTV.setText("0.0");
        }
        else
        {
            int whole_overs =(int)overs;
            double mod = overs % 1;
            double final_over = whole_overs*6 + mod*10;

            RRTV.setText(String.format("%.2f",(runs/final_over) * 6));
        }

        // The target is team 1's score plus one, and requiredRR at first holds runs still needed:
        // target 151 with 120 scored leaves 31.
        int target = (Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE)) + 1);
        double requiredRR = target - runs;

        // Balls left use the same overs.balls conversion: 20 overs is 120 balls, 12.4 bowled is
        // 76, and 44 remain. With 31 needed the rate is 31/44*6 = 4.23.
        int balls = TOTAL_OVERS*6;
        int whole_overs =(int)overs;
        double mod = overs % 1;
        double final_over = whole_overs*6 + mod*10;

        if (CURRENT_INNINGS == 1)
        {
            teamNameID.setText(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_NAME));
        }
        else
        {
            teamNameID.setText(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_NAME));
        }


        // The required-rate strip and the Need line appear only in innings 2 while the chase is
        // still open.
        if((currentData.getInnings() == 1) || (currentData.getInnings() == 2 && (isScoreChased() || MatchFinished )))
        {
            RRRLO.setVisibility(View.GONE);
            liveTV.setVisibility(View.GONE);
            liveTVDivideView.setVisibility(View.GONE);
        }
        else if (currentData.getInnings() == 2)
        {
            RRRLO.setVisibility(View.VISIBLE);
            liveTV.setVisibility(View.VISIBLE);
            liveTVDivideView.setVisibility(View.VISIBLE);
            RRRTV.setText(String.format("%.2f",requiredRR / (balls- final_over) * 6));
            liveTV.setText("Need "+(int)requiredRR + " Runs in "+(int)(balls- final_over) + " balls");
        }

        // The saved match entry is found by its match time and given both totals as score-wickets
        // (overs), so the match list stays in step after every ball.
        MatchItem matchItem = databaseMatchDetails.getMatchItem(databaseHandler.getMatchdetails(MatchUtil.KEY_MATCH_TIME));

        matchItem.setTEAM1SCORE((databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE) +"-"+databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_WICKETS) + " (" + databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_Overs) + ")"));
        matchItem.setTEAM2SCORE((databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_SCORE) +"-"+databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_WICKETS) + " (" + databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Overs) + ")"));

        databaseMatchDetails.updateMatchDetails(matchItem);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setHasOptionsMenu routes the target, total-overs and undo menu items to
        // onOptionsItemSelected.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void onClick(View v) {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

        String bat1_name;
        String bat2_name;
        currentData = databaseHandler.getCurrentDATA();

        switch (v.getId()) {

            case R.id.batsman1:

                bat1_name = batsman1ID.getText().toString();
                // Renames the player shown as striker on the batting side. The id comes from the
                // stored row, not from the batsman1 field, which is only set when an innings is
                // seeded.
                Rename_popup(bat1_name, batsman1ID, batsman1, batting_team, currentData.getSTRIKER_ID());
                break;

            case R.id.batsman2:
                bat2_name = batsman2ID.getText().toString();
                Rename_popup(bat2_name, batsman2ID, batsman2, batting_team, currentData.getNON_STRIKER_ID());
                break;

            case R.id.bowler1ID:
                // Tapping the current bowler's name opens the bowler-change popup.
                replacePlayer("ball");
                break;

            case R.id.batsman1image:
                // Images open the stored picture of the player whose id is in the row for that
                // slot.
                PlayerDetail b1 = databaseMatchDetails.getPlayerDetail(currentData.getSTRIKER_ID());
                showPlayerImage(b1);
                break;
            case R.id.batsman2image:
                PlayerDetail b2 =databaseMatchDetails.getPlayerDetail(currentData.getNON_STRIKER_ID());
                showPlayerImage(b2);
                break;
            case R.id.bowler1image:
                PlayerDetail bw1 = databaseMatchDetails.getPlayerDetail(currentData.getBOWLER_ID());
                showPlayerImage(bw1);
                break;
            case R.id.bowler2image:
                PlayerDetail bw2 = databaseMatchDetails.getPlayerDetail(currentData.getLAST_BOWLER_ID());
                showPlayerImage(bw2);
                break;

            case R.id.edit_ball_btn:
                startActivity(new Intent(getContext(),EditBallActivity.class));
                break;

            case R.id.endInnings:

                    // In innings 2 at least one ball must be recorded before the match can be
                    // ended, because check_end_of_match needs team 2's overs above zero.
                    if (Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS)) == 2) {
                        if (!(Double.parseDouble(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Overs)) > 0)) {
                            Toast toast = Toast.makeText(getContext(), "Atleast one ball should be bowl to end match ", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            break;
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);

                    builder.setMessage("Are you sure  want to end Innings?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // With INNINGS_OVER set, check_end_of_match ends the match in innings
                            // 2; otherwise check_end_ofInnings closes innings 1 and seeds innings
                            // 2.
                            INNINGS_OVER = true;
                            if(!check_end_of_match())
                            {
                                check_end_ofInnings();
                            }

                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog alert1 = builder.create();
                    alert1.show();
                break;
            case R.id.retire_btn:
                // Retiring sets WICKET_TYPE first, because replacePlayer reads it to pick the
                // batsman who leaves. The player's card entry is then marked Retired while the
                // replace popup is open.
                ArrayList<PlayerDetail> retiredPlayerdetail = new ArrayList<>();
                PopupMenu menu = new PopupMenu(getContext(), Retire_BTN);
                menu.getMenuInflater().inflate(R.menu.retire_menu, menu.getMenu());

                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId())
                        {
                            case R.id.retire_non_striker:
                                WICKET_TYPE = "Retired(Non-Striker)";
                                replacePlayer("bat");

                                if(CURRENT_INNINGS == 1)
                                {
                                    PlayerDetail p1 = databaseHandler.getTeam1BatsmanPlayerDetail(-1, currentData.getNON_STRIKER_ID());
                                    retiredPlayerdetail.add(p1);
                                }
                                else
                                {
                                    PlayerDetail p2 = databaseHandler.getTeam2BatsmanPlayerDetail(-1, currentData.getNON_STRIKER_ID());
                                    retiredPlayerdetail.add(p2);
                                }

                                break;
                            case R.id.retire_striker:
                                WICKET_TYPE = "Retired";
                                replacePlayer("bat");
                                if(CURRENT_INNINGS == 1)
                                {
                                    PlayerDetail p1 = databaseHandler.getTeam1BatsmanPlayerDetail(-1, currentData.getSTRIKER_ID());
                                    retiredPlayerdetail.add(p1);

                                }
                                else
                                {
                                    PlayerDetail p2 = databaseHandler.getTeam2BatsmanPlayerDetail(-1, currentData.getSTRIKER_ID());
                                    retiredPlayerdetail.add(p2);
                                }
                                break;
                        }
                        // Each retire menu item adds one entry, which is read back at index 0.
                        retiredPlayerdetail.get(0).setOut_desc("Retired");

                        if(CURRENT_INNINGS == 1)
                        {
                            databaseHandler.updatePlayerDetail(retiredPlayerdetail.get(0).getPlayer_id(),retiredPlayerdetail.get(0),1, CURRENT_INNINGS);
                        }
                        else
                        {
                            databaseHandler.updatePlayerDetail(retiredPlayerdetail.get(0).getPlayer_id(),retiredPlayerdetail.get(0),2,CURRENT_INNINGS);
                        }
                        // Returning false leaves the menu click unconsumed.
                        return false;
                    }
                });

                menu.show();
                break;

            case R.id.maskLayout:

                // The mask covers the scoring controls once the match is over and only answers
                // with this hint.
                Toast toast = Toast.makeText(getContext(), "Match already Over.\nPlease UNDO if you want to change", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                break;

            case R.id.submitID:

                // The innings is checked first so a closed innings rolls over before a ball is
                // scored, and the ball is recorded only while the match is not over.
                check_end_ofInnings();
                if (!check_end_of_match())
                {
                    updated_current_data();
                }
                break;

            case R.id.switch_bat_id:

                // Swaps strike on the newest row and stores it in place of that row, so the swap
                // is undone together with that ball rather than as a separate step.
                switch_batsman("user");
                int ballByBallDataCount = databaseHandler.getBallByBallDataCount();
                if(ballByBallDataCount>0)
                {
                    databaseHandler.removeBallByBallLastData(ballByBallDataCount);
                }
                databaseHandler.addBallBYBallData(currentData);
                refresh_text_view_data();

                break;

        }
    }

    /**
     * Adds this match's card figures to each player's career record in DatabaseMatchDetails.
     * Matches played are counted once per player; innings, not-outs, milestones, ducks, batting
     * and bowling totals are added; average, strike rate and economy are recomputed; and card
     * points are added to batting or bowling points.
     */
    private void update_Player_master_data()
    {
        PlayerDetail p1 = null;

        // Cards are walked in this order, and a player who is on both a batting and a bowling card
        // gets both sets of figures added, one card at a time.
        String[] inning = {"team1_batting_card","team2_bowling_card","team1_bowling_card","team2_batting_card"};

        List<PlayerDetail> team_wise_player_list = null;
        // A player who both bats and bowls is on two cards but plays one match.
        List<Integer> counted_players = new ArrayList<>();
        for(int x = 0; x<inning.length;x++)
        {

            String table_name = inning[x];
            if(table_name.equals("team1_batting_card"))
            {
                team_wise_player_list = databaseHandler.getTeam1BatsmanList();
            }
            else if(table_name.equals("team2_bowling_card"))
            {
                team_wise_player_list = databaseHandler.getTeam2BowlerList();
            }
            else if(table_name.equals("team1_bowling_card"))
            {
                team_wise_player_list = databaseHandler.getTeam1BowlerList();
            }
            else if(table_name.equals("team2_batting_card"))
            {
                team_wise_player_list = databaseHandler.getTeam2BatsmanList();
            }

            if(team_wise_player_list == null)
            {
                // A missing list ends the whole update, leaving the later cards unprocessed.
                return;
            }
            for (int i= 0; i < team_wise_player_list.size(); i++)
            {
                int id = team_wise_player_list.get(i).getPlayer_id();
                // The master record is re-read for each card entry and saved at the end of the
                // loop, so figures already added from an earlier card for the same player are
                // built upon.
                p1 = databaseMatchDetails.getPlayerFullDetail(id);
                if(!counted_players.contains(id))
                {
                    counted_players.add(id);
                    p1.setMatches_played(p1.getMatches_played()+1);
                }
                PlayerDetail return_pd = null;
                if(table_name.equals("team1_batting_card"))
                {
                    return_pd = databaseHandler.getTeam1BatsmanPlayerDetail( -1,id);
                }
                else if(table_name.equals("team2_bowling_card"))
                {
                    return_pd = databaseHandler.getTeam2BowlerPlayerDetail(-1, id);
                }
                else if(table_name.equals("team1_bowling_card"))
                {
                    return_pd = databaseHandler.getTeam1BowlerPlayerDetail( -1, id);
                }
                else if(table_name.equals("team2_batting_card"))
                {
                    return_pd = databaseHandler.getTeam2BatsmanPlayerDetail( -1, id);
                }

                // A non-blank out description, including not out, counts as an innings played.
                if(return_pd.getOut_desc() != null)
                {
                    if(!return_pd.getOut_desc().trim().equals(""))
                    {
                        p1.setInnings_played(p1.getInnings_played()+1);
                    }
                }

                if(return_pd.getOut_desc() != null)
                {
                    if(return_pd.getOut_desc().trim().equals("not out"))
                    {
                        p1.setNotouts(p1.getNotouts()+1);
                    }
                }


                // Only one milestone counts per innings: 30 to 49 runs is a thirty, 50 to 99 a
                // fifty, 100 or more a hundred, so 64 adds one fifty only.
                if(return_pd.getRuns() < 50 && return_pd.getRuns() >= 30 )
                {
                    p1.setThirtys(p1.getThirtys()+1);
                }
                else if(return_pd.getRuns() < 100 && return_pd.getRuns() >= 50)
                {
                    p1.setFiftys(p1.getFiftys()+1);
                }
                else if(return_pd.getRuns() >= 100)
                {
                    p1.setHundreds(p1.getHundreds()+1);
                }


                // A duck needs zero runs and a real dismissal; not out, a blank description and
                // Retired do not count.
                if(return_pd.getRuns() == 0)
                {
                    if(return_pd.getOut_desc() != null)
                    {
                        if((!return_pd.getOut_desc().equalsIgnoreCase("not out")) && (!return_pd.getOut_desc().trim().equals("")) && (!return_pd.getOut_desc().trim().equals("Retired")))
                        {
                            p1.setDuckOuts(p1.getDuckOuts()+1);
                        }
                    }

                }


                p1.setRuns(p1.getRuns()+return_pd.getRuns());
                p1.setBallsFaced(p1.getBallsFaced()+return_pd.getBallsFaced());
                if(p1.getHighestScore() < return_pd.getRuns())
                {
                    p1.setHighestScore(return_pd.getRuns());
                }
                p1.setBatsman4s(p1.getBatsman4s()+return_pd.getBatsman4s());
                p1.setBatsman6s(p1.getBatsman6s()+return_pd.getBatsman6s());
                // Overs are overs.balls, so they are added as balls: 2.4 + 1.3 is 16 + 9 = 25 balls,
                // stored as 4.1.
                int career_balls = (int)p1.getOvers()*6 + (int)Math.round(p1.getOvers()*10)%10 + (int)return_pd.getOvers()*6 + (int)Math.round(return_pd.getOvers()*10)%10;
                // The balls are turned back into overs.balls text and parsed, so 25 balls becomes
                // 4.1.
                p1.setOvers(Double.parseDouble(career_balls/6 + "." + career_balls%6));
                p1.setDotBallsBowled(p1.getDotBallsBowled()+return_pd.getDotBallsBowled());
                p1.setWickets(p1.getWickets()+return_pd.getWickets());
                p1.setRunsGiven(p1.getRunsGiven()+return_pd.getRunsGiven());

                // Average is runs per dismissal, that is innings minus not-outs; when those are
                // equal there was no dismissal and the previous average is kept.
                if(p1.getInnings_played() != p1.getNotouts())
                {
                    p1.setAverage((p1.getRuns()/((double)p1.getInnings_played()-p1.getNotouts())));
                }
                // Strike rate is runs per 100 balls, so 450 runs off 300 balls gives 150.
                p1.setSR(p1.getRuns()/(double)p1.getBallsFaced()*100);

                // Economy comes from the career runs given and the career overs.balls through
                // getER.
                p1.setER(getER(p1.getRunsGiven(),String.valueOf(p1.getOvers())));




                // Points from a batting card add to batting points, and points from a bowling card
                // add to bowling points; the total is then recomputed from both.
                if(table_name.contains("bat"))
                {
                    p1.setBattingPoints(p1.getBattingPoints()+return_pd.getTotalpoints());
                }
                else
                {
                    p1.setBowlingPoints(p1.getBowlingPoints()+return_pd.getTotalpoints());
                }


                p1.setTotalpoints(p1.getBattingPoints()+p1.getBowlingPoints());

                // Marks the records as applied, so check_end_of_match does not add this match to
                // the careers again.
                databaseHandler.updateMatchdetails(Util.KEY_MATCH_RECORDS_STATUS,"TRUE");
                databaseMatchDetails.updatePlayerDetail(p1.getPlayer_id() ,p1);
            }

        }
    }

    /**
     * Returns the economy rate as runs per six balls from overs written as overs.balls. For
     * example, 3.2 is 3*6 + 2 = 20 balls, and 30 runs give 30*6/20 = 9.00. Null, empty or
     * zero-ball input gives 0.0, and the result is rounded to two places.
     */
    private Double getER(double runsgive,String overs)
    {
        String balls = "";
        double runsTimes6 = runsgive*6;
        Double result = 0.0;

        if(overs == null || TextUtils.isEmpty(overs))
        {
            return result;
        }

        String completedOvers;

        try
        {
            // A value without a point is taken as whole overs.
            if(overs.contains("."))
            {
                completedOvers = overs.split("\\.")[0].trim();
            }
            else
            {
                completedOvers = overs;
            }

        }
        catch (IndexOutOfBoundsException e)
        {
            Log.i("FirstFragment", e.getMessage() +"  bowller overs " +overs);
            completedOvers = "";
        }

        try
        {
            // Whole overs have no part after the point; the exception is caught, balls stays
            // empty, and it counts as 0.
            balls =  overs.split("\\.")[1].trim();
        }
        catch (IndexOutOfBoundsException e)
        {
            Log.i("FirstFragment", e.getMessage() +"  bowller overs " +overs);
        }

        int x;
        int y;
        if(!TextUtils.isEmpty(completedOvers.trim()))
        {
            x = Integer.parseInt(completedOvers) * 6;
        }
        else
        {
            x = 0;
        }

        if(!TextUtils.isEmpty(String.valueOf(balls).trim()))
        {
            y =  Integer.parseInt(balls);
        }
        else
        {
            y = 0;
        }


        int finalballs = x + y;

        if( finalballs == 0)
        {
            return result;
        }
        // Locale.US keeps a dot as the decimal separator, which Double.parseDouble needs to read
        // the rounded text back.
        return Double.parseDouble(String.format(Locale.US,"%.2f",(runsTimes6/finalballs)));

    }

    /**
     * The match is over when team 2 has used all its overs, when team 2 has passed team 1's score,
     * or when End Innings was confirmed in innings 2 after at least one ball. It then records the
     * result, shows the mask and, the first time, updates the career records. Otherwise it hides
     * the mask and returns false.
     */
    private boolean check_end_of_match()
    {
        // Team 2's stored overs are compared as a double with the whole-number limit, so 20.0
        // matches a limit of 20.
        if ((Double.parseDouble(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Overs)) == TOTAL_OVERS) || isScoreChased() ||
            (INNINGS_OVER && (Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS)) == 2) && (Double.parseDouble(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Overs)) > 0)))
        {

            RRRLO.setVisibility(View.GONE);
            liveTV.setVisibility(View.GONE);
            liveTVDivideView.setVisibility(View.GONE);



            // The result depends on total runs only, and equal scores make a tie. The winner is
            // stored as the MatchUtil team-name key constant, not as the team's name.
            if (Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE)) == Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_SCORE)))
            {
                Toast.makeText(view.getContext(), " Match is \"Tie\" ", Toast.LENGTH_LONG).show();
                databaseHandler.updateMatchdetails(MatchUtil.KEY_MATCH_WON_BY, "Tie");
            }
            else if (Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE)) > Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_SCORE)))
            {
                Toast.makeText(view.getContext(), databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_NAME) + " WON ", Toast.LENGTH_LONG).show();
                databaseHandler.updateMatchdetails(MatchUtil.KEY_MATCH_WON_BY, MatchUtil.KEY_TEAM1_NAME);
            }
            else
            {
                Toast.makeText(view.getContext(), databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_NAME) + " WON ", Toast.LENGTH_LONG).show();
                databaseHandler.updateMatchdetails(MatchUtil.KEY_MATCH_WON_BY, MatchUtil.KEY_TEAM2_NAME);
            }
            MatchFinished = true;
            // Career records are updated only while the status is FALSE; update_Player_master_data
            // sets it to TRUE as it saves each player.
            if(databaseHandler.getMatchdetails(Util.KEY_MATCH_RECORDS_STATUS).equals("FALSE"))
            {
                update_Player_master_data();
            }
            maskLayout.setVisibility(View.VISIBLE);
            return true;
        }

        maskLayout.setVisibility(View.GONE);
        return false;
    }

    /**
     * Closes the innings when the in-memory row's overs reach the limit or INNINGS_OVER is set,
     * and clears that flag. In innings 1 it switches the match to innings 2, zeroes the totals,
     * makes sure team 2 has two batsmen on its card and seeds the new innings through
     * initCurrentData. In innings 2 it only reports. Returns whether the innings was over.
     */
    private boolean check_end_ofInnings()
    {
        // Overs are overs.balls, so 19.5 is still below a 20-over limit while 20.0 is not.
        if ((currentData.getOVERS() >= TOTAL_OVERS) || INNINGS_OVER )
        {
            INNINGS_OVER =  false;

            Snackbar.make(view,"Innings Over", Snackbar.LENGTH_LONG).show();

            if (Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS)) == 1)
            {
                databaseHandler.updateMatchdetails(MatchUtil.KEY_CURRENT_INNINGS, "2");

                NEW_INNINGS = true;
                RUNS = 0;
                WICKETS = 0;
                RRTV.setText("0.0");
                // Shows an early required rate of team 1's runs minus team 2's, divided by the
                // overs left: 150 runs with 20 overs left shows 7.50. refresh_text_view_data
                // replaces it when initCurrentData redraws.
                Double toatal_runs_required = Double.valueOf( Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE)) - Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_SCORE)));
                Double total_balls_left = TOTAL_OVERS -  Double.parseDouble(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Overs));

                RRRTV.setText(String.format("%.2f",toatal_runs_required/total_balls_left));


                // initCurrentData takes the first two team 2 batsmen, so master players 3 and 4
                // fill whatever is missing: both when the card is empty, player 4 when it has one
                // entry.
                if (databaseHandler.getTeam2BatsmanPlayerCount() == 0)
                {
                    PlayerDetail player3 = databaseMatchDetails.getPlayerDetail(3);
                    PlayerDetail player4 = databaseMatchDetails.getPlayerDetail(4);
                    databaseHandler.team2Batsman(player3);
                    databaseHandler.team2Batsman(player4);

                    databaseHandler.addMatchPlayer(player3);
                    databaseHandler.addMatchPlayer(player4);
                }
                else if (databaseHandler.getTeam2BatsmanPlayerCount() == 1)
                {
                    databaseHandler.team2Batsman(databaseMatchDetails.getPlayerDetail(4));
                    databaseHandler.addMatchPlayer(databaseMatchDetails.getPlayerDetail(4));

                }
                // Reloaded so initCurrentData sees the entries added just above.
                team2BatsmanList = databaseHandler.getTeam2BatsmanList();
                team1BatsmanList = databaseHandler.getTeam1BatsmanList();

                initCurrentData();
            }
            return true;
        }
        return false;
    }

    /**
     * True only when team 2's score is strictly above team 1's; level scores do not count as
     * chased.
     */
    private boolean isScoreChased()
    {
        if (Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE)) < Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_SCORE))) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the newest ball row with currentData and redraws. For a retirement the newest row
     * is kept and a new one added, so the retirement becomes its own undo step.
     */
    private void update_lastBallByBallData()
    {

        int ballcount = databaseHandler.getBallByBallDataCount();

        if((ballcount>=1) &&  !WICKET_TYPE.contains("Retired"))
        {
            databaseHandler.removeBallByBallLastData(ballcount);
        }

        databaseHandler.addBallBYBallData(currentData);
        refresh_text_view_data();
    }
    /**
     * Asks for confirmation. It then reverts the player changes recorded in the newest row's
     * new_player_data, removes that row, and restores scores, extras, cards and partnership from
     * the row before. With only the seed row left it just reports the end.
     */
    public void undo_change()
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage("Are you sure want to do UNDO ?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    // Undo reopens scoring even after a finished match: the mask is hidden and the
                    // stored winner cleared, so check_end_of_match decides again on later balls.
                    maskLayout.setVisibility(View.GONE);
                    int ballcount = databaseHandler.getBallByBallDataCount();
                    MatchFinished = false;
                    databaseHandler.updateMatchdetails(MatchUtil.KEY_MATCH_WON_BY,"");
                    if(ballcount!=1)
                    {
                        currentData = databaseHandler.getCurrentDATA();
                        String last_data = currentData.getNew_player_data();
                        // new_player_data holds comma-terminated entries such as replace1bat:18-5,
                        // or bat1:17,, and counting the commas gives the number of entries, for
                        // example 2 for replace1bat:18-5,bat1:17,.
                        if(last_data.trim().contains(","))
                        {
                            String data = currentData.getNew_player_data().trim();
                            int count = 0;
                            for (int i=0; i<data.length();i++) {
                                if (data.charAt(i) == ',') {
                                    count++;
                                }
                            }

                            // Revert the recorded player changes, newest first
                            for (int i= (count-1); i >=0; i--)
                            {
                                last_data = currentData.getNew_player_data().trim().split(",")[i];

                                if(last_data.contains("replace"))
                                {
                                    // Rename_popup writes replace entries as new-old, so for
                                    // replace1bat:18-5 old_id is 18 and new_id is 5. The
                                    // replacePlayerDetail arguments are thus the reverse of the
                                    // rename, which puts the original player back.
                                    int old_id = Integer.parseInt(last_data.split(":")[1].split("-")[0]);
                                    int new_id = Integer.parseInt(last_data.split(":")[1].split("-")[1]);

                                    // Only batting-side replacements are reverted here, with 1bat
                                    // or 2bat choosing the team; bowling entries match neither
                                    // test.
                                    if(last_data.contains("1bat"))
                                    {
                                        databaseHandler.replacePlayerDetail(old_id,new_id,1,CURRENT_INNINGS);
                                    }
                                    else if(last_data.contains("2bat"))
                                    {
                                        databaseHandler.replacePlayerDetail(old_id,new_id,2,CURRENT_INNINGS);
                                    }



                                }
                                if(last_data.contains("bat1") || last_data.contains("bat2"))
                                {

                                    if (last_data.trim().contains("bat1")) {
                                        databaseHandler.removeLastPatnershipData(databaseHandler.getTeam1PatnershipCount(), CURRENT_INNINGS);
                                        // For bat1:17 the id is 17; that batsman's card entry and
                                        // the partnership opened for him are removed.
                                        int new_player_id = Integer.parseInt(last_data.trim().split(":")[1].trim());
                                        databaseHandler.removePlayer(new_player_id, "team1_batting_card");
                                    }
                                    else if (last_data.trim().contains("bat2")) {
                                        databaseHandler.removeLastPatnershipData(databaseHandler.getTeam2PatnershipCount(), CURRENT_INNINGS);
                                        int new_player_id = Integer.parseInt(last_data.trim().split(":")[1].trim());
                                        databaseHandler.removePlayer(new_player_id, "team2_batting_card");
                                    }

                                }
                                // A seed-row marker removes the latest team 2 partnership.
                                if(last_data.contains("new Innings"))
                                {
                                    databaseHandler.removeLastPatnershipData(databaseHandler.getTeam2PatnershipCount(), CURRENT_INNINGS);

                                }

                            }
                        }

                        // From here the restore follows the same steps as undo_confirmed.
                        databaseHandler.removeBallByBallLastData(ballcount);
                        currentData = databaseHandler.getCurrentDATA();
                        RUNS = Integer.parseInt(currentData.getTOTAL_SCORE().split("-")[0]);
                        WICKETS = Integer.parseInt(currentData.getTOTAL_SCORE().split("-")[1]);
                        CURRENT_INNINGS = currentData.getInnings();
                        batting_team = CURRENT_INNINGS;
                        bowling_team = 3 - CURRENT_INNINGS;

                        if(CURRENT_INNINGS != Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS)))
                        {
                            databaseHandler.updateMatchdetails(MatchUtil.KEY_CURRENT_INNINGS,String.valueOf(currentData.getInnings()));
                        }

                        wideScore = currentData.getWides();
                        byeScore = currentData.getByes();
                        lbyesScore = currentData.getLbyes();
                        noballScore = currentData.getNoballs();
                        extraScore = currentData.getExtras();
                        currentData.setExtras(extraScore);
                        if (CURRENT_INNINGS == 1) {
                            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM1_Extras, ("Extras " + String.valueOf(extraScore) + " (b " + String.valueOf(byeScore) + ",w " + String.valueOf(wideScore) + ",nb " + String.valueOf(noballScore) + ",lb " + String.valueOf(lbyesScore) + ")"));
                        } else {
                            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM2_Extras, ("Extras " + String.valueOf(extraScore) + " (b " + String.valueOf(byeScore) + ",w " + String.valueOf(wideScore) + ",nb " + String.valueOf(noballScore) + ",lb " + String.valueOf(lbyesScore) + ")"));
                        }
                        isWicket = false;
                        update_Score_board(currentData);

                        Undo_Patnership();
                        wideCB.setChecked(false);
                        noballCB.setChecked(false);
                        byesCB.setChecked(false);
                        legByesCB.setChecked(false);
                        radioGroup.clearCheck();

                        refresh_text_view_data();                }

                            else
                            Snackbar.make(view,"You reached end.",Snackbar.LENGTH_SHORT).show();
                        }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert1 = builder.create();
        alert1.show();
        builder.setCancelable(false);

    }





    /**
     * Swaps every striker field of currentData with the non-striker's. With "user" it first
     * re-reads the stored row; any other value works on the in-memory row built for the current
     * ball. Nothing is stored here, so callers must store the row themselves.
     */
    private void switch_batsman(String from)
    {

        if(from.equals("user"))
        {
            currentData = databaseHandler.getCurrentDATA();
        }
        String striker_name = currentData.getSTRIKER();
        int striker_score = currentData.getSTRIKER_SCORE();
        int striker_balls = currentData.getSTRIKER_BALLS();
        int striker_fours = currentData.getSTRIKER_FOURES();
        int striker_sixes = currentData.getSTRIKER_SIXES();
        int striker_id = currentData.getSTRIKER_ID();

        currentData.setSTRIKER(currentData.getNON_STRIKER());
        currentData.setSTRIKER_ID(currentData.getNON_STRIKER_ID());
        currentData.setSTRIKER_SCORE(currentData.getNON_STRIKER_SCORE());
        currentData.setSTRIKER_BALLS(currentData.getNON_STRIKER_BALLS());
        currentData.setSTRIKER_FOURES(currentData.getNON_STRIKER_FOURS());
        currentData.setSTRIKER_SIXES(currentData.getNON_STRIKER_SIXES());

        currentData.setNON_STRIKER(striker_name);
        currentData.setNON_STRIKER_ID(striker_id);
        currentData.setNON_STRIKER_SCORE(striker_score);
        currentData.setNON_STRIKER_BALLS(striker_balls);
        currentData.setNON_STRIKER_FOURS(striker_fours);
        currentData.setNON_STRIKER_SIXES(striker_sixes);

    }



    /**
     * Maps the checked run button to 1 to 6, and anything else, including no selection, to 0. It
     * clears the group so the next ball starts empty.
     */
    private int getCurrentBallRuns() {
        int status;
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.oneID:
                status = 1;
                break;
            case R.id.twoID:
                status = 2;
                break;
            case R.id.threeID:
                status = 3;
                break;
            case R.id.fourID:
                status = 4;
                break;
            case R.id.fiveID:
                status = 5;
                break;
            case R.id.sixID:
                status = 6;
                break;
            default:
                status = 0;
                break;
        }
        radioGroup.clearCheck();
        return status;
    }

    private String getWicketStatus() {
        return spinnerID.getSelectedItem().toString();
    }

    /**
     * Reads the extras boxes into the extras field and returns the penalty runs: the wide or
     * no-ball setting, otherwise 0. Byes and leg byes carry no penalty here, because their runs
     * come from the run buttons. Every box it reads is unticked, so the next ball starts clear.
     */
    private int getCurrentBallExtraRuns()
    {
        int runs;
        extras = "None";
        // Rejected pairs are wide with no ball, wide with leg byes, and byes with leg byes. extras
        // becomes UNKNOWN, so updated_current_data stops without storing a row.
        if( (wideCB.isChecked() && noballCB.isChecked()) || (wideCB.isChecked() && legByesCB.isChecked()) || (byesCB.isChecked() && legByesCB.isChecked()))
        {
            Snackbar.make(view, "Extras : Select only one ", Snackbar.LENGTH_LONG).show();
            wideCB.setChecked(false);
            noballCB.setChecked(false);
            byesCB.setChecked(false);
            legByesCB.setChecked(false);
            extras = "UNKNOWN";
            return 0;
        }
        if (wideCB.isChecked()) {
            extras = "wide";
            runs = runs_on_wide_ball;
            wideCB.setChecked(false);
        }

        else if (noballCB.isChecked())
        {
            extras = "noball";
            runs =runs_on_no_ball;
            noballCB.setChecked(false);
        }
        else
        {
            runs =  0;
        }

        if (byesCB.isChecked())
        {
            // Byes on a wide or no ball keep the wide or no-ball label.
            if(!extras.equals("wide") && !extras.equals("noball"))
            {
                extras = "byes";
            }
            byesCB.setChecked(false);

        }

        if (legByesCB.isChecked())
        {
            // Leg byes can only replace None at this point, since the pairings with wide and byes
            // were rejected above; a no ball keeps its label.
            if(!extras.equals("noball"))
            {
                extras = "legByes";
            }
            legByesCB.setChecked(false);
        }

        return runs;
    }
    /**
     * Records one delivery. It checks the players, reads runs, extras and dismissal, and updates
     * the total, extras, bowler figures, overs, batsman figures, this-over text, fall of wickets
     * and partnership. It stores a new ball row and writes the cards, then handles the end of
     * match or innings, strike change, the new-batsman popup and the bowler swap at the end of an
     * over.
     */
    private void updated_current_data() {

        // The latest partnership record is read first and updated in memory alongside the row,
        // then saved back at its index.
        Patnership patnershipLastData = databaseHandler.getCurrentPatnership(CURRENT_INNINGS);

        over_change = false;


        currentData = databaseHandler.getCurrentDATA();


        WICKET_TYPE = getWicketStatus();
        isWicket = false;

        if(WICKET_TYPE.equals("Caught")){WICKET_TYPE_SHORT_NAME ="c"; }
        else if(WICKET_TYPE.equals("Stumped")){WICKET_TYPE_SHORT_NAME ="St"; }
        else  {WICKET_TYPE_SHORT_NAME = WICKET_TYPE; }

        // A single space is the fielder text when getAssistBY is not reached.
        ASSIST_BY = " ";


        // Extras counters start from the stored row and only this ball's amounts are added below.
        wideScore =  currentData.getWides();
        byeScore = currentData.getByes();
        lbyesScore =  currentData.getLbyes();
        noballScore =  currentData.getNoballs();
        extraScore = currentData.getExtras();
        // Duplicate players stop the ball before anything changes; check_user_exceptions also
        // re-reads currentData.
        if ((check_user_exceptions()))
        {
            return;
        }
        // Cleared so this row starts with no player-change entries; replace popups opened after
        // this ball write their own.
        currentData.setNew_player_data("");

        String total_score = currentData.getTOTAL_SCORE();
        String bowler_data = currentData.getBOWLER_DATA();
        String BOWLER = currentData.getBOWLER();
        int bowler_id = currentData.getBOWLER_ID();

        // BOWLER_DATA is overs-dots-runs-wickets, so 2.3-5-14-1 gives 2.3 overs, 5 dots, 14 runs
        // and 1 wicket.
        Double bw_overs = Double.parseDouble(bowler_data.split("-")[0]);
        int bw_RG = Integer.parseInt(bowler_data.split("-")[2]);
        int bw_DOT = Integer.parseInt(bowler_data.split("-")[1]);
        int bw_wickts = Integer.parseInt(bowler_data.split("-")[3]);


        int extra_on_ball = getCurrentBallExtraRuns();
        int runs = 0;



        // Run buttons are read only when the short name contains Wicket, RunOut or Obstructing, or
        // equals Retired; for c, St, Bowled, LBW and other values the runs stay 0. The group is
        // cleared either way just below.
        if (WICKET_TYPE_SHORT_NAME.contains("Wicket")  || WICKET_TYPE_SHORT_NAME.contains("RunOut") || WICKET_TYPE_SHORT_NAME.contains("Obstructing") || WICKET_TYPE_SHORT_NAME.equals("Retired"))
        {
            runs = getCurrentBallRuns();
        }

        radioGroup.clearCheck();
        // Partnership text such as 23(17) is split into runs and balls before this ball is added.
        int x = Integer.parseInt(currentData.getPATNERSHIP().split("\\(")[0]);
        int y = Integer.parseInt(currentData.getPATNERSHIP().split("\\(")[1].replace(")", ""));

        // Conflicting extras end here, before the totals change or anything is stored.
        if (extras.equals("UNKNOWN"))
            return;

        // New total is the previous runs plus bat runs plus penalty: 45 plus 2 run off a no ball
        // with 1 penalty gives 48.
        RUNS = (Integer.parseInt(total_score.split("-")[0])) + runs + extra_on_ball;
        WICKETS = (Integer.parseInt(total_score.split("-")[1]));


        if(extras.equals("wide"))
        {
            // A wide charges both its penalty and any run-button runs to wides, so a wide with 1
            // penalty and 2 runs adds 3.
            wideScore=wideScore+runs+extra_on_ball;
            currentData.setWides(wideScore);
            extraScore=extraScore+runs+extra_on_ball;
        }
        else if(extras.equals("noball"))
        {
            // A no ball charges only its penalty to no balls, because the bat runs are credited to
            // the striker below.
            noballScore=noballScore+extra_on_ball;
            currentData.setNoballs(noballScore);
            extraScore=extraScore+extra_on_ball;
        }
        else if(extras.equals("legByes"))
        {
            lbyesScore = lbyesScore + runs;
            currentData.setLbyes(lbyesScore) ;
            extraScore=extraScore+runs;
        }
        else if(extras.equals("byes"))
        {
            byeScore = byeScore + runs;
            currentData.setByes(byeScore);
            extraScore = extraScore+runs;
        }
        currentData.setExtras(extraScore);

        // Rewrites the batting side's Extras text, for example Extras 7 (b 1,w 3,nb 2,lb 1).
        if(CURRENT_INNINGS == 1)
        {
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM1_Extras,("Extras " +String.valueOf(extraScore) +" (b "+String.valueOf(byeScore) +",w "+String.valueOf(wideScore) + ",nb "+String.valueOf(noballScore) +",lb "+String.valueOf(lbyesScore )+")"));
        }
        else
        {
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM2_Extras,("Extras " +String.valueOf(extraScore) +" (b "+String.valueOf(byeScore) +",w "+String.valueOf(wideScore) + ",nb "+String.valueOf(noballScore) +",lb "+String.valueOf(lbyesScore )+")"));
        }


        // "Wicket" is the spinner entry for no dismissal
        if (!WICKET_TYPE.equalsIgnoreCase("Wicket") )
        {
            // On a legal ball every dismissal counts. Caught, stumped, run out and obstructing
            // also resolve the fielder. Retired adds no team wicket, and run out, obstructing and
            // Retired add none to the bowler.
            if (!extras.equals("noball") && !extras.equals("wide"))
            {
                if (WICKET_TYPE_SHORT_NAME.equals("c") || WICKET_TYPE_SHORT_NAME.equals("St") || WICKET_TYPE_SHORT_NAME.contains("RunOut") || WICKET_TYPE_SHORT_NAME.contains("Obstructing"))
                {
                    getAssistBY();
                }
                isWicket = true;
                if(!WICKET_TYPE_SHORT_NAME.equals("Retired"))
                {
                    WICKETS++;
                }
                if(!WICKET_TYPE_SHORT_NAME.contains("RunOut") && !WICKET_TYPE_SHORT_NAME.contains("Obstructing") && !WICKET_TYPE_SHORT_NAME.equals("Retired"))
                {
                    bw_wickts++;
                }
            }
            else
            {
                // On a wide or no ball, caught, bowled and LBW are refused, and stumped and hit
                // wicket are refused on a no ball. Other dismissals count as a team wicket but
                // never as the bowler's.
                if ( WICKET_TYPE.equalsIgnoreCase("Caught") || WICKET_TYPE.equalsIgnoreCase("Bowled") || (WICKET_TYPE.equalsIgnoreCase("Stumped") && !extras.equals("wide")) ||  WICKET_TYPE.equalsIgnoreCase("LBW") || (WICKET_TYPE.equalsIgnoreCase("Hit-Wicket") && !extras.equals("wide")))
                {
                    Snackbar.make(view, "Batsman cant be " + WICKET_TYPE +" when " + extras, Snackbar.LENGTH_LONG).show();
                    spinnerID.setSelection(0);
                    // Leaves before any row is stored; the spinner is reset so the ball can be
                    // entered again.
                    return;
                }

                isWicket = true;
                if(!WICKET_TYPE_SHORT_NAME.equals("Retired"))
                {
                    WICKETS++;
                    getAssistBY();
                }
            }
        }


        // A bowler is added to the fielding side's bowling card the first time he bowls in the
        // innings, and to the match player list when he is not already on it.
        if (CURRENT_INNINGS == 1) {

            if (!databaseHandler.hasPlayerID("team2_bowling_card", currentData.getBOWLER_ID())) {

                databaseHandler.team2Bowler(databaseMatchDetails.getPlayerDetail(currentData.getBOWLER_ID()));
                if (!databaseHandler.hasPlayerID("players_match_details", currentData.getBOWLER_ID())) {
                    databaseHandler.addMatchPlayer(databaseMatchDetails.getPlayerDetail(currentData.getBOWLER_ID()));
                }
            }

        } else {

            if (!databaseHandler.hasPlayerID("team1_bowling_card", currentData.getBOWLER_ID())) {
                databaseHandler.team1Bowler(databaseMatchDetails.getPlayerDetail(currentData.getBOWLER_ID()));
                if (!databaseHandler.hasPlayerID("players_match_details", currentData.getBOWLER_ID())) {
                    databaseHandler.addMatchPlayer(databaseMatchDetails.getPlayerDetail(currentData.getBOWLER_ID()));
                }
            }
        }

        currentData.setTOTAL_SCORE(String.valueOf(RUNS) + "-" + String.valueOf(WICKETS));
        // Everything except byes and leg byes is charged to the bowler. A dot ball is one
        // where bat runs plus penalty runs total 0.
        if (!extras.equals("legByes") && !extras.equals("byes"))
        {
            int ball_runs = runs + extra_on_ball;
            bw_RG =  bw_RG + ball_runs;
            // A wide with 1 penalty and no runs costs the bowler 1 and is not a dot ball.
            if(ball_runs==0) { bw_DOT = bw_DOT + 1; }

        }


        // Only legal balls, not wides, no balls or Retired, advance overs. From x.5, adding 0.5
        // reaches the next whole over, so 3.5 becomes 4.0, while 3.2 plus 0.1 becomes 3.3.
        // Formatting to one place with Locale.US removes floating-point drift.
        if( (!extras.equals("wide")) && (!extras.equals("noball")) && (!WICKET_TYPE_SHORT_NAME.equals("Retired")))
        {

            if(   String.valueOf(currentData.getOVERS()).contains(".5"))
            {

                currentData.setOVERS(Double.parseDouble(String.format(Locale.US,"%.1f",(currentData.getOVERS() + 0.5))));

                // The bowler's own figure rolls over the same way only when it also ends in .5; a
                // bowler who took over mid-over just gains 0.1.
                if(String.valueOf(bw_overs).contains(".5"))
                {
                    bw_overs = Double.parseDouble(String.format(Locale.US,"%.1f",(bw_overs + 0.5)));
                }
                else
                {
                    bw_overs = Double.parseDouble(String.format(Locale.US,"%.1f",(bw_overs + 0.1)));

                }
                bowler_data = bw_overs + "-" +bw_DOT + "-"+bw_RG + "-"+bw_wickts ;

                currentData.setBOWLER_DATA(bowler_data);
                // Marks the end of the over for the strike rule and the bowler swap further down.
                over_change = true;
            }
            else
            {
                if (currentData.getOVERS() == null) {
                    currentData.setOVERS(Double.parseDouble(String.format(Locale.US,"%.1f",0.1)));
                } else {
                    currentData.setOVERS(Double.parseDouble(String.format(Locale.US,"%.1f",(currentData.getOVERS() + 0.1))));
                }

                currentData.setPATNERSHIP(String.valueOf(x + extra_on_ball +runs) + "(" + String.valueOf(y + 1) + ")");


                bw_overs = Double.parseDouble(String.format(Locale.US,"%.1f",(bw_overs + 0.1)));
                bowler_data = bw_overs + "-" +bw_DOT + "-"+bw_RG + "-"+bw_wickts ;
                currentData.setBOWLER_DATA(bowler_data);

            }

        }
        else
        {
            // Wides, no balls and Retired leave the overs as they are; only the bowler figures are
            // rewritten with the new runs given.
            currentData.setOVERS(Double.parseDouble(String.format(Locale.US,"%.1f",(currentData.getOVERS()))));
            bowler_data =bw_overs + "-" +bw_DOT + "-"+bw_RG + "-"+bw_wickts ;
            currentData.setBOWLER_DATA(bowler_data);

        }






        // A plain ball or a no ball credits the run-button runs and one ball faced to the striker,
        // counting fours and sixes. Byes and leg byes add only the ball faced, and a wide adds
        // nothing.
        if (extras.equals("noball") || extras.equals("None")) {
            currentData.setSTRIKER_SCORE(currentData.getSTRIKER_SCORE() + runs);
            currentData.setSTRIKER_BALLS(currentData.getSTRIKER_BALLS() + 1);

            if (runs == 4) {
                currentData.setSTRIKER_FOURES(currentData.getSTRIKER_FOURES() + 1);
            } else if (runs == 6) {
                currentData.setSTRIKER_SIXES(currentData.getSTRIKER_SIXES() + 1);
            }
        } else if (extras.equals("legByes") || extras.equals("byes")) {
                currentData.setSTRIKER_BALLS(currentData.getSTRIKER_BALLS() + 1);

        }

        String wicket_Type_score = "";
        String temp = "";

        // This-over tokens are W for a wicket, then the runs, then wd, nb, b or lb, so a wide with
        // 0 runs reads 0wd and a 2-run no ball reads 2nb.
        if(isWicket)
        {
            wicket_Type_score = "W";
        }

        if(extras != "None")
        {
            if (extras == "wide"){temp = "wd";}
            else if (extras == "noball"){temp = "nb";}
            if (extras == "byes"){temp = "b";}
            if (extras == "legByes"){temp = "lb";}
        }




        // A wicket with no runs is shown as W rather than W0.
        if( runs==0 &&   wicket_Type_score.equals("W"))
        {
            currentData.setTHIS_OVER(currentData.getTHIS_OVER() + wicket_Type_score + temp + " ");
        }
        else
        {
            currentData.setTHIS_OVER(currentData.getTHIS_OVER() + wicket_Type_score + String.valueOf(runs) + temp + " ");
        }



        // Fall of wickets appends name : runs-wickets(overs) , to FOW1 in innings 1 or FOW2 in
        // innings 2, for example A : 48-3(7.2) , . It names the non-striker for non-striker
        // dismissals and the striker otherwise.
        if (isWicket && !WICKET_TYPE.contains("Retired")) {
            if (WICKET_TYPE.contains("Non-Striker")) {
                if (CURRENT_INNINGS == 1) {
                    currentData.setFOW1(currentData.getFOW1() + currentData.getNON_STRIKER() + " : " + currentData.getTOTAL_SCORE() + "(" + currentData.getOVERS().toString() + ") , ");
                    currentData.setFOW2(currentData.getFOW2());
                } else {
                    currentData.setFOW1(currentData.getFOW1());
                    currentData.setFOW2(currentData.getFOW2() + currentData.getNON_STRIKER() + " : " + currentData.getTOTAL_SCORE() + "(" + currentData.getOVERS().toString() + ") , ");
                }
            } else {
                if (CURRENT_INNINGS == 1) {
                    currentData.setFOW1(currentData.getFOW1() + currentData.getSTRIKER() + " : " + currentData.getTOTAL_SCORE() + "(" + currentData.getOVERS().toString() + ") , ");
                    currentData.setFOW2(currentData.getFOW2());
                } else {
                    currentData.setFOW1(currentData.getFOW1());
                    currentData.setFOW2(currentData.getFOW2() + currentData.getSTRIKER() + " : " + currentData.getTOTAL_SCORE() + "(" + currentData.getOVERS().toString() + ") , ");
                }
            }
        }

        // The per-batsman partnership figures go to whichever stored batsman is on strike. Wides
        // add neither runs nor a ball to that batsman; byes and leg byes add only the ball.
        int bat_runs = (extras.equals("byes") || extras.equals("legByes")) ? 0 : runs;
        // Compares the partnership's first batsman with the striker, since either stored batsman
        // may be on strike.
        if(patnershipLastData.getBatsman1ID() == currentData.getSTRIKER_ID())
        {

            if  (!extras.equals("wide")){
                currentData.setBatsman1_patnership_runs(patnershipLastData.getBatsman1Runs() + bat_runs);
                currentData.setBatsman1_patnership_balls(patnershipLastData.getBatsman1Balls() + 1);
                patnershipLastData.setBatsman1Balls(patnershipLastData.getBatsman1Balls()+1);
                patnershipLastData.setBatsman1Runs(patnershipLastData.getBatsman1Runs()+bat_runs);
            }
        }
        else
        {
            if  (!extras.equals("wide")){
                currentData.setBatsman2_patnership_runs(patnershipLastData.getBatsman2Runs() + bat_runs);
                currentData.setBatsman2_patnership_balls(patnershipLastData.getBatsman2Balls() + 1);
                patnershipLastData.setBatsman2Balls(patnershipLastData.getBatsman2Balls()+1);
                patnershipLastData.setBatsman2Runs(patnershipLastData.getBatsman2Runs()+bat_runs);
            }

        }

        // The partnership total includes penalties and all runs, and every delivery but a wide
        // adds one ball. From 23(17), a 1-run no ball with 1 penalty gives 25(18).
        if (extras.equalsIgnoreCase("wide"))
        {
            currentData.setPATNERSHIP(String.valueOf(x + extra_on_ball +runs) + "(" + String.valueOf(y) + ")");
        }
        else
        {
            currentData.setPATNERSHIP(String.valueOf(x + extra_on_ball+runs) + "(" + String.valueOf(y + 1) + ")");
            patnershipLastData.setPatnershipBalls(y+1);

        }

        patnershipLastData.setPatnershipRuns(x + extra_on_ball + runs);

        // Saved at the latest partnership index of the innings' side.
        if (CURRENT_INNINGS == 1) {
            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam1PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
        }
        else
        {

            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam2PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
        }

        // A wicket or retirement closes the partnership at the current score and resets the row's
        // partnership to 0(0); the next partnership is opened by replacePlayer.
        if(isWicket)
        {
            patnershipLastData.setFOW(currentData.getTOTAL_SCORE());
            if (CURRENT_INNINGS == 1) {
                databaseHandler.updatePatnershipDetail(databaseHandler.getTeam1PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
            }
            else
            {
                databaseHandler.updatePatnershipDetail(databaseHandler.getTeam2PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
            }
            currentData.setPATNERSHIP("0(0)");
        }

        // One-line summary of the delivery, bowler to striker.
        currentData.setThis_ball_summary(currentData.getBOWLER() + "\t\t\tto\t\t\t" + currentData.getSTRIKER());

        // The row is stored and the cards and match-detail totals written before the end checks,
        // because check_end_of_match reads the scores and overs that update_Score_board writes.
        databaseHandler.addBallBYBallData(currentData);
        update_Score_board(currentData);

        // The && order means the innings is only checked when the match is not over.
        if(!check_end_of_match() && !check_end_ofInnings()) {
            // Strike changes on an odd run or at the end of an over, but not both, so a single off
            // the last ball keeps the striker on strike for the next over. After a wicket the
            // strike is left for the new batsman.
            if (((runs == 1 || runs == 3 || runs == 5) ^ over_change) && !isWicket) {
                switch_batsman("");
                Snackbar.make(view, "Batsman switched", Snackbar.LENGTH_SHORT).show();

                // Mid-over, the swapped row replaces the row just stored so that one ball stays
                // one row; at the end of an over the swap is stored by the over-change row below.
                if (!over_change) {
                    int ballcount = databaseHandler.getBallByBallDataCount();

                    if (ballcount != 1) {
                        databaseHandler.removeBallByBallLastData(ballcount);
                    }
                    databaseHandler.addBallBYBallData(currentData);
                }
            }


            if (isWicket) {
                replacePlayer("bat");
            }

            // Bowlers change ends: the other bowler comes back as current, and the one who just
            // bowled becomes last bowler with his new figures. The this-over text is reset and an
            // extra row stored, so a completed over leaves two rows.
            if (over_change) {
                currentData.setBOWLER(currentData.getLAST_BOWLER());
                currentData.setBOWLER_ID(currentData.getLAST_BOWLER_ID());
                currentData.setBOWLER_DATA(currentData.getLAST_BOWLER_DATA());
                currentData.setLAST_BOWLER(BOWLER);
                currentData.setLAST_BOWLER_ID(bowler_id);
                currentData.setLAST_BOWLER_DATA(bowler_data);

                currentData.setTHIS_OVER("");
                databaseHandler.addBallBYBallData(currentData);

                replacePlayer("ball");
            }


            refresh_text_view_data();
        }
        else
        {
            refresh_text_view_data();
        }
    }

    /**
     * Copies the row's striker, non-striker and bowler figures onto their card entries for the
     * current innings. It sets the dismissal text and points, and stores the team's runs, overs
     * and wickets in match details from RUNS and WICKETS.
     */
    private void update_Score_board(CurrentData cd) {

        PlayerDetail striker_pd = null;
        PlayerDetail non_striker_pd = null;
        PlayerDetail bowler_pd = null;

        if (CURRENT_INNINGS == 1) {
            striker_pd = databaseHandler.getTeam1BatsmanPlayerDetail(-1, cd.getSTRIKER_ID());
            non_striker_pd = databaseHandler.getTeam1BatsmanPlayerDetail(-1, cd.getNON_STRIKER_ID());
            bowler_pd = databaseHandler.getTeam2BowlerPlayerDetail(-1, cd.getBOWLER_ID());
        } else {
            striker_pd = databaseHandler.getTeam2BatsmanPlayerDetail( -1, cd.getSTRIKER_ID());
            non_striker_pd = databaseHandler.getTeam2BatsmanPlayerDetail(-1, cd.getNON_STRIKER_ID());
            bowler_pd = databaseHandler.getTeam1BowlerPlayerDetail( -1, cd.getBOWLER_ID());
        }


        striker_pd.setRuns(cd.getSTRIKER_SCORE());
        striker_pd.setBallsFaced(cd.getSTRIKER_BALLS());
        striker_pd.setBatsman4s(cd.getSTRIKER_FOURES());
        striker_pd.setBatsman6s(cd.getSTRIKER_SIXES());
        // Strike rate to two places: 45 runs off 30 balls gives 150.00.
        striker_pd.setSR(Double.parseDouble(String.format(Locale.US,"%.2f",(((double)cd.getSTRIKER_SCORE() / cd.getSTRIKER_BALLS()) * 100))));

        int  bwd = 0;
        int bwr = 0;
        int bww = 0;
        double bwo = 0.0;

        // Parsed from the overs-dots-runs-wickets text just built for this ball.
        String bowler_data = cd.getBOWLER_DATA();

        bwo = Double.parseDouble(bowler_data.split("-")[0]);
        bwr = Integer.parseInt(bowler_data.split("-")[2]);
        bwd = Integer.parseInt(bowler_data.split("-")[1]);
        bww = Integer.parseInt(bowler_data.split("-")[3]);

        // Economy of the bowler's figures through getER, so 14 runs off 2.2 overs (14 balls) gives
        // 6.00.
        Double er = getER(bwr,String.valueOf(bwo));


        if(isWicket)
        {

            // Descriptions take these forms: c Fielder b Bowler, St Fielder b Bowler, RunOut (
            // Fielder ) with the Striker or Non-Striker tag removed, b Bowler for bowled, for
            // example LBW   b Bowler for the rest, and Retired on its own.
            if(WICKET_TYPE_SHORT_NAME.equals("c") || WICKET_TYPE_SHORT_NAME.equals("St"))
            {

                WICKET_TYPE_DESC = WICKET_TYPE_SHORT_NAME + " " +ASSIST_BY + " b "+ bowler_pd.getName();
            }
            else if (WICKET_TYPE_SHORT_NAME.contains("RunOut") || WICKET_TYPE_SHORT_NAME.contains("Obstructing") )
            {

                WICKET_TYPE_DESC = WICKET_TYPE_SHORT_NAME + " ( " +ASSIST_BY + " ) ";
                WICKET_TYPE_DESC = WICKET_TYPE_DESC.replace("(Non-Striker)","");
                WICKET_TYPE_DESC = WICKET_TYPE_DESC.replace("(Striker)","");

            }
            else {
                if (WICKET_TYPE_SHORT_NAME.equals("Retired")) {
                    WICKET_TYPE_DESC = WICKET_TYPE_SHORT_NAME;
                } else if (WICKET_TYPE_SHORT_NAME.equals("Bowled")) {
                    WICKET_TYPE_DESC = " b " + bowler_pd.getName();
                } else {
                    WICKET_TYPE_DESC = WICKET_TYPE_SHORT_NAME + "   b " + bowler_pd.getName();

                }
            }

            // A non-striker dismissal describes the non-striker and scores his points here, since
            // the points call below covers only the striker.
            if (WICKET_TYPE_SHORT_NAME.contains("Non-Striker"))
            {

                non_striker_pd.setOut_desc(WICKET_TYPE_DESC);
                setPlayerTotalPoints("bat",non_striker_pd);
            }
            else
            {
                striker_pd.setOut_desc(WICKET_TYPE_DESC);
            }

            }

        else
        {
            // With no wicket both batsmen are marked not out, which also clears a description left
            // by an undone dismissal.
            WICKET_TYPE_DESC = "not out";
            striker_pd.setOut_desc(WICKET_TYPE_DESC);
            non_striker_pd.setOut_desc(WICKET_TYPE_DESC);
        }

        bowler_pd.setOvers(bwo);
        bowler_pd.setDotBallsBowled(bwd);
        bowler_pd.setRunsGiven(bwr);
        bowler_pd.setWickets(bww);
        bowler_pd.setER(er);

        setPlayerTotalPoints("bat",striker_pd);
        setPlayerTotalPoints("ball",bowler_pd);


        // The batsmen go to batting_team's card and the bowler to bowling_team's, keyed by the ids
        // in the row.
        databaseHandler.updatePlayerDetail(cd.getSTRIKER_ID(), striker_pd, batting_team, CURRENT_INNINGS);
        databaseHandler.updatePlayerDetail(cd.getNON_STRIKER_ID(), non_striker_pd, batting_team, CURRENT_INNINGS);
        databaseHandler.updatePlayerDetail(cd.getBOWLER_ID(), bowler_pd, bowling_team, CURRENT_INNINGS);


        if (CURRENT_INNINGS == 1) {
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM1_SCORE, Integer.toString(RUNS));
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM1_Overs, Double.toString(cd.getOVERS()));
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM1_WICKETS, Integer.toString(WICKETS));
        } else {
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM2_SCORE, Integer.toString(RUNS));
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM2_Overs, Double.toString(cd.getOVERS()));
            databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM2_WICKETS, Integer.toString(WICKETS));
        }


    }

    /**
     * Scores a card entry from the point system that MainActivity keeps, read by fixed index from
     * 0 for runs to 16 for a thirty. Both batting and bowling points are computed; "bat" stores
     * the first and "ball" the second. Weights are reloaded on every call, so the zeroing below
     * affects only this call.
     */
    private void setPlayerTotalPoints(String from, PlayerDetail pd)
    {
        List<PointSystem> pointSystem = MainActivity.getPointSystemFromSP();

        runP = Double.parseDouble(pointSystem.get(0).getPointValue());
        foursP = Double.parseDouble(pointSystem.get(1).getPointValue());
        sixesP = Double.parseDouble(pointSystem.get(2).getPointValue());
        fiftyP = Double.parseDouble(pointSystem.get(3).getPointValue());
        hundradP = Double.parseDouble(pointSystem.get(4).getPointValue());
        duckP = Double.parseDouble(pointSystem.get(5).getPointValue());
        wktP = Double.parseDouble(pointSystem.get(6).getPointValue());
        foutWktP = Double.parseDouble(pointSystem.get(7).getPointValue());
        fiveWktP = Double.parseDouble(pointSystem.get(8).getPointValue());
        dotBallsP = Double.parseDouble(pointSystem.get(9).getPointValue());
        catchP = Double.parseDouble(pointSystem.get(10).getPointValue());
        runoutP = Double.parseDouble(pointSystem.get(11).getPointValue());
        erThreeP = Double.parseDouble(pointSystem.get(12).getPointValue());
        erEightP = Double.parseDouble(pointSystem.get(13).getPointValue());
        srAboveP = Double.parseDouble(pointSystem.get(14).getPointValue());
        srBelowP = Double.parseDouble(pointSystem.get(15).getPointValue());
        thirtyP = Double.parseDouble(pointSystem.get(16).getPointValue());

        // The strike-rate bonus needs more than 10 balls faced: above 150 gives srAboveP, and
        // between 0 and 50 gives srBelowP.
        if(pd.getBallsFaced() > 10)
        {
            if(pd.getSR() > 150 )  { srP = srAboveP; }
            else if (pd.getSR() < 50 && pd.getSR() > 0.0 )   { srP = srBelowP; }
            else { srP = 0; }
        }
        else
        {
            srP = 0;
        }

        // Only one milestone weight survives: 30 to 49 keeps thirtyP, 50 to 99 fiftyP, 100 or more
        // hundradP, and fewer than 30 none.
        if  (pd.getRuns() >= 50 && pd.getRuns() < 100 ) { hundradP = 0; thirtyP = 0; }
        else if  (pd.getRuns() >= 30 && pd.getRuns() < 50 ) { fiftyP = 0; hundradP = 0;}
        else if  (pd.getRuns() >= 100 ) { fiftyP = 0; thirtyP = 0; }

        else { fiftyP = 0; hundradP = 0; thirtyP = 0; }

        // Duck points only apply to a batsman dismissed for zero
        if( pd.getRuns() != 0 || pd.getOut_desc() == null || pd.getOut_desc().equalsIgnoreCase("not out") || pd.getOut_desc().trim().equals("") || pd.getOut_desc().trim().equals("Retired"))
        {
            duckP = 0;
        }

        // For example, 64 runs with 6 fours and 2 sixes scores 64*runP + 6*foursP + 2*sixesP +
        // fiftyP, plus any strike-rate bonus.
        batsmanTotalPoints = ( pd.getRuns() *runP ) + (pd.getBatsman4s()*foursP) + (pd.getBatsman6s()*sixesP) + srP + fiftyP + hundradP + thirtyP + duckP;

        // The economy bonus needs overs above 1.4, that is at least 11 balls read as overs.balls:
        // under 3 gives erThreeP and above 8 gives erEightP.
        if(pd.getER() < 3.0 && pd.getOvers() > 1.4) { erP = erThreeP; }
        else  if(pd.getER() > 8 && pd.getOvers() > 1.4) { erP = erEightP; }
        else { erP = 0; }

        bowlerTotalPoints = (pd.getWickets()*wktP) + (pd.getDotBallsBowled() * dotBallsP ) + erP + (pd.getRunouts() * runoutP) + (pd.getCatches() * catchP) ;

        if(from.equals("bat"))
        { pd.setTotalpoints(batsmanTotalPoints);}
        else if(from.equals("ball")) { pd.setTotalpoints(bowlerTotalPoints);}



    }

    ArrayAdapter<String> playerDetailArrayAdapter;
    /**
     * Resolves the typed fielder name. Empty input returns an empty string and leaves ASSIST_BY
     * empty; a case-insensitive match in playerFullDetails uses that player; any other name is
     * added as a new master player. ASSIST_BY ends as the stored name used in the dismissal text.
     */
    private String getAssistBY()
    {
        // A one-slot array so the loop and the add path can write the id.
        int []assist_player_id = {-1};
        ASSIST_BY = "";

        ASSIST_BY = ASSIST_BY_TV.getText().toString().trim();

        if(ASSIST_BY == null || ASSIST_BY.equals(""))
        {
            return "";
        }

        for (PlayerDetail pd : playerFullDetails)
        {
            if(pd.getName().equalsIgnoreCase(ASSIST_BY))
            {
                assist_player_id[0] = pd.getPlayer_id();
                break;
            }
        }

        if(assist_player_id[0] == -1)
        {
            assist_player_id[0] = databaseMatchDetails.addNewPlayer(new PlayerDetail(ASSIST_BY));

            Toast.makeText(getContext(), ASSIST_BY + " added! : "+ assist_player_id[0] , Toast.LENGTH_SHORT).show();

        }

        PlayerDetail newplayer = databaseMatchDetails.getPlayerDetail(assist_player_id[0]);
        ASSIST_BY = newplayer.getName();

        return ASSIST_BY;

    }

    /**
     * Opens the popup for a new batsman ("bat") or bowler ("ball"). The outgoing player is the
     * current bowler, or for bat the non-striker on a non-striker run out or retirement and the
     * striker otherwise. OK resolves or creates the player, adds him to the right card and puts
     * him into currentData, opens a fresh partnership for a batsman, then replaces the newest ball
     * row.
     */
    private void replacePlayer(String player_team)
    {

        SharedPreferences.Editor editor = mPrefs.edit();

        List<String> PlayersList  = databaseMatchDetails.getAllPlayerNames();
        List<PlayerDetail> playersFullData  = databaseMatchDetails.getPlayerDetailList();
        String current_name=null;
        int current_id = 0;


        if (player_team.equals("ball"))
        {
            current_name=currentData.getBOWLER();
            current_id = currentData.getBOWLER_ID();
        }
        else if(player_team.equals("bat"))
        {
            // Saved with the popup so a restored bat popup picks the same outgoing batsman.
            editor.putString("WICKETTYPE", WICKET_TYPE);
            if(WICKET_TYPE.equals("RunOut(Non-Striker)") || (WICKET_TYPE.equals("Retired(Non-Striker)")))
            {
                current_name=currentData.getNON_STRIKER();
                current_id = currentData.getNON_STRIKER_ID();
            }

            else
            {
                current_name=currentData.getSTRIKER();
                current_id = currentData.getSTRIKER_ID();
            }
        }


            // A one-slot array so the dialog listeners below can write the chosen id.
            final int[]       replace_with_player_id = {-1};

            final AlertDialog.Builder builder		= new AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.rename_popup, null);


            TextView ok_txt = view.findViewById(R.id.okID);
            TextView can_txt = view.findViewById(R.id.cancelID);
            final AutoCompleteTextView new_name = view.findViewById(R.id.renameId);
        ArrayAdapter<String> playerDetailArrayAdapter = new ArrayAdapter<>(view.getContext(),
                android.R.layout.simple_list_item_1,
                PlayersList);
        playerDetailArrayAdapter.notifyDataSetChanged();
        new_name.setThreshold(1);
        new_name.setAdapter(playerDetailArrayAdapter);
            TextView	title = view.findViewById(R.id.currentNameID);
            title.setText(current_name);

        TextView current = view.findViewById(R.id.currentNameTVID);
        TextView replace = view.findViewById(R.id.newNameTVID);
        TextView hint = view.findViewById(R.id.hintTV);

            hint.setVisibility(View.GONE);

            // Every caller passes the literals "bat" or "ball", so the == comparisons here and
            // below match by reference.
            if(player_team == "ball")
            {
                current.setText("Current Bowler");
                replace.setText("New Bowler");
                hint.setText("hint : Tap on cancel to continue spell");
                hint.setVisibility(View.VISIBLE);
            }
            else
            {
                current.setText("Current Batsman");
                replace.setText("New Batsman");
                if (!WICKET_TYPE.contains("Retired"))
                {
                    hint.setText("Cancel will undo the last ball");
                    hint.setVisibility(View.VISIBLE);
                }
            }

            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.show();


        // Remember the open popup so it is shown again if the screen is recreated
        if(player_team.equals("bat"))
        {
            // Stored as bat:id or ball:id, for example bat:17, and checked only for being
            // non-empty when the screen starts.
            editor.putString("Show-popUpBat", "bat:"+String.valueOf(current_id));
        }
        else if(player_team.equals("ball"))
        {
            editor.putString("Show-popUpBall", "ball:"+String.valueOf(current_id));

        }
                editor.commit();


            ok_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UPDATED_NAME = new_name.getText().toString().trim();
                    if(UPDATED_NAME.trim().equals(""))
                    {
                        Toast toast = Toast.makeText(getActivity(), "Player name cant be empty", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }

                    // The name cannot be either current batsman, matched without regard to case.
                    if ((UPDATED_NAME.equalsIgnoreCase(currentData.getSTRIKER()) || UPDATED_NAME.equalsIgnoreCase(currentData.getNON_STRIKER())))
                    {
                        Toast toast = Toast.makeText(getActivity(), UPDATED_NAME + " is already in use", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }

                    // Existing players are matched by name without regard to case, and the first
                    // match wins.
                    for (PlayerDetail pd : playersFullData)
                    {
                        if(pd.getName().equalsIgnoreCase(UPDATED_NAME))
                        {
                            replace_with_player_id[0] = pd.getPlayer_id();
                            break;
                        }
                    }

                    if(replace_with_player_id[0] == -1)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setCancelable(false);
                        builder.setMessage("Are you sure want to add new Player ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                // The new player is created in the master list and added to the
                                // card of the side concerned. new_player_data is set to ball1,
                                // bat1, ball2 or bat2 followed by :id, so undo can remove him, and
                                // the entry just added is read back by the card count.
                                replace_with_player_id[0] = databaseMatchDetails.addNewPlayer(new PlayerDetail(UPDATED_NAME));

                                if(CURRENT_INNINGS == 1)
                                {
                                    if(player_team == "ball")
                                    {
                                        // In innings 1 a new bowler joins team 2's bowling card,
                                        // and in innings 2 team 1's.
                                        databaseHandler.team2Bowler(  databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                        currentData.setNew_player_data("ball1:"+String.valueOf(replace_with_player_id[0])+",");

                                        int card_count = databaseHandler.getTeam2BowlerPlayerCount();
                                        replace_player = databaseHandler.getTeam2BowlerPlayerDetail(card_count,-1);
                                    }
                                    else if(player_team == "bat")
                                    {
                                        databaseHandler.team1Batsman(  databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                        currentData.setNew_player_data("bat1:"+String.valueOf(replace_with_player_id[0])+",");
                                        int card_count = databaseHandler.getTeam1BatsmanPlayerCount();
                                        replace_player = databaseHandler.getTeam1BatsmanPlayerDetail(card_count,-1);

                                    }
                                }
                                else
                                {
                                    if(player_team == "ball")
                                    {
                                        databaseHandler.team1Bowler(  databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                        currentData.setNew_player_data("ball2:"+String.valueOf(replace_with_player_id[0])+",");

                                        int card_count = databaseHandler.getTeam1BowlerPlayerCount();
                                        replace_player = databaseHandler.getTeam1BowlerPlayerDetail(card_count,-1);

                                    }
                                    else if(player_team == "bat")
                                    {
                                        databaseHandler.team2Batsman(  databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                        currentData.setNew_player_data("bat2:"+String.valueOf(replace_with_player_id[0])+",");
                                        int card_count = databaseHandler.getTeam2BatsmanPlayerCount();
                                        replace_player = databaseHandler.getTeam2BatsmanPlayerDetail(card_count,-1);

                                    }
                                }

                                if(!databaseHandler.hasPlayerID("players_match_details",replace_with_player_id[0]))
                                {
                                    databaseHandler.addMatchPlayer(databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                }

                                if(player_team == "ball")
                                {
                                    currentData.setBOWLER(replace_player.getName());
                                    currentData.setBOWLER_ID(replace_player.getPlayer_id());
                                    currentData.setBOWLER_DATA(Double.toString(replace_player.getOvers())+ "-" +Integer.toString(replace_player.getDotBallsBowled())+ "-"+ Integer.toString(replace_player.getRunsGiven())+ "-"+ Integer.toString(replace_player.getWickets()) );

                                }
                                else if (player_team == "bat")
                                {
                                    // The outgoing batsman's slot in the current partnership
                                    // record goes to the new batsman. The figures are then zeroed
                                    // and the record added as the next partnership.
                                    Patnership patnershipLastData = databaseHandler.getCurrentPatnership(CURRENT_INNINGS);

                                    if(WICKET_TYPE.equals("RunOut(Non-Striker)") || (WICKET_TYPE.equals("Retired(Non-Striker)")))
                                    {

                                        if (currentData.getNON_STRIKER_ID() == patnershipLastData.getBatsman1ID())
                                        {

                                            patnershipLastData.setBatsman1ID(replace_player.getPlayer_id());
                                            currentData.setBatsman1_patnership_id(replace_player.getPlayer_id());
                                        }
                                        else if(currentData.getNON_STRIKER_ID() == patnershipLastData.getBatsman2ID())
                                        {
                                            patnershipLastData.setBatsman2ID(replace_player.getPlayer_id());
                                            currentData.setBatsman2_patnership_id(replace_player.getPlayer_id());
                                        }

                                        currentData.setNON_STRIKER(replace_player.getName());
                                        currentData.setNON_STRIKER_ID(replace_player.getPlayer_id());
                                        currentData.setNON_STRIKER_BALLS(replace_player.getBallsFaced());
                                        currentData.setNON_STRIKER_SCORE(replace_player.getRuns());
                                        currentData.setNON_STRIKER_FOURS(replace_player.getBatsman4s());
                                        currentData.setNON_STRIKER_SIXES(replace_player.getBatsman6s());

                                    }
                                    else
                                    {

                                        if (currentData.getSTRIKER_ID()== patnershipLastData.getBatsman1ID())
                                        {

                                            patnershipLastData.setBatsman1ID(replace_player.getPlayer_id());
                                            currentData.setBatsman1_patnership_id(replace_player.getPlayer_id());
                                        }
                                        else if(currentData.getSTRIKER_ID() == patnershipLastData.getBatsman2ID())
                                        {
                                            patnershipLastData.setBatsman2ID(replace_player.getPlayer_id());
                                            currentData.setBatsman2_patnership_id(replace_player.getPlayer_id());
                                        }


                                        currentData.setSTRIKER(replace_player.getName());
                                        currentData.setSTRIKER_ID(replace_player.getPlayer_id());
                                        currentData.setSTRIKER_BALLS(replace_player.getBallsFaced());
                                        currentData.setSTRIKER_SCORE(replace_player.getRuns());
                                        currentData.setSTRIKER_SIXES(replace_player.getBatsman6s());
                                        currentData.setSTRIKER_FOURES(replace_player.getBatsman4s());

                                    }

                                    patnershipLastData.setBatsman1Runs(0);
                                    patnershipLastData.setBatsman1Balls(0);
                                    patnershipLastData.setBatsman2Runs(0);
                                    patnershipLastData.setBatsman2Balls(0);

                                    currentData.setPATNERSHIP("0(0)");
                                    currentData.setBatsman1_patnership_runs(0);
                                    currentData.setBatsman2_patnership_runs(0);
                                    currentData.setBatsman1_patnership_balls(0);
                                    currentData.setBatsman2_patnership_balls(0);
                                    patnershipLastData.setPatnershipRuns(0);
                                    patnershipLastData.setPatnershipBalls(0);
                                    patnershipLastData.setFOW("");

                                    if (CURRENT_INNINGS == 1)
                                    {
                                        databaseHandler.addTeam1Patnership(patnershipLastData);
                                    }
                                    else
                                    {

                                        databaseHandler.addTeam2Patnership(patnershipLastData);
                                    }

                                }
                                // Replaces the newest ball row with currentData, which now holds
                                // the new player.
                                update_lastBallByBallData();
                                di.dismiss();

                                SharedPreferences.Editor editor = mPrefs.edit();
                                if(player_team.equals("bat"))
                                {
                                    editor.putString("Show-popUpBat", "");
                                    editor.putString("WICKETTYPE", "");

                                }
                                else if(player_team.equals("ball"))
                                {
                                    editor.putString("Show-popUpBall", "");

                                }
                                editor.commit();
                                dialog.dismiss();


                            }
                        });


                        // No clears the popup keys and closes only this confirmation, because
                        // dialog here is the confirmation's own parameter; the replace popup stays
                        // open.
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences.Editor editor = mPrefs.edit();
                                if(player_team.equals("bat"))
                                {
                                    editor.putString("Show-popUpBat", "");
                                    editor.putString("WICKETTYPE", "");
                                }
                                else if(player_team.equals("ball"))
                                {
                                    editor.putString("Show-popUpBall", "");

                                }
                                editor.commit();
                                dialog.dismiss();
                            }
                        });

                        AlertDialog alert1 = builder.create();
                        alert1.show();

                    }
                    else {


                        // An existing player is added to the card only when he is not already on
                        // it. For a batsman that addition is recorded as bat1 or bat2 followed by
                        // :id, so undo can remove it.
                        if(player_team == "ball")
                        {
                            if(CURRENT_INNINGS == 1)
                            {
                                if(!databaseHandler.hasPlayerID("team2_bowling_card",replace_with_player_id[0]))
                                {
                                    databaseHandler.team2Bowler(  databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                }
                                replace_player = databaseHandler.getTeam2BowlerPlayerDetail(-1,replace_with_player_id[0]);
                            }
                            else
                            {
                                if(!databaseHandler.hasPlayerID("team1_bowling_card",replace_with_player_id[0]))
                                {
                                    databaseHandler.team1Bowler(  databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                }
                                replace_player = databaseHandler.getTeam1BowlerPlayerDetail( -1,replace_with_player_id[0]);
                            }
                        }
                        else if(player_team == "bat")
                        {
                            if(CURRENT_INNINGS == 1)
                            {
                                if(!databaseHandler.hasPlayerID("team1_batting_card",replace_with_player_id[0]))
                                {
                                    databaseHandler.team1Batsman(  databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                    currentData.setNew_player_data("bat1:"+String.valueOf(replace_with_player_id[0])+",");
                                }

                                replace_player = databaseHandler.getTeam1BatsmanPlayerDetail(-1,replace_with_player_id[0]);
                            }
                            else
                            {
                                if(!databaseHandler.hasPlayerID("team2_batting_card",replace_with_player_id[0]))
                                {
                                    databaseHandler.team2Batsman(databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                                    currentData.setNew_player_data("bat2:"+String.valueOf(replace_with_player_id[0])+",");
                                }

                                replace_player = databaseHandler.getTeam2BatsmanPlayerDetail( -1,replace_with_player_id[0]);

                            }
                        }

                        if(!databaseHandler.hasPlayerID("players_match_details",replace_with_player_id[0]))
                        {
                            databaseHandler.addMatchPlayer(databaseMatchDetails.getPlayerDetail(replace_with_player_id[0]));
                        }


                        if(player_team == "ball")
                        {
                            currentData.setBOWLER(replace_player.getName());
                            currentData.setBOWLER_ID(replace_player.getPlayer_id());


                            currentData.setBOWLER_DATA(Double.toString(replace_player.getOvers())+ "-" +Integer.toString(replace_player.getDotBallsBowled())+ "-"+ Integer.toString(replace_player.getRunsGiven())+ "-"+ Integer.toString(replace_player.getWickets()) );

                        }
                        else if (player_team == "bat")
                        {
                            Patnership patnershipLastData = databaseHandler.getCurrentPatnership(CURRENT_INNINGS);

                            if(WICKET_TYPE.equals("RunOut(Non-Striker)") || (WICKET_TYPE.equals("Retired(Non-Striker)")))
                            {
                                if (currentData.getNON_STRIKER_ID() == patnershipLastData.getBatsman1ID())
                                {

                                    patnershipLastData.setBatsman1ID(replace_player.getPlayer_id());
                                    currentData.setBatsman1_patnership_id(replace_player.getPlayer_id());
                                }
                                else if(currentData.getNON_STRIKER_ID() == patnershipLastData.getBatsman2ID())
                                {
                                    patnershipLastData.setBatsman2ID(replace_player.getPlayer_id());
                                    currentData.setBatsman2_patnership_id(replace_player.getPlayer_id());
                                }

                                currentData.setNON_STRIKER(replace_player.getName());
                                currentData.setNON_STRIKER_ID(replace_player.getPlayer_id());
                                currentData.setNON_STRIKER_BALLS(replace_player.getBallsFaced());
                                currentData.setNON_STRIKER_SCORE(replace_player.getRuns());
                                currentData.setNON_STRIKER_FOURS(replace_player.getBatsman4s());
                                currentData.setNON_STRIKER_SIXES(replace_player.getBatsman6s());

                            }
                            else
                            {

                                if (currentData.getSTRIKER_ID()== patnershipLastData.getBatsman1ID())
                                {

                                    patnershipLastData.setBatsman1ID(replace_player.getPlayer_id());
                                    currentData.setBatsman1_patnership_id(replace_player.getPlayer_id());
                                }
                                else if(currentData.getSTRIKER_ID() == patnershipLastData.getBatsman2ID())
                                {
                                    patnershipLastData.setBatsman2ID(replace_player.getPlayer_id());
                                    currentData.setBatsman2_patnership_id(replace_player.getPlayer_id());
                                }


                                currentData.setSTRIKER(replace_player.getName());
                                currentData.setSTRIKER_ID(replace_player.getPlayer_id());
                                currentData.setSTRIKER_BALLS(replace_player.getBallsFaced());
                                currentData.setSTRIKER_SCORE(replace_player.getRuns());
                                currentData.setSTRIKER_SIXES(replace_player.getBatsman6s());
                                currentData.setSTRIKER_FOURES(replace_player.getBatsman4s());

                            }


                            patnershipLastData.setBatsman1Runs(0);
                            patnershipLastData.setBatsman1Balls(0);
                            patnershipLastData.setBatsman2Runs(0);
                            patnershipLastData.setBatsman2Balls(0);

                            patnershipLastData.setPatnershipRuns(0);
                            patnershipLastData.setPatnershipBalls(0);

                            currentData.setPATNERSHIP("0(0)");
                            currentData.setBatsman1_patnership_runs(0);
                            currentData.setBatsman2_patnership_runs(0);
                            currentData.setBatsman1_patnership_balls(0);
                            currentData.setBatsman2_patnership_balls(0);

                            patnershipLastData.setFOW("");

                            if (CURRENT_INNINGS == 1)
                            {
                                databaseHandler.addTeam1Patnership(patnershipLastData);
                            }
                            else
                            {

                                databaseHandler.addTeam2Patnership(patnershipLastData);
                            }



                        }
                        update_lastBallByBallData();


                        SharedPreferences.Editor editor = mPrefs.edit();
                        if(player_team.equals("bat"))
                        {
                            editor.putString("Show-popUpBat", "");
                            editor.putString("WICKETTYPE", "");

                        }
                        else if(player_team.equals("ball"))
                        {
                            editor.putString("Show-popUpBall", "");
                        }
                        editor.commit();
                        // Cleared so the next update_lastBallByBallData replaces rows again
                        // instead of treating them as a retirement.
                        WICKET_TYPE = "";

                        dialog.dismiss();
                    }
                }
            });

            can_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                            // Cancelling a bowler change keeps the current bowler and stores the
                            // row as it is.
                            if(player_team.equals("ball"))
                            {
                                update_lastBallByBallData();
                            }
                            else if (!WICKET_TYPE.contains("Retired"))
                            {
                                // A wicket off the over's last ball is followed by the change-of-ends
                                // row, with an empty this-over: that row goes first, then the ball.
                                if (databaseHandler.getCurrentDATA().getTHIS_OVER().trim().equals(""))
                                {
                                    undo_confirmed();
                                }
                                undo_confirmed();
                            }


                    SharedPreferences.Editor editor = mPrefs.edit();
                    if(player_team.equals("bat"))
                    {
                        editor.putString("Show-popUpBat", "");
                        editor.putString("WICKETTYPE", "");
                    }
                    else if(player_team.equals("ball"))
                    {
                        editor.putString("Show-popUpBall", "");

                    }
                    WICKET_TYPE = "";

                    editor.commit();
                    dialog.dismiss();
                }
            });
        }



    /**
     * Re-reads the current row and returns true, with a message, when striker and non-striker are
     * the same player or the bowler is one of them.
     */
    private boolean check_user_exceptions()
    {
        currentData = databaseHandler.getCurrentDATA();
        List<Integer> find_dup_ID = new ArrayList<>();

        find_dup_ID.add(currentData.getSTRIKER_ID());
        if(find_dup_ID.contains(currentData.getNON_STRIKER_ID()))
        {
            Snackbar.make(view,"Duplicate Player entry",Snackbar.LENGTH_LONG).show();
            return true;
        }

        find_dup_ID.add(currentData.getNON_STRIKER_ID());

        if(find_dup_ID.contains(currentData.getBOWLER_ID()))
        {
            Snackbar.make(view,"Duplicate Player entry",Snackbar.LENGTH_LONG).show();
            return true;
        }

        find_dup_ID.add(currentData.getBOWLER_ID());

        return false;
    }

    /**
     * Edits either the overs limit or team 1's score used as the target, chosen by whether the
     * title contains Overs or Taget. It writes the typed text to match details as entered and
     * redraws.
     */
    private void override_popup(final String item)
    {
        final AlertDialog.Builder builder		= new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.override_popup, null);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        Button ok = view.findViewById(R.id.okID);
        Button cancel = view.findViewById(R.id.cancelID);
        TextView title = view.findViewById(R.id.overridepopup_title);
        final EditText value = view.findViewById(R.id.override_popup_value);
        title.setText(item);

        if (item.contains("Overs"))
        {
            // The field is prefilled with the stored value for the chosen item.
            value.setText(String.valueOf(Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TOTAL_OVERS))));
        }
        else if (item.contains("Taget"))
        {
            value.setText(String.valueOf(Integer.parseInt(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE))));
        }

            ok.setOnClickListener(new View.OnClickListener() {
                String inputValue;
                @Override
                public void onClick(View v) {


                    if(value.getText().toString().trim().equals(""))
                    {
                        Toast toast = Toast.makeText(getActivity(), "Please enter value", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }

                    if(item.contains("Overs"))
                    {
                        inputValue = value.getText().toString();
                        databaseHandler.updateMatchdetails(MatchUtil.KEY_TOTAL_OVERS,inputValue);
                    }
                    else if(item.contains("Taget"))
                    {
                        inputValue = value.getText().toString();
                        databaseHandler.updateMatchdetails(MatchUtil.KEY_TEAM1_SCORE,inputValue);
                    }

                    refresh_text_view_data();
                    dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

    }

    /**
     * Swaps the player in a name slot for another player, existing or new, on the card of team in
     * the current innings through replacePlayerDetail. It appends replace, the team number, bat or
     * ball, then :new-old to new_player_data for undo, moves the partnership slot, and puts the
     * new name and id into the tapped slot of the row.
     */
    private void Rename_popup(final String current_name, final TextView nameTextView, final PlayerDetail player, final int team, final int id)
    {

        List<String> PlayersList  = databaseMatchDetails.getAllPlayerNames();
        List<PlayerDetail> playersFullData  = databaseMatchDetails.getPlayerDetailList();

        final int[]       replace_with_player_id = {-1};

        final AlertDialog.Builder builder		= new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.rename_popup, null);


        TextView ok_txt = view.findViewById(R.id.okID);
        TextView can_txt = view.findViewById(R.id.cancelID);
        final AutoCompleteTextView new_name = view.findViewById(R.id.renameId);
        ArrayAdapter<String> playerDetailArrayAdapter = new ArrayAdapter<>(view.getContext(),
                android.R.layout.simple_list_item_1,
                PlayersList);
        playerDetailArrayAdapter.notifyDataSetChanged();
        new_name.setThreshold(1);
        new_name.setAdapter(playerDetailArrayAdapter);

        // Cleared so update_lastBallByBallData replaces the newest row instead of adding a
        // retirement row.
        WICKET_TYPE = "";
        TextView	title = view.findViewById(R.id.currentNameID);
        title.setText(current_name);
        UPDATED_NAME = "null";

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        ok_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                    // Blank input just closes the popup without changes.
                    UPDATED_NAME = new_name.getText().toString().trim();
                    if(UPDATED_NAME.trim().equals(""))
                    {
                        dialog.dismiss();
                        return;
                    }

                if ((UPDATED_NAME.equalsIgnoreCase(currentData.getSTRIKER()) || UPDATED_NAME.equalsIgnoreCase(currentData.getNON_STRIKER())))
                {
                    Toast toast = Toast.makeText(getActivity(), UPDATED_NAME + " is already in use", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                    for (PlayerDetail pd : playersFullData)
                    {
                        if(pd.getName().equalsIgnoreCase(UPDATED_NAME))
                        {
                            replace_with_player_id[0] = pd.getPlayer_id();
                            break;
                        }
                    }

                    if(replace_with_player_id[0] == -1)
                    {
                        replace_with_player_id[0] = databaseMatchDetails.addNewPlayer(new PlayerDetail(UPDATED_NAME));

                        databaseHandler.replacePlayerDetail(id,replace_with_player_id[0],team,CURRENT_INNINGS);
                        // team equals the innings when the batting side is renamed, since team 1
                        // bats in innings 1. Renaming player 5 to new player 18 in innings 1
                        // therefore appends replace1bat:18-5,.
                        if(CURRENT_INNINGS == team)
                        {
                            if(team == 1)
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace1bat:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                            else
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace2bat:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                        }
                        else
                        {
                            if(team == 1)
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace1ball:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                            else
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace2ball:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                        }

                        Patnership patnershipLastData = databaseHandler.getCurrentPatnership(CURRENT_INNINGS);

                        if(patnershipLastData.getBatsman1ID() == id)
                        {
                            patnershipLastData.setBatsman1ID(replace_with_player_id[0]);
                            currentData.setBatsman1_patnership_id(replace_with_player_id[0]);
                        }
                        else if(patnershipLastData.getBatsman2ID() == id)
                        {
                            patnershipLastData.setBatsman2ID(replace_with_player_id[0]);
                            currentData.setBatsman2_patnership_id(replace_with_player_id[0]);
                        }


                        if (CURRENT_INNINGS == 1)
                        {
                            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam1PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
                        }
                        else
                        {
                            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam2PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
                        }

                        Toast.makeText(getContext(), UPDATED_NAME + " added! : "+ replace_with_player_id[0] , Toast.LENGTH_SHORT).show();

                        dialog.dismiss();
                    }
                    else
                    {


                        Patnership patnershipLastData = databaseHandler.getCurrentPatnership(CURRENT_INNINGS);

                        if(patnershipLastData.getBatsman1ID() == id)
                        {
                            patnershipLastData.setBatsman1ID(replace_with_player_id[0]);
                            currentData.setBatsman1_patnership_id(replace_with_player_id[0]);
                        }
                        else if(patnershipLastData.getBatsman2ID() == id)
                        {
                            patnershipLastData.setBatsman2ID(replace_with_player_id[0]);
                            currentData.setBatsman2_patnership_id(replace_with_player_id[0]);
                        }

                        if (CURRENT_INNINGS == 1)
                        {
                            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam1PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
                        }
                        else
                        {
                            databaseHandler.updatePatnershipDetail(databaseHandler.getTeam2PatnershipCount(), patnershipLastData, CURRENT_INNINGS);
                        }



                        databaseHandler.replacePlayerDetail(id, replace_with_player_id[0],team,CURRENT_INNINGS);

                        if(CURRENT_INNINGS == team)
                        {
                            if(team == 1)
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace1bat:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                            else
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace2bat:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                        }
                        else
                        {
                            if(team == 1)
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace1ball:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                            else
                            {
                                currentData.setNew_player_data(currentData.getNew_player_data() + "replace2ball:"+ String.valueOf(replace_with_player_id[0])+"-"+String.valueOf(id)+",");
                            }
                        }


                        dialog.dismiss();

                    }

                    // The label shows the new name at once; the row is updated below according to
                    // which view was tapped.
                    nameTextView.setText(UPDATED_NAME);
                    replace_player = null;

                    // Reads the swapped card entry for the new player and changes only the name
                    // and id of that slot in currentData before replacing the newest row.
                    switch (nameTextView.getId())
                    {
                        case R.id.batsman1:
                            if (team == 1)
                            {
                                replace_player = databaseHandler.getTeam1BatsmanPlayerDetail(id, replace_with_player_id[0]);
                            }
                            else if (team == 2)
                            {
                                replace_player = databaseHandler.getTeam2BatsmanPlayerDetail(id, replace_with_player_id[0]);

                            }
                            currentData.setSTRIKER(replace_player.getName());
                            currentData.setSTRIKER_ID(replace_player.getPlayer_id());
                            update_lastBallByBallData();
                            break;

                        case R.id.batsman2:
                            if (team == 1)
                            {
                                replace_player = databaseHandler.getTeam1BatsmanPlayerDetail(id, replace_with_player_id[0]);
                            }
                            else if (team == 2)
                            {
                                replace_player = databaseHandler.getTeam2BatsmanPlayerDetail(id , replace_with_player_id[0]);
                            }
                            currentData.setNON_STRIKER(replace_player.getName());
                            currentData.setNON_STRIKER_ID(replace_player.getPlayer_id());
                            update_lastBallByBallData();
                            break;

                        case R.id.bowler1ID:

                            if (team == 1)
                            {
                                replace_player = databaseHandler.getTeam1BowlerPlayerDetail(id, replace_with_player_id[0]);
                            }
                            else if (team == 2)
                            {
                                replace_player = databaseHandler.getTeam2BowlerPlayerDetail( id, replace_with_player_id[0]);
                            }
                            currentData.setBOWLER(replace_player.getName());
                            currentData.setBOWLER_ID(replace_player.getPlayer_id());
                            update_lastBallByBallData();

                            break;

                        case R.id.bowler2ID:
                            if (team == 1)
                            {
                                replace_player = databaseHandler.getTeam1BowlerPlayerDetail(id, replace_with_player_id[0]);
                            }
                            else if (team == 2)
                            {
                                replace_player = databaseHandler.getTeam2BowlerPlayerDetail( id, replace_with_player_id[0]);

                            }
                            currentData.setLAST_BOWLER(replace_player.getName());
                            currentData.setLAST_BOWLER_ID(replace_player.getPlayer_id());
                            update_lastBallByBallData();

                            break;
                    }





            }
        });

        can_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem item_camera = menu.findItem(R.id.action_camera);
        if (item_camera != null)
            item_camera.setVisible(false);
        MenuItem item_save = menu.findItem(R.id.action_score_save);
        if (item_save != null)
            item_save.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_target) {

            if (!MatchFinished){
                if (CURRENT_INNINGS == 2) {
                    override_popup("Update Taget");
                } else {
                    Toast toast = Toast.makeText(getContext(), "Cant update Tagret for first Innings", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
            else
            {
                Toast toast = Toast.makeText(getContext(), "Match already Over.\nPlease UNDO if you want to change", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        }

        else if (id == R.id.action_total_overs) {
            if(!MatchFinished){
            override_popup("Update Total Overs");
            }
            else
            {
                Toast toast = Toast.makeText(getContext(), "Match already Over.\nPlease UNDO if you want to change", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        }


        else if (id == R.id.action_undo) {
            undo_change();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the player's picture in an image viewer when its file exists, and shows a message
     * otherwise.
     */
    private void showPlayerImage(PlayerDetail player)
    {

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = player.getImageURL();

        if(url != null)
        {
            File file = new File(url);
            if(file.exists())
            {
                intent.setDataAndType(Uri.fromFile(file), "image/jpeg");
                // setFlags replaces any earlier flags with launch-adjacent, which in split-screen
                // mode opens the viewer beside this app.
                intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                startActivity(intent);
            }
            else
            {
                Toast.makeText(view.getContext(), "Profile pic is not set", Toast.LENGTH_LONG).show();
            }

        }
        else
        {
            Toast.makeText(view.getContext(), "Profile pic is not set", Toast.LENGTH_LONG).show();
        }



    }

}
