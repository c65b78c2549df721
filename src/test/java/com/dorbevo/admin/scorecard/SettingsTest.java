/*
 * Robolectric test of the points settings screen. Its list shows 17 point values, with negative
 * ones in red. The edit panel loads the value of the entry chosen in the spinner, refuses a blank
 * value, and saves the list as JSON in the "PointsSystem" shared preferences. A match started
 * afterwards scores with the edited value.
 */
package com.dorbevo.admin.scorecard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Activities.PointsSettingsActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dorbevo.admin.scorecard.UiDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static TextView value(ListView list, int position) {
        // Builds a fresh row straight from the adapter, so any position can be read whether or not
        // the list has laid it out.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.pointsTV);
    }

    @Test
    public void aPointValueIsEditedAndSavedAndAnEmptyOneIsRefused() throws Exception {
        PointsSettingsActivity settings = start(PointsSettingsActivity.class, null);
        ListView list = settings.findViewById(R.id.customListView);
        assertEquals(17, list.getAdapter().getCount());
        // Position 5 defaults to −2 and is drawn in red.
        assertEquals("-2", value(list, 5).getText().toString());
        assertEquals(Color.RED, value(list, 5).getCurrentTextColor());

        tap(settings, R.id.editIV);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.editPointsLayout).getVisibility());
        // Spinner position 6 is "Wicket", whose default of 25 loads into the edit field.
        pick(settings, R.id.pointSystemSpinner, 6);
        assertEquals("25", text(settings, R.id.editedPointSystemView));
        // A single space counts as empty and is refused.
        type(settings.getWindow().getDecorView(), R.id.editedPointSystemView, " ");
        tap(settings, R.id.savePointsbtn);
        assertEquals("points cant be empty", ShadowToast.getTextOfLatestToast());

        type(settings.getWindow().getDecorView(), R.id.editedPointSystemView, "30");
        tap(settings, R.id.savePointsbtn);
        assertEquals(View.GONE, settings.findViewById(R.id.editPointsLayout).getVisibility());
        // The list is looked up again after saving before its row is read.
        list = settings.findViewById(R.id.customListView);
        assertEquals("30", value(list, 6).getText().toString());
        String stored = settings.getSharedPreferences("PointsSystem", Context.MODE_PRIVATE).getString("PointSystemListData", "");
        // Each entry is saved as a JSON object with pointDesc and pointValue strings.
        assertTrue(stored.contains("{\"pointDesc\":\"Wicket\",\"pointValue\":\"30\"}"));

        // A match opened afterwards scores with the edited value.
        MainActivity main = newMatch("Lions", "Tigers", "2");
        ball(main, 0, 1, null);
        // The wicket now scores 30 rather than 25, which gives player 3 a total of 31.
        assertEquals(31.0, new DatabaseHandler(main).getMatchPlayerDetail(3).getTotalpoints(), 0);
    }
}
