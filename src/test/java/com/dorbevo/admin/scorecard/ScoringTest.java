/*
 * Robolectric tests that drive MainActivity's scoring screen ball by ball through the UiDriver
 * helpers. After each step they check the visible score, striker and bowlers, then read the match
 * database and the player table. The scenarios cover extras and the end of an over, undoing a
 * wicket and an innings change, and a finished match with the career figures it writes. They also
 * cover batsman changes, target and overs overrides, no-ball rules, run outs with a cancelled
 * replacement, and a tie. Every test starts from newMatch, with team 1 batting players 1 and 2
 * against bowlers 3 and 4.
 */
package com.dorbevo.admin.scorecard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.EditBallActivity;
import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

    @Test
    public void aShortOverIsScoredBallByBall() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "2");

        // ball takes runs, a wicket code and a fielder, plus any extras buttons. In the scenarios
        // here, code 0 is no wicket, 2 with a fielder gives "c <fielder> b <bowler>", 1 gives a
        // bowled dismissal and 7 a run out.
        ball(main, 0, 0, null);
        ball(main, 4, 0, null);
        ball(main, 0, 0, null, R.id.widesID);
        // The single bye is an odd run, so strike passes to player 2.
        ball(main, 1, 0, null, R.id.byesID);
        assertEquals("player2*", text(main, R.id.batsman1));
        // A bye gives the batsman's partnership share the ball, not the run.
        assertEquals("player1 4(3)", text(main, R.id.patnershipBatsman1));
        ball(main, 1, 0, null, R.id.lbsID);
        ball(main, 0, 2, "player4");
        // The incoming batsman is chosen in the popup and takes the dismissed striker's place.
        choosePlayer("player5", true);
        assertEquals("player5*", text(main, R.id.batsman1));
        ball(main, 2, 0, null, R.id.byesID);
        // End of the over: the bowlers change ends and the popup asks for the next bowler.
        tap(dialog().findViewById(R.id.cancelID));

        // The wide is not a legal ball, so seven deliveries make 1.0 overs. Runs are 0 + 4 + 1
        // wide + 1 bye + 1 leg bye + 0 + 2 byes = 9.
        assertEquals("9-1(1.0/2)", text(main, R.id.teamScoreID));
        assertEquals("player4", text(main, R.id.bowler1ID));
        assertEquals("player3", text(main, R.id.bowler2ID));
        // Byes and leg byes are not the bowler's runs.
        assertEquals("1.0-2-5-1", text(main, R.id.bowler2ScoreID));
        DatabaseHandler match = new DatabaseHandler(main);
        // Byes 1 + 2 = 3, plus 1 wide and 1 leg bye, give extras of 5.
        assertEquals("Extras 5 (b 3,w 1,nb 0,lb 1)", match.getMatchdetails(MatchUtil.KEY_TEAM1_Extras));
        List<PlayerDetail> card = match.getTeam1BatsmanList();
        assertEquals(3, card.size());
        assertEquals("c player4 b player3", card.get(0).getOut_desc());
        assertEquals(4, card.get(0).getRuns());
        // Player 1 faced the dot, the four, the bye and the wicket ball; the leg bye was faced by
        // player 2.
        assertEquals(4, card.get(0).getBallsFaced());
        assertEquals("not out", card.get(1).getOut_desc());
        assertEquals("player5", card.get(2).getName());

        // The ball list, newest first: a row reused from the wicket for the over's summary shows
        // no badge, and reused from the summary for a dot ball, not the summary's colour.
        RecyclerView list = start(EditBallActivity.class, null).findViewById(R.id.ballByBallRecyclerView);
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
        // With the list newest first, position 0 is the over's summary, 2 is the catch, and 7 is
        // the opening dot ball.
        rows.bindViewHolder(row, 2);
        rows.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.bbb_wicketsTV).getVisibility());
        rows.bindViewHolder(row, 7);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) row.itemView.getBackground()).getColor());
    }

    @Test
    public void undoingAWicketBallPutsTheBatsmanBackNotOut() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "2");
        ball(main, 4, 0, null);
        ball(main, 0, 2, "player4");
        choosePlayer("player5", true);

        // Undo asks for confirmation before removing the last ball.
        shadowOf(main).clickMenuItem(R.id.action_undo);
        answer(DialogInterface.BUTTON_POSITIVE);

        // Only the catch is undone, so the four remains: 4 runs off 1 ball with no wickets.
        assertEquals("4-0(0.1/2)", text(main, R.id.teamScoreID));
        assertEquals("player1*", text(main, R.id.batsman1));
        DatabaseHandler match = new DatabaseHandler(main);
        List<PlayerDetail> card = match.getTeam1BatsmanList();
        assertEquals(2, card.size());
        assertEquals("not out", card.get(0).getOut_desc());
        assertEquals("0", match.getMatchdetails(MatchUtil.KEY_TEAM1_WICKETS));

        // Undoing the start of innings 2 goes back to innings 1, whose card takes the next ball.
        tap(main, R.id.endInnings);
        answer(DialogInterface.BUTTON_POSITIVE);
        shadowOf(main).clickMenuItem(R.id.action_undo);
        answer(DialogInterface.BUTTON_POSITIVE);
        ball(main, 2, 0, null);
        assertEquals("6-0(0.2/2)", text(main, R.id.teamScoreID));
        // The 2 runs land on innings 1's card, so player 1 has 4 + 2 = 6.
        assertEquals(6, match.getTeam1BatsmanList().get(0).getRuns());
    }

    @Test
    public void aMatchPlayedToItsEndStoresTheResultAndTheCareerFigures() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "1");
        DatabaseMatchDetails players = new DatabaseMatchDetails(main);
        PlayerDetail player1 = players.getPlayerFullDetail(1);
        // Prior career figures are seeded so the finished match is seen to add to them rather than
        // overwrite them.
        player1.setOvers(2.4);
        player1.setMatches_played(3);
        players.updatePlayerDetail(1, player1);

        ball(main, 4, 0, null);
        for (int i = 0; i < 4; i++) {
            ball(main, 0, 0, null);
        }
        // 4 + four dots + 6 completes the single over at 10 runs, which ends innings 1.
        ball(main, 6, 0, null);
        // Innings 2: players 3 and 4 open, players 1 and 2 bowl.
        assertEquals("Tigers", text(main, R.id.teamNameID));
        assertEquals("player3*", text(main, R.id.batsman1));
        assertEquals("player1", text(main, R.id.bowler1ID));
        ball(main, 6, 0, null);
        ball(main, 4, 0, null);
        // 6 + 4 + 1 = 11 passes 10 with three balls bowled, so innings 2 ends as a win.
        ball(main, 1, 0, null);

        assertEquals("Tigers WON ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.maskLayout).getVisibility());
        DatabaseHandler match = new DatabaseHandler(main);
        // The winner is stored as the key constant for team 2, not the team's name.
        assertEquals(MatchUtil.KEY_TEAM2_NAME, match.getMatchdetails(MatchUtil.KEY_MATCH_WON_BY));
        assertEquals("TRUE", match.getMatchdetails(Util.KEY_MATCH_RECORDS_STATUS));
        player1 = players.getPlayerFullDetail(1);
        // Overs add ball-wise: 2.4 is 16 balls, plus 3 makes 19 balls, or 3.1.
        assertEquals(3.1, player1.getOvers(), 0);
        assertEquals(4, player1.getMatches_played());
        assertEquals(10, player1.getRuns());
        assertEquals(1, player1.getNotouts());
        // Economy from these 3 balls: 11 runs over 19/6 overs is 3.473…, shown as 3.47.
        assertEquals(3.47, player1.getER(), 0);
        // Player 3 opened in innings 2, so it also gets a match played.
        assertEquals(1, players.getPlayerFullDetail(3).getMatches_played());
    }

    @Test
    public void batsmenAreRenamedSwappedAndRetired() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "2");
        // Player ids no longer run 1..count once a player is deleted.
        DatabaseMatchDetails players = new DatabaseMatchDetails(main);
        players.addNewPlayer(new PlayerDetail("Ann"));
        players.addNewPlayer(new PlayerDetail("Bala"));
        players.deletePlayer(5);

        tap(main, R.id.batsman1);
        // Renaming the striker keeps the strike marker on the new name, and later the card's first
        // row carries it.
        rename("player6");
        assertEquals("player6*", text(main, R.id.batsman1));

        tap(main, R.id.switch_bat_id);
        assertEquals("player2*", text(main, R.id.batsman1));
        assertEquals("player6", text(main, R.id.batsman2));

        // Retiring the striker, now player 2, records "Retired" and puts the new batsman third on
        // the card.
        pickFromMenu(main.findViewById(R.id.retire_btn), R.id.retire_striker);
        choosePlayer("Zed", true);

        assertEquals("Zed*", text(main, R.id.batsman1));
        List<PlayerDetail> card = new DatabaseHandler(main).getTeam1BatsmanList();
        assertEquals("player6", card.get(0).getName());
        assertEquals("Retired", card.get(1).getOut_desc());
        assertEquals("Zed", card.get(2).getName());
    }

    @Test
    public void inningsTargetOversBallListAndPhotos() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "2");
        tap(main, R.id.batsman1);
        rename("player6");

        tap(main, R.id.endInnings);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Innings 2 opens with players 3 and 4; team 1's first two batsmen bowl.
        assertEquals("Tigers", text(main, R.id.teamNameID));
        assertEquals("player3*", text(main, R.id.batsman1));
        assertEquals("player4", text(main, R.id.batsman2));
        // The bowlers follow team 1's card order, so the renamed batsman appears under his new
        // name.
        assertEquals("player6", text(main, R.id.bowler1ID));
        assertEquals("player2", text(main, R.id.bowler2ID));

        shadowOf(main).clickMenuItem(R.id.action_target);
        View popup = dialog().getWindow().getDecorView();
        // The target override starts at 0 before a value is typed.
        assertEquals("0", text(popup, R.id.override_popup_value));
        type(popup, R.id.override_popup_value, "50");
        tap(dialog().findViewById(R.id.okID));
        shadowOf(main).clickMenuItem(R.id.action_total_overs);
        type(dialog().getWindow().getDecorView(), R.id.override_popup_value, "3");
        tap(dialog().findViewById(R.id.okID));
        assertEquals("0-0(0.0/3)", text(main, R.id.teamScoreID));
        // 50 + 1 = 51 runs are needed, and 3 overs × 6 = 18 balls.
        assertEquals("Need 51 Runs in 18 balls", text(main, R.id.LiveTV));

        tap(main, R.id.edit_ball_btn);
        EditBallActivity balls = next(main, EditBallActivity.class);
        RecyclerView list = balls.findViewById(R.id.ballByBallRecyclerView);
        // The ball list shows exactly as many rows as the database holds balls.
        assertEquals(new DatabaseHandler(main).getBallByBallDataCount(), list.getAdapter().getItemCount());

        tap(main, R.id.batsman1image);
        // With no image path stored, tapping the batsman's picture shows a toast instead of
        // opening anything.
        assertEquals("Profile pic is not set", ShadowToast.getTextOfLatestToast());
        File photo = new File(main.getFilesDir(), "player3.png");
        // A real 8×8 PNG is written so the stored path points at an existing file.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        DatabaseMatchDetails players = new DatabaseMatchDetails(main);
        PlayerDetail player3 = players.getPlayerFullDetail(3);
        player3.setImageURL(photo.getPath());
        players.updatePlayerDetail(3, player3);
        tap(main, R.id.batsman1image);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(photo), view.getData());

        // A photo file that is gone clears only the path, not the career.
        player3 = players.getPlayerFullDetail(3);
        // Runs are set to 50 so that clearing the path can be told apart from resetting the whole
        // row.
        player3.setRuns(50);
        players.updatePlayerDetail(3, player3);
        photo.delete();
        // Bowling a ball is what makes the missing file take effect here.
        ball(main, 0, 0, null);
        player3 = players.getPlayerFullDetail(3);
        assertEquals(null, player3.getImageURL());
        assertEquals(50, player3.getRuns());
    }

    @Test
    public void aNoBallCountsNoBallAndImpossibleBallsAreRefused() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "2");
        DatabaseHandler match = new DatabaseHandler(main);

        ball(main, 2, 0, null, R.id.noballsID);
        // Two runs plus the one-run no-ball make 3, and the over count stays at 0.0.
        assertEquals("3-0(0.0/2)", text(main, R.id.teamScoreID));
        // The batsman gets the 2 runs and the ball faced, even though it is not a legal delivery.
        assertEquals("2(1)", text(main, R.id.batsman1ScoreID));
        assertEquals("Extras 1 (b 0,w 0,nb 1,lb 0)", match.getMatchdetails(MatchUtil.KEY_TEAM1_Extras));
        int balls = match.getBallByBallDataCount();

        // Caught off a no-ball, and a ball both wide and no-ball, are not recorded.
        ball(main, 0, 2, "player4", R.id.noballsID);
        ball(main, 1, 0, null, R.id.widesID, R.id.noballsID);
        // Both impossible balls are refused, so the ball count and the score are unchanged.
        assertEquals(balls, match.getBallByBallDataCount());
        assertEquals("3-0(0.0/2)", text(main, R.id.teamScoreID));
    }

    @Test
    public void aRunOutAtTheNonStrikersEndReplacesHimAndCancellingANewBatsmanUndoesTheBall() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "2");

        ball(main, 1, 7, "player4");
        // Run out code 7 dismisses the non-striker, player 2, whose name the popup shows.
        assertEquals("player2", text(dialog().getWindow().getDecorView(), R.id.currentNameID));
        choosePlayer("player5", true);
        assertEquals("player1*", text(main, R.id.batsman1));
        assertEquals("player5", text(main, R.id.batsman2));
        assertEquals("1-1(0.1/2)", text(main, R.id.teamScoreID));
        // A run out is not the bowler's wicket.
        assertEquals("0.1-0-1-0", text(main, R.id.bowler1ScoreID));
        DatabaseHandler match = new DatabaseHandler(main);
        // The run out is recorded on player 2's card row, naming the fielder.
        assertEquals("RunOut ( player4 ) ", match.getTeam1BatsmanList().get(1).getOut_desc());

        ball(main, 0, 1, null);
        // Cancelling the new-batsman popup undoes the bowled ball, leaving the score and player
        // 1's status as they were.
        tap(dialog().findViewById(R.id.cancelID));
        assertEquals("1-1(0.1/2)", text(main, R.id.teamScoreID));
        assertEquals("not out", match.getTeam1BatsmanList().get(0).getOut_desc());

        // Bowled off the over's last ball: the new-batsman popup lies under the new-bowler one,
        // and cancelling it undoes the ball as well as the change of ends.
        for (int i = 0; i < 4; i++) {
            ball(main, 0, 0, null);
        }
        ball(main, 0, 1, null);
        List<Dialog> popups = ShadowDialog.getShownDialogs();
        // When the over ends on a wicket, the new-bowler popup is the latest shown and the
        // new-batsman popup sits just below it.
        Dialog newBatsman = popups.get(popups.size() - 2);
        tap(dialog().findViewById(R.id.cancelID));
        tap(newBatsman.findViewById(R.id.cancelID));
        // The four dots still count, so the over stands at 0.5 with the sixth ball undone.
        assertEquals("1-1(0.5/2)", text(main, R.id.teamScoreID));
        assertEquals("not out", match.getTeam1BatsmanList().get(0).getOut_desc());
    }

    @Test
    public void inningsEndsAreGuardedAndEqualScoresTie() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "1");
        shadowOf(main).clickMenuItem(R.id.action_target);
        // A target can only be overridden in the second innings.
        assertEquals("Cant update Tagret for first Innings", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.endInnings);
        // Innings 1 may end with no balls bowled; innings 2 may not.
        answer(DialogInterface.BUTTON_POSITIVE);

        tap(main, R.id.endInnings);
        assertEquals("Atleast one ball should be bowl to end match ", ShadowToast.getTextOfLatestToast());
        ball(main, 0, 0, null);
        ball(main, 0, 1, null);
        choosePlayer("player5", true);
        tap(main, R.id.endInnings);
        answer(DialogInterface.BUTTON_POSITIVE);

        // Both teams scored 0, so the result is a tie, stored as "Tie".
        assertEquals(" Match is \"Tie\" ", ShadowToast.getTextOfLatestToast());
        assertEquals("Tie", new DatabaseHandler(main).getMatchdetails(MatchUtil.KEY_MATCH_WON_BY));
        DatabaseMatchDetails players = new DatabaseMatchDetails(main);
        // Player 3 was bowled for 0 and gets a duck. Player 4, not out on 0, gets a not-out but no
        // duck.
        assertEquals(1, players.getPlayerFullDetail(3).getDuckOuts());
        assertEquals(1, players.getPlayerFullDetail(4).getNotouts());
        assertEquals(0, players.getPlayerFullDetail(4).getDuckOuts());
        // A duck costs its (negative) points.
        assertEquals(-2.0, new DatabaseHandler(main).getMatchPlayerDetail(3).getTotalpoints(), 0);
        assertEquals(1, players.getPlayerFullDetail(1).getMatches_played());
    }
}
