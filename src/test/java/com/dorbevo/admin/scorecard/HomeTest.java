/*
 * Drives the launcher screen through Robolectric. Each test starts the app with AppStart.launch
 * and checks what the home screen shows and where its tiles, image and menu items lead, by reading
 * the intents the activity records rather than navigating. The first test covers the tiles, the
 * seeded players and the permission request. The second follows the menu into the credits, the
 * about dialog, the privacy policy and the rating link.
 */
package com.dorbevo.admin.scorecard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorbevo.admin.scorecard.Activities.CreativeCodeActivity;
import com.dorbevo.admin.scorecard.Activities.CreditsActivity;
import com.dorbevo.admin.scorecard.Activities.FlatIconsActivity;
import com.dorbevo.admin.scorecard.Activities.HomepageActivity;
import com.dorbevo.admin.scorecard.Activities.MatchListActivity;
import com.dorbevo.admin.scorecard.Activities.NewMatchSettings;
import com.dorbevo.admin.scorecard.Activities.PointsSettingsActivity;
import com.dorbevo.admin.scorecard.Activities.RankingsActivity;
import com.dorbevo.admin.scorecard.Activities.StatsActivity;
import com.dorbevo.admin.scorecard.Activities.privacy_policyActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void theLauncherShowsTheTilesSeedsThePlayersAndAsksForPermissions() throws Exception {
        Activity home = AppStart.launch();

        assertTrue(home instanceof HomepageActivity);
        // Only visible text views that have text are collected, in screen order, so this string
        // pins both the tile labels and their order.
        assertEquals("New Match\nOpen Match\nStats\nSettings\nRankings\n", AppStart.screenText(home.findViewById(android.R.id.content)));
        // Launching alone is enough to seed four players in the match-details store.
        assertEquals(Arrays.asList("player1", "player2", "player3", "player4"), new DatabaseMatchDetails(home).getAllPlayerNames());
        // All three permissions are asked for in a single request, in this order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // The two arrays pair by index: tile i must start screen i.
        int[] tiles = {R.id.newMatchRL, R.id.openMatchRL, R.id.statsRL, R.id.settingsRL, R.id.RankingsRL};
        Class<?>[] screens = {NewMatchSettings.class, MatchListActivity.class, StatsActivity.class,
                PointsSettingsActivity.class, RankingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(home, tiles[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own tap.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        tap(home, R.id.quizImageView);
        // The quiz image starts a web address intent rather than an activity class.
        assertEquals("http://1031.go.qureka.com", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMenuOpensCreditsAboutPrivacyPolicyAndRating() throws Exception {
        Activity home = AppStart.launch();

        shadowOf(home).clickMenuItem(R.id.creditsApp);
        CreditsActivity credits = next(home, CreditsActivity.class);
        tap(credits, R.id.flatIconsRL);
        FlatIconsActivity icons = next(credits, FlatIconsActivity.class);
        // The icon credit text carries its link as a URLSpan; spans are searched in the first 100
        // characters and the first one is checked.
        URLSpan[] links = ((Spanned) ((TextView) icons.findViewById(R.id.manFlatIconTV)).getText()).getSpans(0, 100, URLSpan.class);
        assertEquals("https://www.flaticon.com", links[0].getURL());
        // credits still handles this tap even after it has started the icons screen.
        tap(credits, R.id.creativeCodeRL);
        next(credits, CreativeCodeActivity.class);

        shadowOf(home).clickMenuItem(R.id.aboutApp);
        // The about screen is a fragment added by a transaction, so the main looper is run before
        // the fragment is looked up by its tag.
        idle();
        View about = ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("App version number").getView();
        assertEquals("Version:1.0", text(about, R.id.appVersionTV));

        shadowOf(home).clickMenuItem(R.id.privacyPolicy);
        privacy_policyActivity privacy = next(home, privacy_policyActivity.class);
        assertTrue(AppStart.screenText(privacy.findViewById(android.R.id.content)).contains("camera"));

        shadowOf(home).clickMenuItem(R.id.rateApp);
        Intent rate = shadowOf(home).getNextStartedActivity();
        // Rating opens a market URI built from the app's package name.
        assertEquals("market://details?id=com.dorbevo.admin.scorecard", rate.getDataString());
    }
}
