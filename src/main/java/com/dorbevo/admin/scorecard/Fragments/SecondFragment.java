/*
 * Shows a read-only cricket scorecard for one of two teams, with everything read from
 * DatabaseHandler: batting list, the other team's bowling list, partnerships, totals, extras and
 * fall of wickets. onCreateView inflates the layout and stores it in the shared view field, which
 * onActivityCreated and every later method use to find widgets and a Context. onActivityCreated
 * reads the team names and extras once, fills the team spinner, and loads the lists; each spinner
 * change reloads them. The share button renders the scroll view's content to a PNG and sends it
 * through a chooser, a long press sends the database file, and the save menu item writes the PNG
 * to Download.
 */
package com.dorbevo.admin.scorecard.Fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.PatnershipAdapter;
import com.dorbevo.admin.scorecard.Adapter.ScoreCardListAdapter;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.CurrentData;
import com.dorbevo.admin.scorecard.Model.Patnership;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.FileProvider;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends Fragment {

    /**
     * Reused inside updatedPlayerListUI, first for the batting list and then for the bowling list;
     * each adapter gets the list held at the moment it is built.
     */
    private List<PlayerDetail> playerDetailList;
    private ScoreCardListAdapter scoreCardListAdapter;
    /**
     * Same adapter class as the batting card; only the label string passed to its constructor
     * differs.
     */
    private ScoreCardListAdapter bowlCardListAdapter;

    private PatnershipAdapter patnershipAdapter;
    private List<Patnership> patnershipList;

    private RecyclerView recyclerView;
    private RecyclerView bowlerRecyclerView;
    private RecyclerView patnershipRecyclerView;

    /**
     * A change on typeNameSpinner reloads only the player lists, while a change on teamNameSpinner
     * also reloads partnerships.
     */
    private Spinner teamNameSpinner, typeNameSpinner ;
    private View view;
    private int CURRENT_INNINGS;
    private CurrentData currentData;
    private DatabaseHandler databaseHandler;
    private String TEAM1_NAME, TEAM2_NAME , selectedTeam , selectedSide;

    /**
     * Read once in onActivityCreated, so unlike the score fields they are not re-read from the
     * database when the team selection changes.
     */
    private String Team1_Extras, Team2_Extras;
    private Button shareScoreBtn;
    private DatabaseMatchDetails databaseMatchDetails;
    private RelativeLayout relativeLayout;
    private ScrollView scrollView;
    private int extraScore, wideScore, noballScore, byeScore, lbyesScore;

    /*
    TextView references
     */

    private TextView totalScoreTV, batsmanTV, runsTV,
            ballsTV, foursTV, sixesTV, SRTV, extrasTV, TeamScore, TeamOvers, FOWTV;

    /**
     * Must match the case label in onRequestPermissionsResult, or the results are ignored.
     */
    private final int REQUEST_CODE = 1089;

    public SecondFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment receives neither onPrepareOptionsMenu nor
        // onOptionsItemSelected, so the hidden items and the save action would not work.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides these host actions while the scorecard is shown; findItem returns null when the
        // menu has no item with that id, so each one is checked before use.
        MenuItem item_undo = menu.findItem(R.id.action_undo);
        if(item_undo != null) {
            item_undo.setVisible(false);
        }

        MenuItem item_camera = menu.findItem(R.id.action_camera);
        if(item_camera != null) {
            item_camera.setVisible(false);
        }

        MenuItem item_target = menu.findItem(R.id.action_target);
        MenuItem item_overs = menu.findItem(R.id.action_total_overs);
        if (item_target != null) {
            item_target.setVisible(false);
        }

        if (item_overs != null){
            item_overs.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already set view; that callback runs before
        // onActivityCreated in the fragment lifecycle.
        databaseHandler = new DatabaseHandler(view.getContext());


        // Snapshot taken once; the FOW texts shown for both teams come from this object, not from
        // a fresh query.
        currentData = databaseHandler.getCurrentDATA();

        TeamScore = view.findViewById(R.id.teamScoreTV);
        TeamOvers = view.findViewById(R.id.teamOversTV);
        extrasTV = view.findViewById(R.id.extrasTV);
        totalScoreTV = view.findViewById(R.id.totalScoreTV);
        batsmanTV = view.findViewById(R.id.batsmanTableID);
        runsTV = view.findViewById(R.id.runsTableID);
        ballsTV = view.findViewById(R.id.ballsTableID);
        foursTV = view.findViewById(R.id.foursTableID);
        sixesTV = view.findViewById(R.id.sixesTableID);
        SRTV = view.findViewById(R.id.srTableID);
        FOWTV = view.findViewById(R.id.FOWTV);
        shareScoreBtn = view.findViewById(R.id.share_score_btn);
        scrollView = view.findViewById(R.id.scrollViewScorecard);

        Team1_Extras = databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_Extras);
        Team2_Extras = databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Extras);

        TEAM1_NAME = databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_NAME);
        TEAM2_NAME = databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_NAME);

        teamNameSpinner = view.findViewById(R.id.spinnerChooseTeam);
        typeNameSpinner = view.findViewById(R.id.spinnerChooseSide);

        // Position 0 holds team 1 and position 1 team 2; the update methods compare the selected
        // text with TEAM1_NAME, so if both names are the same string either choice shows team 1.
        List<String> list = new ArrayList<>(2);
        list.add(0,TEAM1_NAME);
        list.add(1,TEAM2_NAME);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, list);
        teamNameSpinner.setAdapter(adapter);
        // Spinner usually reports its initial selection too, so at startup the lists may load here
        // as well as in the direct calls further down.
        teamNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updatedPlayerListUI();
                updatePatnerShipUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        typeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updatedPlayerListUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        recyclerView = view.findViewById(R.id.recyclerScoreview);
        // Fixed size lets RecyclerView skip relayout of itself when adapter contents change; the
        // layout manager stacks rows vertically.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        bowlerRecyclerView = view.findViewById(R.id.bowlRecyclerScoreview);
        bowlerRecyclerView.setHasFixedSize(true);
        bowlerRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        patnershipRecyclerView = view.findViewById(R.id.recyclerPatnershipView);
        patnershipRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        patnershipRecyclerView.setHasFixedSize(true);

        // Initial load; with a non-empty adapter the spinner's selected item defaults to position
        // 0, so team 1's card is shown first.
        updatedPlayerListUI();
        updatePatnerShipUI();

        shareScoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share as Bitmap
                if(!checkIfAlreadyHavePermissions()){
                    requestPermissions(new String[]{Manifest.permission
                            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE);
                }
                // requestPermissions is asynchronous, so on a tap without permissions this second
                // check still fails and nothing is shared; the user has to tap again after
                // granting.
                if (checkIfAlreadyHavePermissions()) {
                    shareAsImage();
                }
            }
        });
        // Returning true consumes the long press, so releasing it does not also run the click
        // handler above and start an image share after the database share.
        shareScoreBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // share the match database file
                String dbPath = getContext().getDatabasePath(Util.getDatabaseName()).getPath();
                Intent intent = new Intent(Intent.ACTION_SEND);
                FileProvider fileProvider = new FileProvider();
                // The app's FileProvider helper turns the private database path into a Uri another
                // app can receive through EXTRA_STREAM.
                Uri uri = fileProvider.getDatabaseURI(getActivity(), dbPath);
                // Generic binary type, so the chooser offers any app that accepts arbitrary files.
                intent.setType("application/octet-stream");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "share file"));
                return true;
            }
        });
    }

    /**
     * Needs both write storage and camera; READ_EXTERNAL_STORAGE is requested alongside them but
     * is not part of this check.
     */
    private boolean checkIfAlreadyHavePermissions() {

        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {


                // grantResults follows the order of the requested array: index 0 is write storage,
                // 1 read storage, 2 camera. A cancelled request gives an empty array and both
                // toasts show.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getContext(), "Permission denied to read your External storage", Toast.LENGTH_LONG).show();
                }
                if (grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getContext(), "Camera Permission is denied!", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    private void saveScoreCard(){
        Bitmap bitmap;
        // A ScrollView holds one child, so child 0 is the whole scorecard; using its full height
        // captures rows scrolled off screen too. Before layout that height is 0 and createBitmap
        // throws IllegalArgumentException.
        bitmap=getBitmapfromView(scrollView,scrollView.getChildAt(0).getHeight(),scrollView.getChildAt(0).getWidth());
        //create a file to write bitmap data
        File downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Download");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        // Keeps the text before the first dot of the database name; for example "match.db" with
        // team "Lions" gives the file name "match_Lions.png".
        String[] dbname  = Util.getDatabaseName().split("\\.");
        File f = new File(downloadDir + File.separator +dbname[0]+ "_"+teamNameSpinner.getSelectedItem().toString()+".png");
        try {
            // createNewFile returns false when the file exists, and the stream then truncates it,
            // so saving the same team again replaces the earlier image.
            f.createNewFile();
            FileOutputStream fos = new FileOutputStream(f);
            //write the bitmap as PNG into the file
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // Asks the media scanner to index the new file so gallery and file apps can list it;
            // the toast shows the full saved path.
            view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
            Toast.makeText(view.getContext(),f.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            // Any write failure is reported to the user instead of being lost in the log.
            Toast.makeText(view.getContext(), "Scorecard not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void shareAsImage() {
        Bitmap bitmap;
        bitmap=getBitmapfromView(scrollView,scrollView.getChildAt(0).getHeight(),scrollView.getChildAt(0).getWidth());

        // f and scoreCardDirectory point to the same folder; mkdirs creates any missing parent
        // directories as well.
        File f = new File(Environment.getExternalStorageDirectory() + "/ScoreCardImages");
        if (!f.exists()) {
            File scoreCardDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "ScoreCardImages");
            scoreCardDirectory.mkdirs();
        }
        // Fixed file name, so every share overwrites the previous image rather than filling the
        // folder.
        File scoreCard = new File(Environment.getExternalStorageDirectory() + File.separator + "ScoreCardImages"
                + File.separator + "___scorecardReport___.png");
        try {
            scoreCard.createNewFile();
            FileOutputStream fo = new FileOutputStream(scoreCard);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Stops here on failure so no share intent is sent for an incomplete or missing image.
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        // Converts the written PNG into a shareable Uri through the app's FileProvider helper
        // before handing it to the chooser.
        Uri currentUr = (new FileProvider()).getFileUri(getActivity(), scoreCard);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, currentUr);
        startActivity(Intent.createChooser(intent, "share file"));
    }

    /**
     * Parameters arrive as height then width but createBitmap takes width then height, which is
     * why they are swapped here. The background is painted first so transparent areas come out in
     * the view's background or white in the PNG instead of transparent.
     */
    private Bitmap getBitmapfromView(View view,int height,int width){
        Bitmap returnedBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    private Bitmap getScreenBitmap(){
        View v =view;
        v.setDrawingCacheEnabled(true);
        v.layout(0, 0, v.getWidth(), v.getHeight());

        v.buildDrawingCache(true);

        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());

        v.setDrawingCacheEnabled(false);
        return b;
    }

    private void updatePatnerShipUI(){
        // Stores the spinner text in the shared field; the branch below picks team 1 data only on
        // an exact match with TEAM1_NAME.
        selectedTeam = teamNameSpinner.getSelectedItem().toString();

        if (TEAM1_NAME.equals(selectedTeam)) {
            patnershipList = databaseHandler.getTeam1Patnership();
        } else {
            patnershipList = databaseHandler.getTeam2Patnership();
        }

        // A fresh adapter is created on every reload instead of swapping data in the old one.
        patnershipAdapter = new PatnershipAdapter(getContext(), patnershipList);
        patnershipRecyclerView.setAdapter(patnershipAdapter);
        patnershipAdapter.notifyDataSetChanged();
    }
    private void updatedPlayerListUI() {
        selectedTeam = teamNameSpinner.getSelectedItem().toString();

        // Team 1's batting is paired with team 2's bowling, since those bowlers faced team 1's
        // innings; the else branch mirrors this for team 2.
        if (TEAM1_NAME.equals(selectedTeam)) {
            playerDetailList = databaseHandler.getTeam1BatsmanList();

            FOWTV.setText(currentData.getFOW1());
            // Values are concatenated as stored strings; with score "120", wickets "4", overs
            // "15.3" and total "20" this gives "120-4" and "(15.3/20)", and totalScoreTV shows
            // "120-4(15.3)".
            TeamScore.setText(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE)+"-"+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_WICKETS));
            TeamOvers.setText("("+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_Overs)+"/"+databaseHandler.getMatchdetails(MatchUtil.KEY_TOTAL_OVERS)+")");

            totalScoreTV.setText(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_SCORE)+"-"+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_WICKETS)
                    +"("+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM1_Overs)+")");

            extrasTV.setText(Team1_Extras);

            // The last argument is a card label passed through to the adapter, which distinguishes
            // batting from bowling rows of the same adapter class.
            scoreCardListAdapter = new ScoreCardListAdapter(view.getContext(), playerDetailList, "team1_batting_card");

            playerDetailList = databaseHandler.getTeam2BowlerList();

            bowlCardListAdapter = new ScoreCardListAdapter(view.getContext(), playerDetailList, "team2_bowling_card");
        } else {
            // Team 2's batting with team 1's bowling, using FOW2 and the TEAM2 match detail keys
            // in the same formats as the team 1 branch.
            playerDetailList = databaseHandler.getTeam2BatsmanList();
            FOWTV.setText(currentData.getFOW2());
            TeamScore.setText(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_SCORE)+"-"+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_WICKETS));
            TeamOvers.setText("("+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Overs)+"/"+databaseHandler.getMatchdetails(MatchUtil.KEY_TOTAL_OVERS)+")");

            totalScoreTV.setText(databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_SCORE)+"-"+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_WICKETS)
                    +"("+ databaseHandler.getMatchdetails(MatchUtil.KEY_TEAM2_Overs)+")");

            extrasTV.setText(Team2_Extras);

            scoreCardListAdapter = new ScoreCardListAdapter(view.getContext(), playerDetailList, "team2_batting_card");

            playerDetailList = databaseHandler.getTeam1BowlerList();
            bowlCardListAdapter = new ScoreCardListAdapter(view.getContext(), playerDetailList, "team1_bowling_card");
        }

        // Both lists are swapped together so the batting and bowling cards always refer to the
        // same innings.
        recyclerView.setAdapter(scoreCardListAdapter);
        bowlerRecyclerView.setAdapter(bowlCardListAdapter);

        scoreCardListAdapter.notifyDataSetChanged();
        bowlCardListAdapter.notifyDataSetChanged();

    }
    /**
     * Stores the inflated root in the view field that the rest of the fragment depends on;
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.scorecard_layout, container, false);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Writes the PNG into the Download folder; the item is still passed to super, so handling
        // continues normally afterwards.
        if (item.getItemId() == R.id.action_score_save) {
            saveScoreCard();
        }
        return super.onOptionsItemSelected(item);
    }
}
