/*
 * Lets the user view and edit the point values of a scoring system kept as a JSON list in the
 * "PointsSystem" shared preferences. Defaults come from two paired string-array resources and are
 * written only when that preferences file does not yet exist, so later edits survive restarts. The
 * list view shows the stored list; the edit icon swaps it for a spinner and a text field, and Save
 * writes the changed value back by index before rebuilding the list. Every read goes through
 * getPointSystemFromSP, which relies on the static mPrefs set in onCreate.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorbevo.admin.scorecard.Adapter.PointSystemAdapter;
import com.dorbevo.admin.scorecard.Model.PointSystem;
import com.dorbevo.admin.scorecard.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PointsSettingsActivity extends AppCompatActivity implements View.OnClickListener {

    private String[] pointsDesc;
    private String[] pointsValue;
    private PointSystemAdapter pointSystemAdapter;
    private List<PointSystem> mPointSystemList;
    private ListView listView;
    private Button saveBTN, cancelBTN;
    private ImageView editButton;
    private LinearLayout editPointsLayout;
    private Spinner spinner;
    private EditText editedPointSystemValue;
    /**
     * Spinner position of the entry being edited, used directly as an index into the stored list
     * when saving.
     */
    private int updatedPointSystemId;
    /**
     * Static so that the static getPointSystemFromSP can read it; it is null until onCreate has
     * run.
     */
    private static SharedPreferences mPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_points_settings);
        mPointSystemList = new ArrayList<>();
        listView = findViewById(R.id.customListView);
        saveBTN = findViewById(R.id.savePointsbtn);
        cancelBTN = findViewById(R.id.cancelPointsbtn);
        editButton = findViewById(R.id.editIV);
        editPointsLayout = findViewById(R.id.editPointsLayout);
        spinner = findViewById(R.id.pointSystemSpinner);
        editedPointSystemValue = findViewById(R.id.editedPointSystemView);

        pointsDesc = getResources().getStringArray(R.array.points_system_names);
        pointsValue = getResources().getStringArray(R.array.points_system_values);

        mPointSystemList = mergePointsDescAndPointsValue(pointsDesc,pointsValue);
        mPrefs = this.getSharedPreferences("PointsSystem", Context.MODE_PRIVATE);

        // Checks for the preferences XML file itself, so defaults are seeded only on first launch
        // and never overwrite values the user has saved.
        File pointsSP = new File(getApplicationInfo().dataDir + "/shared_prefs/PointsSystem.xml");
        if (!pointsSP.exists()){
            savePointSystemToSP(mPointSystemList);
        }

        refreshUI();

        editButton.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
        saveBTN.setOnClickListener(this);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reloads the stored list on each selection so the text field shows the saved
                // value, not a stale copy.
                mPointSystemList = getPointSystemFromSP();
                updatedPointSystemId = i;
                editedPointSystemValue.setText(mPointSystemList.get(i).getPointValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Pairs the two arrays by index, so pv must have at least as many entries as pd; any extra
     * values in pv are ignored.
     */
    private List<PointSystem> mergePointsDescAndPointsValue(String[] pd, String[] pv){
        List<PointSystem> mPSList = new ArrayList<>();

        for (int i =0;i<pd.length;i++){
            PointSystem ps = new PointSystem();
            ps.setPointDesc(pd[i]);
            ps.setPointValue(pv[i]);

            mPSList.add(ps);
        }

        return mPSList;
    }

    /**
     * commit writes synchronously, so a getPointSystemFromSP call made right after sees the new
     * JSON.
     */
    private void savePointSystemToSP(final List<PointSystem> list) {
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefsEditor.putString(getString(R.string.KEY_POINTSYSTEM_DATA), json);
        prefsEditor.commit();
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so the list always
     * mirrors what is stored.
     */
    private void refreshUI(){
        mPointSystemList = getPointSystemFromSP();
        pointSystemAdapter = new PointSystemAdapter(getApplicationContext(),mPointSystemList);
        listView.setAdapter(pointSystemAdapter);
        pointSystemAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the stored JSON array back into a list; each call returns new PointSystem objects, so
     * editing them changes nothing until the list is saved again.
     */
    public static List<PointSystem> getPointSystemFromSP() {

        Gson gson = new Gson();
        String json = mPrefs.getString("PointSystemListData", "");
        PointSystem[] psList = gson.fromJson(json, PointSystem[].class);
        List<PointSystem> list = new ArrayList<>();
        for (PointSystem pointSystem : psList) {
            list.add(pointSystem);
        }

        return list;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.savePointsbtn:
                // Whitespace-only input counts as empty and is rejected, with the editor left
                // open.
                if (editedPointSystemValue.getText().toString()== null || editedPointSystemValue.getText().toString().trim().equalsIgnoreCase("")){
                    Toast.makeText(this,"points cant be empty",Toast.LENGTH_LONG).show();
                }else {

                    editPointsLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                    // Rereads, edits and saves the whole list, replacing the one entry at the
                    // spinner's position.
                    mPointSystemList = getPointSystemFromSP();
                    PointSystem ps = mPointSystemList.get(updatedPointSystemId);
                    ps.setPointValue(editedPointSystemValue.getText().toString());
                    mPointSystemList.set(updatedPointSystemId,ps);

                    savePointSystemToSP(mPointSystemList);

                    // Hides the keyboard that was opened for the text field once the editor
                    // closes.
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editedPointSystemValue.getWindowToken(),0);

                    refreshUI();

                }
                break;
            // Closes the editor without saving; the typed value is not written anywhere.
            case R.id.cancelPointsbtn:

                editPointsLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                break;
            case R.id.editIV:

                editPointsLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);

                break;
        }
    }
}
