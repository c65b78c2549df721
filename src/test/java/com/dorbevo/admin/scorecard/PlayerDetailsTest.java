/*
 * Robolectric tests for the player details screen. Career figures seeded into the player table are
 * shown, along with the average and strike rate derived from them. The picture menu is then
 * exercised: picking a gallery image stores its file path, a pick that yields no path keeps the
 * old one, and viewing opens the stored file. GalleryStandIn is registered under the "media"
 * authority, so the screen's media-store query reaches it.
 */
package com.dorbevo.admin.scorecard;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorbevo.admin.scorecard.Activities.PlayerDetailsActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerDetailsTest {

    /**
     * Stands in for the gallery's media store: a picked image's id names a file in the app's files;
     * with no such file its path column is empty.
     */
    public static class GalleryStandIn extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File image = new File(getContext().getFilesDir(), uri.getLastPathSegment() + ".jpg");
            cursor.addRow(new Object[]{image.exists() ? image.getPath() : null});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded so Robolectric can attach it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Opens the details screen for a player, passing the id as the int extra under KEY_ID.
     */
    private static PlayerDetailsActivity open(int id) {
        return start(PlayerDetailsActivity.class, new Intent().putExtra(MatchUtil.KEY_ID, id));
    }

    @Test
    public void careerFiguresShowAndAPictureIsChosenFromTheGallery() throws Exception {
        AppStart.launch();
        DatabaseMatchDetails players = new DatabaseMatchDetails(org.robolectric.RuntimeEnvironment.getApplication());
        PlayerDetail player1 = players.getPlayerFullDetail(1);
        player1.setRuns(250);
        player1.setBallsFaced(200);
        player1.setInnings_played(12);
        player1.setNotouts(2);
        player1.setOvers(3.4);
        player1.setER(6.82);
        // The edited copy is written back by id, so the screen reads the seeded figures.
        players.updatePlayerDetail(1, player1);

        PlayerDetailsActivity details = open(1);
        assertEquals("player1", ((CollapsingToolbarLayout) details.findViewById(R.id.CollapsingToolbarLayout)).getTitle());
        assertEquals("250", text(details, R.id.RunsTV));
        // Average is runs over dismissals: 250 / (12 innings − 2 not outs) = 25.00.
        assertEquals("25.00", text(details, R.id.AvgTV));
        // Strike rate is runs per 100 balls: 250 / 200 × 100 = 125.00.
        assertEquals("125.00", text(details, R.id.SRTV));
        // Overs and economy are shown as stored, without recalculation.
        assertEquals("3.4", text(details, R.id.OversTV));
        assertEquals("6.82", text(details, R.id.ERTV));
        // Every innings not out: no average.
        assertEquals("-", text(open(2), R.id.AvgTV));

        // Permissions are granted before the picture menu is used.
        grantStorageAndCamera();
        // The media store's external images URI has authority "media", so resolving it reaches
        // GalleryStandIn.
        Robolectric.buildContentProvider(GalleryStandIn.class).create("media");
        File picture = new File(details.getFilesDir(), "7.jpg");
        // Only id 7 gets a file; id 8 later has none, which exercises the empty-path branch.
        assertTrue(picture.createNewFile());
        pickFromMenu(details.findViewById(R.id.playerDetailImage), R.id.chooseImage_menu);
        // Robolectric records started activities instead of launching them, so the pick request is
        // read back and answered by hand.
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        // The started intent wraps the ACTION_PICK intent in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, pick.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());
        // Returning a URI that ends in "7" makes the query return files/7.jpg, which becomes
        // player 1's stored image URL.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        assertEquals(picture.getPath(), players.getPlayerFullDetail(1).getImageURL());
        // A picked image with no file path keeps the picture there was.
        pickFromMenu(details.findViewById(R.id.playerDetailImage), R.id.chooseImage_menu);
        pick = shadowOf(details).getNextStartedActivityForResult();
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8")));
        assertEquals(picture.getPath(), players.getPlayerFullDetail(1).getImageURL());

        pickFromMenu(details.findViewById(R.id.playerDetailImage), R.id.viewImage_menu);
        // Viewing opens a file URI built from the stored path.
        assertEquals(Uri.fromFile(picture), shadowOf(details).getNextStartedActivity().getData());
    }
}
