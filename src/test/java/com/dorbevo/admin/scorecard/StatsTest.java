/*
 * Robolectric test of the players screen, in one scenario. Adding a player refuses a blank name
 * and a duplicate. The search filter narrows the list, a player is renamed in place, and a default
 * player cannot be deleted while an added one can after confirmation. Tapping a name opens that
 * player's details. The search helper submits a query and returns the first row shown.
 */
package com.dorbevo.admin.scorecard;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.PlayerDetailsActivity;
import com.dorbevo.admin.scorecard.Activities.StatsActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private static View search(StatsActivity stats, String name) {
        ((SearchView) stats.findViewById(R.id.searchview)).setQuery(name, true);
        // idle lets the filter's posted results reach the list before row 0 is read.
        idle();
        return ((RecyclerView) stats.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void playersAreAddedSearchedRenamedDeletedAndOpened() throws Exception {
        AppStart.launch();
        StatsActivity stats = start(StatsActivity.class, null);
        DatabaseMatchDetails players = new DatabaseMatchDetails(stats);

        tap(stats, R.id.add_player_button);
        rename("  ");
        assertEquals("Player name is required", ShadowToast.getTextOfLatestToast());
        // The name is trimmed and matched against "player1" regardless of case; the toast echoes
        // the input as typed.
        rename(" PLAYER1 ");
        assertEquals("PLAYER1 already exist", ShadowToast.getTextOfLatestToast());
        rename("Ravi");
        // The four default players plus Ravi make 5 rows.
        assertEquals(5, ((RecyclerView) stats.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A lower-case part of the name is enough to match Ravi.
        View ravi = search(stats, "rav");
        assertEquals(1, ((RecyclerView) stats.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        pickFromMenu(ravi.findViewById(R.id.editPlayerIV), R.id.edit_player_rename);
        rename("Ravi Kumar");
        // The same row view shows the new name without a fresh search.
        assertEquals("Ravi Kumar", text(ravi, R.id.playerName));

        pickFromMenu(search(stats, "player1").findViewById(R.id.editPlayerIV), R.id.edit_player_delete);
        // Deleting a default player is refused with a toast.
        assertEquals("default player we cant delete! ", ShadowToast.getTextOfLatestToast());
        pickFromMenu(search(stats, "ravi").findViewById(R.id.editPlayerIV), R.id.edit_player_delete);
        tap(dialog().findViewById(R.id.yes_btn));
        // After the confirmed delete, only the four default players remain.
        assertEquals(Arrays.asList("player1", "player2", "player3", "player4"), players.getAllPlayerNames());

        tap(search(stats, "player2").findViewById(R.id.playerName));
        PlayerDetailsActivity details = next(stats, PlayerDetailsActivity.class);
        // The details screen gets the tapped player's id as the KEY_ID extra.
        assertEquals(2, details.getIntent().getIntExtra(MatchUtil.KEY_ID, 0));
    }
}
