/*
 * Robolectric tests for starting a match from the new-match settings screen. A valid start opens
 * the scoring view for team 1, with players 1 and 2 batting and players 3 and 4 bowling. It also
 * writes the match details to a per-match database, whose file name doubles as the stored match
 * time, and adds a row to the match list. When team 2's name is left blank, the screen shows a
 * toast, starts no activity and stores no match.
 */
package com.dorbevo.admin.scorecard;

import android.view.View;

import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Activities.NewMatchSettings;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.MatchItem;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewMatchTest {

    @Test
    public void startingAMatchStoresItAndOpensTheScoringTab() throws Exception {
        MainActivity main = newMatch("Lions", "Tigers", "2");

        assertEquals("Lions", text(main, R.id.teamNameID));
        // The score reads runs-wickets(overs/total overs); the 2 comes from the third argument to
        // newMatch.
        assertEquals("0-0(0.0/2)", text(main, R.id.teamScoreID));
        // The asterisk marks the striker; the non-striker has none.
        assertEquals("player1*", text(main, R.id.batsman1));
        assertEquals("player2", text(main, R.id.batsman2));
        assertEquals("player3", text(main, R.id.bowler1ID));
        assertEquals("player4", text(main, R.id.bowler2ID));

        DatabaseHandler match = new DatabaseHandler(main);
        // The per-match database is named as digits followed by ".db", and the next assertions
        // read it through the same name.
        assertTrue(Util.getDatabaseName().matches("\\d+\\.db"));
        assertEquals("Tigers", match.getMatchdetails(MatchUtil.KEY_TEAM2_NAME));
        assertEquals("2", match.getMatchdetails(MatchUtil.KEY_TOTAL_OVERS));
        assertEquals("1", match.getMatchdetails(MatchUtil.KEY_CURRENT_INNINGS));
        // The match time is the database name itself, not a separate timestamp.
        assertEquals(Util.getDatabaseName(), match.getMatchdetails(MatchUtil.KEY_MATCH_TIME));
        // Records status starts at "FALSE"; a finished match sets it to "TRUE", as ScoringTest
        // checks.
        assertEquals("FALSE", match.getMatchdetails(Util.KEY_MATCH_RECORDS_STATUS));
        // At the start only the two openers are on team 1's batting card.
        assertEquals(2, match.getTeam1BatsmanPlayerCount());
        assertEquals(2, match.getPlayerMatchCount());
        // The match-list row is found by the database name; its score has a space before the overs
        // and no total overs, unlike the scoring tab's.
        MatchItem row = new DatabaseMatchDetails(main).getMatchItem(Util.getDatabaseName());
        assertEquals("Lions", row.getTEAM1NAME());
        assertEquals("0-0 (0.0)", row.getTEAM1SCORE());
    }

    @Test
    public void anEmptyTeamNameIsRefusedAndNothingIsStored() {
        // No intent extras are needed to open the settings screen.
        NewMatchSettings settings = start(NewMatchSettings.class, null);
        View root = settings.getWindow().getDecorView();
        // Team 1's name, the overs and the wide and no-ball runs are filled in, but team 2's name
        // never is, so that field is the empty one.
        type(root, R.id.team1NameET, "Lions");
        type(root, R.id.totalOversET, "2");
        type(root, R.id.wideRunsET, "1");
        type(root, R.id.noBallRunsET, "1");
        tap(settings, R.id.startMatchBtn);

        assertEquals("Please enter all match details", ShadowToast.getTextOfLatestToast());
        // A refused start launches no activity at all.
        assertNull(shadowOf(settings).getNextStartedActivity());
        // No match activity exists here, so the list is read through the application context; it
        // must hold no match.
        List<MatchItem> matches = new DatabaseMatchDetails(RuntimeEnvironment.getApplication()).getAllMatchItems();
        assertTrue(matches.isEmpty());
    }
}
