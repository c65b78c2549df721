/*
 * Robolectric tests for the rankings screens. They check the category list and its bowling filter,
 * the per-category details list and its sort order, and the step from a ranked row to that
 * player's details. Each test first seeds career figures for players 1 to 3 through seedCareers. A
 * category's sorted screen is reached by replaying the captured intent, or by building one with a
 * RANKING_TYPE extra.
 */
package com.dorbevo.admin.scorecard;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.PlayerDetailsActivity;
import com.dorbevo.admin.scorecard.Activities.RankingDetailsActivity;
import com.dorbevo.admin.scorecard.Activities.RankingsActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    private static View row(RankingDetailsActivity ranking, int position) {
        // Returns the item view at an adapter position. findViewHolderForAdapterPosition gives
        // null for a position not laid out, so only rows on screen can be asked for.
        return ((RecyclerView) ranking.findViewById(R.id.rankingDetailrecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Player 2 has a hundred and the better economy, player 3 the worse one; player 4 never bowled. */
    private static void seedCareers() throws Exception {
        AppStart.launch();
        DatabaseMatchDetails players = new DatabaseMatchDetails(RuntimeEnvironment.getApplication());
        double[] economy = {0, 4.5, 7.25, 0};
        // Only ids 1 to 3 are changed; player 4 keeps the figures it already has.
        for (int id = 1; id <= 3; id++) {
            PlayerDetail player = players.getPlayerFullDetail(id);
            player.setHundreds(id == 2 ? 1 : 0);
            // economy[id - 1] gives player 2 an economy of 4.5 and player 3 an economy of 7.25.
            player.setER(economy[id - 1]);
            // Player 1 gets zero overs and the others 2.0 each, so player 1 has no bowling to rank
            // by.
            player.setOvers(id == 1 ? 0 : 2.0);
            players.updatePlayerDetail(id, player);
        }
    }

    @Test
    public void aCategoryOpensItsPlayersSortedAndAPlayerOpensHisDetails() throws Exception {
        seedCareers();
        RankingsActivity rankings = start(RankingsActivity.class, null);
        RecyclerView categories = rankings.findViewById(R.id.recyclerRankingsView);
        // Unfiltered, there are 9 categories; the bowling button cuts this to 4.
        assertEquals(9, categories.getAdapter().getItemCount());
        tap(rankings, R.id.BOWLINGbtn);
        assertEquals(4, categories.getAdapter().getItemCount());
        // Position 2 of the bowling list is "Best Economy", as the next extra shows.
        tap(categories.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.RankingItemTV));
        // Robolectric does not launch the started activity, so the captured intent is fed to start
        // below.
        Intent chosen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Best Economy", chosen.getStringExtra("RANKING_TYPE"));

        RankingDetailsActivity economy = start(RankingDetailsActivity.class, chosen);
        assertEquals("Bowler Name", text(economy, R.id.batsmanRecordID));
        // The economy column is shown for this category.
        assertEquals(View.VISIBLE, economy.findViewById(R.id.eRRecordID).getVisibility());
        // Lower economy ranks higher.
        assertEquals("player2", text(row(economy, 2), R.id.batsmanRecordID));
        assertEquals("player3", text(row(economy, 3), R.id.batsmanRecordID));
        // Tapping player 2's row starts the details screen with 2 as the KEY_ID extra.
        tap(row(economy, 2));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra(MatchUtil.KEY_ID, 0));
    }

    @Test
    public void aCountedCategoryHidesPlayersWithNone() throws Exception {
        seedCareers();
        // The category is chosen by building the intent directly, skipping the category list.
        RankingDetailsActivity hundreds = start(RankingDetailsActivity.class, new Intent().putExtra("RANKING_TYPE", "Most Hundreds"));

        assertEquals("player2", text(row(hundreds, 0), R.id.batsmanRecordID));
        assertEquals(View.VISIBLE, row(hundreds, 0).getVisibility());
        // Player 2 is the only one with a hundred; players with none stay in the list but their
        // rows are GONE.
        assertEquals(View.GONE, row(hundreds, 1).getVisibility());

        // A row collapsed for a player with none shows again when reused for one with a hundred.
        RecyclerView list = hundreds.findViewById(R.id.rankingDetailrecyclerView);
        RecyclerView.Adapter rows = list.getAdapter();
        // A fresh holder of view type 0 is bound first to position 1 (no hundred) and then to
        // position 0. The same view thus collapses and must be fully restored, both its visibility
        // and a non-zero height.
        RecyclerView.ViewHolder reused = rows.createViewHolder(list, 0);
        rows.bindViewHolder(reused, 1);
        rows.bindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.itemView.getVisibility());
        assertNotEquals(0, reused.itemView.getLayoutParams().height);
    }
}
