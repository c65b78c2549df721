/*
 * Checks the scoring screen's tabs against one scored position that scoredMatch builds. It covers
 * the scorecard tab with saving, sharing and row deletion, and the points tab under a
 * decimal-comma locale. It also covers the sort and filter controls of the points list with its
 * breakdown sheet, and the moments list filled from camera results. Each test starts its own
 * match, so no state carries from one to the next. Lists are read through row, which needs the row
 * to be laid out already.
 */
package com.dorbevo.admin.scorecard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Activities.PlayerDetailsActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Model.MomentsItem;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {

    /** A four, a catch (player5 comes in), then a wide with a run taken. */
    private MainActivity scoredMatch() throws Exception {
        // This is a two-over match, and Lions, as team 1, bat first.
        MainActivity main = newMatch("Lions", "Tigers", "2");
        ball(main, 4, 0, null);
        ball(main, 0, 2, "player4");
        choosePlayer("player5", true);
        // Traced in the scorecard test: 4 off the bat, 0 on the catch and 2 from the wide make
        // 6-1. The wide is not a legal ball, so the overs stay at 0.2.
        ball(main, 1, 0, null, R.id.widesID);
        return main;
    }

    private static View row(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // helper fails on such a row.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void scorecardShowsTheCardsAndSavesSharesAndDeletes() throws Exception {
        MainActivity main = scoredMatch();
        openTab(main, R.id.navigation_dashboard);

        assertEquals("6-1", text(main, R.id.teamScoreTV));
        assertEquals("(0.2/2)", text(main, R.id.teamOversTV));
        assertEquals("Extras 2 (b 0,w 2,nb 0,lb 0)", text(main, R.id.extrasTV));
        // The fall of wicket records player1 out at 4 for 1 after 0.2 overs.
        assertEquals("player1 : 4-1(0.2) , ", text(main, R.id.FOWTV));
        View batsman = row(main, R.id.recyclerScoreview, 0);
        assertEquals("player1", text(batsman, R.id.batsmanTableID));
        // player1 was caught by player4 off player3, who is credited with the wicket.
        assertEquals("c player4 b player3", text(batsman, R.id.batsmanOutDesc));
        assertEquals("0.2", text(row(main, R.id.bowlRecyclerScoreview, 0), R.id.runsTableID));
        // The first partnership is 4 runs off 2 balls.
        assertEquals("4(2)", text(row(main, R.id.recyclerPatnershipView, 0), R.id.patnershipScoreTV));

        tap(batsman.findViewById(R.id.batsmanTableID));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The intent names the player by KEY_ID, which is 1 for the opener in row 0.
        assertEquals(1, details.getIntExtra(MatchUtil.KEY_ID, 0));

        shadowOf(main).clickMenuItem(R.id.action_score_save);
        // The saved image is named from the match id without its suffix plus team 1's name, so
        // 12345.db gives 12345_Lions.png in Download.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/" + Util.getDatabaseName().split("\\.")[0] + "_Lions.png");
        assertTrue(saved.exists());
        assertEquals(saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        grantStorageAndCamera();
        tap(main, R.id.share_score_btn);
        Uri shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The shared card is handed out as a file provider URI, not as a plain file path.
        assertEquals("com.example.admin.scorecard.fileprovider", shared.getAuthority());

        tap(row(main, R.id.recyclerScoreview, 1).findViewById(R.id.delete_item_iv));
        tap(dialog().findViewById(R.id.yes_btn));
        // Deleting player 2's row leaves player1 and player5, and the batting card in the database
        // loses id 2 as well.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerScoreview)).getAdapter().getItemCount());
        assertFalse(new DatabaseHandler(main).hasPlayerID("team1_batting_card", 2));
        // The row reused for the next batsman keeps its Delete button.
        assertEquals(View.VISIBLE, row(main, R.id.recyclerScoreview, 1).findViewById(R.id.delete_item_iv).getVisibility());
    }

    @Test
    @Config(qualifiers = "de")
    public void aDecimalCommaLocaleScoresAndOpensThePointsSheet() throws Exception {
        MainActivity main = scoredMatch();
        // The score line reads the same under that locale.
        assertEquals("6-1(0.2/2)", text(main, R.id.teamScoreID));
        openTab(main, R.id.navigation_notifications);
        tap(row(main, R.id.player_points_recyclerviewID, 0));
        View breakdown = main.getSupportFragmentManager().findFragmentByTag("Player Points details").getView();
        assertEquals("player1", text(breakdown, R.id.playerNameTV));
        assertEquals("4.00", text(breakdown, R.id.RunsPointsTV));
        // Run points still read 4.00, while the total follows the locale's comma.
        assertEquals("5,00", text(breakdown, R.id.totalPointsTV));
    }

    @Test
    public void pointsListSortsAndOpensTheBreakdown() throws Exception {
        MainActivity main = scoredMatch();
        openTab(main, R.id.navigation_notifications);

        tap(main, R.id.upArrowIV2);
        // upArrowIV2 orders by points from the lowest, which puts a 0.0 row first.
        assertEquals("0.0", text(row(main, R.id.player_points_recyclerviewID, 0), R.id.player_points));
        tap(main, R.id.downArrowIV2);
        View top = row(main, R.id.player_points_recyclerviewID, 0);
        assertEquals("player3", text(top, R.id.playerPointsName));
        // downArrowIV2 orders from the highest, and player3, who took the wicket, leads with 26.0.
        assertEquals("26.0", text(top, R.id.player_points));
        tap(main, R.id.upArrowIV);
        // The other arrow pair puts player1 first going up and player5 first going down.
        assertEquals("player1", text(row(main, R.id.player_points_recyclerviewID, 0), R.id.playerPointsName));
        tap(main, R.id.downArrowIV);
        assertEquals("player5", text(row(main, R.id.player_points_recyclerviewID, 0), R.id.playerPointsName));

        tap(main, R.id.batsman_points);
        // The batsman filter keeps three rows, the players on the batting card: player1, player2
        // and player5.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.player_points_recyclerviewID)).getAdapter().getItemCount());

        tap(main, R.id.total_points);
        tap(main, R.id.upArrowIV2);
        // total_points restores the full list, and up then down leaves it ordered from the
        // highest, so row 0 is player3 again.
        tap(main, R.id.downArrowIV2);
        tap(row(main, R.id.player_points_recyclerviewID, 0));
        Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("Player Points details");
        View breakdown = sheet.getView();
        assertEquals("player3", text(breakdown, R.id.playerNameTV));
        assertEquals("25.00", text(breakdown, R.id.wicketsPointsTV));
        // player3's 26.00 total is the 25.00 from wickets plus 1.00 from the other entries in the
        // breakdown.
        assertEquals("26.00", text(breakdown, R.id.totalPointsTV));
        tap(breakdown.findViewById(R.id.closeBTN));
        // Close removes the sheet's fragment rather than only hiding it.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Player Points details"));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsListedAndOpens() throws Exception {
        MainActivity main = scoredMatch();
        grantStorageAndCamera();
        openTab(main, R.id.navigation_camera);

        shadowOf(main).clickMenuItem(R.id.action_camera);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // The camera is started for a result with an image-capture intent, and its output file is
        // given in EXTRA_OUTPUT.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        // The first photo is named from the match id stem with index 0, so 12345.db gives
        // 12345_0.jpeg.
        assertEquals(Util.getDatabaseName().split("\\.")[0] + "_0.jpeg", photo.getName());
        // The camera is a device: the test writes the photo it would take, then answers.
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        // receiveResult delivers RESULT_OK to the activity, and idle runs the work it posts; after
        // that, one moment is stored.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();

        assertEquals(1, new DatabaseHandler(main).getMomentsCount());
        // Storing the photo also starts a view intent; taking it off here means the next check
        // sees only the intent from the row tap.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        tap(row(main, R.id.recyclerviewMomentsList, 0).findViewById(R.id.imageCaptureView));
        // Tapping the row's image opens the photo file itself.
        assertEquals(Uri.fromFile(photo), shadowOf(main).getNextStartedActivity().getData());

        // A second photo whose file is then gone: only its own row goes when the tab opens again.
        shadowOf(main).clickMenuItem(R.id.action_camera);
        camera = shadowOf(main).getNextStartedActivityForResult();
        File gone = new File(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        assertTrue(gone.createNewFile());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        // The second file is removed only after its moment has been stored.
        assertTrue(gone.delete());
        openTab(main, R.id.navigation_home);
        // Leaving and reopening the tab is what drops moments whose file is missing.
        openTab(main, R.id.navigation_camera);
        List<MomentsItem> moments = new DatabaseHandler(main).getMomentsList();
        assertEquals(1, moments.size());
        // The row that is left belongs to the first photo.
        assertEquals(photo.getPath(), moments.get(0).getImage_URL());

        // With the first photo gone too, the next one is not written over the photo left.
        shadowOf(main).clickMenuItem(R.id.action_camera);
        camera = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(new File(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).createNewFile());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        // Now only the third photo's file exists, and reopening the tab drops the first photo's
        // row.
        assertTrue(photo.delete());
        openTab(main, R.id.navigation_home);
        openTab(main, R.id.navigation_camera);
        shadowOf(main).clickMenuItem(R.id.action_camera);
        camera = shadowOf(main).getNextStartedActivityForResult();
        // The new output path must not point at a file that still exists, so the surviving photo
        // cannot be overwritten.
        assertFalse(new File(camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).exists());
    }
}
