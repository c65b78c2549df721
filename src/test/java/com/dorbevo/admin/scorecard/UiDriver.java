package com.dorbevo.admin.scorecard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Activities.NewMatchSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drives the screens the way a user does: taps, typing and picks, with time between taps. */
final class UiDriver {

    private UiDriver() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view a good second after the last tap, as the scoring screen ignores quicker taps. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void pick(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    /** Taps the view that opens a popup menu, then picks the item. */
    static void pickFromMenu(View anchor, int item) {
        tap(anchor);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void answer(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idle();
    }

    static void grantStorageAndCamera() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Each test gets its own storage folders, while FileProvider keeps the roots it first
        // read for the whole process: let it read this test's.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the given one asked for, checking it is the expected screen. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Opens the app from the launcher (which seeds the default players), then a new match. */
    static MainActivity newMatch(String team1, String team2, String overs) throws Exception {
        AppStart.launch();
        NewMatchSettings settings = start(NewMatchSettings.class, null);
        View root = settings.getWindow().getDecorView();
        type(root, R.id.team1NameET, team1);
        type(root, R.id.team2NameET, team2);
        type(root, R.id.totalOversET, overs);
        type(root, R.id.wideRunsET, "1");
        type(root, R.id.noBallRunsET, "1");
        tap(settings, R.id.startMatchBtn);
        return next(settings, MainActivity.class);
    }

    /**
     * Records one ball on the scoring tab: the runs button (0 leaves none chosen), the extras boxes
     * and the dismissal entry of the spinner (0 is none), with the fielder typed when one is asked.
     */
    static void ball(Activity main, int runs, int dismissal, String fielder, int... extras) {
        int[] runButtons = {0, R.id.oneID, R.id.twoID, R.id.threeID, R.id.fourID, R.id.fiveID, R.id.sixID};
        pick(main, R.id.wicketsTypeID, dismissal);
        if (fielder != null) {
            type(main.getWindow().getDecorView(), R.id.assistByTVID, fielder);
        }
        if (runs > 0) {
            main.findViewById(runButtons[runs]).performClick();
        }
        for (int extra : extras) {
            main.findViewById(extra).performClick();
        }
        tap(main, R.id.submitID);
    }

    static void openTab(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        idle();
    }

    /** Types a new name into the open name popup and taps OK. */
    static void rename(String name) {
        type(dialog().getWindow().getDecorView(), R.id.renameId, name);
        tap(dialog().findViewById(R.id.okID));
    }

    /** Names the player in the open new-batsman or new-bowler popup, confirming a new name. */
    static void choosePlayer(String name, boolean newPlayer) {
        rename(name);
        if (newPlayer) {
            answer(DialogInterface.BUTTON_POSITIVE);
        }
    }
}
