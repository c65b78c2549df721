/*
 * Builds two matches through the scoring screen, then checks the saved-match list end to end: row
 * order and scores, the summary dialog, reopening a match, sharing its card and deleting it. The
 * newer match loses its second batsman row first, so the summary's hidden second batting line can
 * be checked. Util's current database name is global and follows each new or reopened match, and
 * the test reads it to tell the two matches apart.
 */
package com.dorbevo.admin.scorecard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Activities.MatchListActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchListTest {

    @Test
    public void matchesAreListedOpenedSummarisedSharedAndDeleted() throws Exception {
        MainActivity older = newMatch("Lions", "Tigers", "2");
        // The id is read at once, because the next newMatch points Util at the newer match's file.
        String olderId = Util.getDatabaseName();
        ball(older, 4, 0, null);
        MainActivity newer = newMatch("Eagles", "Hawks", "2");
        ball(newer, 6, 0, null);
        // Player 2's row deleted from the scorecard leaves team 1 one batsman.
        openTab(newer, R.id.navigation_dashboard);
        // Position 1 is the second batsman row, which belongs to player 2.
        tap(((RecyclerView) newer.findViewById(R.id.recyclerScoreview)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_item_iv));
        tap(dialog().findViewById(R.id.yes_btn));

        MatchListActivity list = start(MatchListActivity.class, null);
        RecyclerView matches = list.findViewById(R.id.matchListRecyclerView);
        assertEquals(2, matches.getAdapter().getItemCount());
        // The newest match is row 0; 6-0 (0.1) is six runs for no wicket after one ball.
        View first = matches.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Eagles", text(first, R.id.team1NameTV));
        assertEquals("6-0 (0.1)", text(first, R.id.team1ScoreTV));
        View second = matches.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Tigers", text(second, R.id.team2NameTV));
        tap(first.findViewById(R.id.summaryTV));
        assertEquals("player1", text(dialog().getWindow().getDecorView(), R.id.sum_bat1TV));
        // With player 2's row deleted, the summary has no second batsman, so that line is hidden.
        assertEquals(View.GONE, dialog().findViewById(R.id.sum1__bat2).getVisibility());
        dialog().dismiss();

        tap(second);
        MainActivity reopened = next(list, MainActivity.class);
        // Opening a row switches Util's database name back to the chosen match's file.
        assertEquals(olderId, Util.getDatabaseName());
        // 4-0(0.1/2) reads four runs for no wicket after one ball of a two-over match.
        assertEquals("4-0(0.1/2)", text(reopened, R.id.teamScoreID));

        tap(second.findViewById(R.id.summaryTV));
        View summary = dialog().getWindow().getDecorView();
        assertEquals("Lions Vs Tigers", text(summary, R.id.summary_title_tv));
        assertEquals("player1", text(summary, R.id.sum_bat1TV));
        assertEquals("4(1)", text(summary, R.id.sum_bat1_runs_TV));
        assertEquals("player3", text(summary, R.id.sum_ball1_tv));
        // Only the first innings has been played, so the second-innings part of the summary stays
        // hidden.
        assertEquals(View.GONE, summary.findViewById(R.id.secondSummary).getVisibility());
        dialog().dismiss();

        grantStorageAndCamera();
        tap(second.findViewById(R.id.sharebutton));
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // The share intent is a chooser, and the card's URI sits in the stream extra of the intent
        // it wraps.
        Uri card = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("com.example.admin.scorecard.fileprovider", card.getAuthority());

        tap(second.findViewById(R.id.deleteMatchbtn));
        tap(dialog().findViewById(R.id.yes_btn));
        assertEquals(1, matches.getAdapter().getItemCount());
        assertNull(new DatabaseMatchDetails(list).getMatchItem(olderId));
        // Deleting removes the list row, the match record and the match's database file.
        assertFalse(list.getDatabasePath(olderId).exists());
    }
}
