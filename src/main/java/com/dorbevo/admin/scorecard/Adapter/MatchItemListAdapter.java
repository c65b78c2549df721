/*
 * Shows a list of saved matches as cards and handles four actions on each card. Tapping a card
 * selects that match's database and opens it. The share button draws the card into a PNG and sends
 * it. The summary text opens a dialog with each side's top batsmen and bowlers, read from the
 * match's database. The delete button asks for confirmation before removing the match. Binding
 * stores the current MatchItem on each ViewHolder, and the listeners, set once in the constructor,
 * read it at click time, so every action works on whichever match the row is showing at that
 * moment.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Activities.MatchListActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.MatchItem;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.FileProvider;
import com.dorbevo.admin.scorecard.Utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The adapter itself implements the permission-result callback so it can report denied permissions
 * with a toast; the request is made through the hosting activity.
 */
public class MatchItemListAdapter extends RecyclerView.Adapter<MatchItemListAdapter.ViewHolder> implements ActivityCompat.OnRequestPermissionsResultCallback{

    private Context context;
    /**
     * Owned by the caller and changed in place by deleteItem, so the caller's list loses the row
     * too.
     */
    private List<MatchItem> matchItemList;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to pick out
     * this adapter's request.
     */
    private final int REQUEST_CODE = 1089;
    private String MATCH_ID;


    AlertDialog.Builder  builder;
    /**
     * Holds the most recently opened summary dialog; it is replaced on every summary click.
     */
    AlertDialog dialog;
    /**
     * Rebuilt on each summary click after Util.setDatabaseName has selected the tapped match, so
     * it reads that match's data.
     */
    DatabaseHandler databaseHandler;



    /**
     * The context is used to start activities, show dialogs and check permissions; the share
     * button casts it to MatchListActivity, so the adapter must be built with that activity.
     */
    public MatchItemListAdapter(Context context, List<MatchItem> matchItemList) {
        this.context = context;
        this.matchItemList = matchItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent (false), as RecyclerView attaches item views
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_item_list , parent , false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fills the row's text views from the item, which shows two team names, two scores and the
        // creation time.
        MatchItem matchItem = matchItemList.get(position);
        holder.team1NameTV.setText(matchItem.getTEAM1NAME());
        holder.team2NameTV.setText(matchItem.getTEAM2NAME());
        holder.team1ScoreTV.setText(matchItem.getTEAM1SCORE());
        holder.team2ScoreTV.setText(matchItem.getTEAM2SCORE());
        holder.timeTV.setText(matchItem.getCREATED_ON());

        // The click listeners read these holder fields rather than the list, so a recycled holder
        // acts on the match it was last bound to.
        holder.matchItem = matchItem;
        holder.matchTime = matchItem.getCREATED_ON();
    }

    @Override
    public int getItemCount() {
        return matchItemList.size();
    }


    /**
     * Inner (non-static) class, so its listeners can reach the adapter's context, list and helper
     * methods directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView team1NameTV;
        private TextView team2NameTV;
        private TextView team1ScoreTV;
        private TextView team2ScoreTV;
        private MatchItem matchItem;
        private TextView timeTV;
        private ImageButton sharebtn;
        private TextView summarybtn;
        private ImageButton deleteImagebtn;

        private LinearLayout linearLayout;
        private LinearLayout summaryLayout;
        /**
         * Copy of the creation time used as the date line in the summary dialog.
         */
        private String matchTime;

        /**
         * Looks up every child view once and registers all click listeners here; none are set
         * again in onBindViewHolder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            team1NameTV = itemView.findViewById(R.id.team1NameTV);
            team2NameTV = itemView.findViewById(R.id.team2NameTV);
            team1ScoreTV = itemView.findViewById(R.id.team1ScoreTV);
            team2ScoreTV = itemView.findViewById(R.id.team2ScoreTV);
            timeTV = itemView.findViewById(R.id.matchCreatedTimeTV);
            sharebtn = itemView.findViewById(R.id.sharebutton);
            summarybtn = itemView.findViewById(R.id.summaryTV);
            linearLayout = itemView.findViewById(R.id.linearLOMatchItem);
            summaryLayout = itemView.findViewById(R.id.match_summary_layout);
            deleteImagebtn = itemView.findViewById(R.id.deleteMatchbtn);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects the tapped match's database before the activity opens, and passes
                    // the same id as the MATCH_ID extra.
                    Util.setDatabaseName(matchItem.getMATCH_ID());
                    final Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("MATCH_ID",matchItem.getMATCH_ID());
                    // A context that is not an Activity can only start an activity with
                    // FLAG_ACTIVITY_NEW_TASK set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });


            deleteImagebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the delete button is tapped and then held by
                    // deleteItem's dialog until the user confirms.
                    deleteItem(matchItem.getMATCH_ID(),getAdapterPosition());
                }
            });
            sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // requestPermissions returns at once and the answer arrives later, so the
                    // second check usually ends this click; once the permissions are granted, a
                    // later tap goes on to share.
                    if(!checkIfAlreadyHavePermissions()) {
                        ActivityCompat.requestPermissions(((MatchListActivity) context), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE);
                    }
                    // Sharing needs both write-storage and camera granted, the same two values
                    // checkIfAlreadyHavePermissions tests.
                    if(!checkIfAlreadyHavePermissions()){
                        return;
                    }

                    // Render the match card into a bitmap
                    linearLayout.setDrawingCacheEnabled(true);
                    // Lays the card out again at its own size with its top-left corner at 0,0, so
                    // the drawing cache holds the whole card from the origin.
                    linearLayout.layout(0, 0, linearLayout.getWidth(), linearLayout.getHeight());
                    linearLayout.buildDrawingCache();
                    // Copies the cache into a new bitmap before the cache is turned off, so the
                    // image stays valid after setDrawingCacheEnabled(false).
                    Bitmap bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
                    linearLayout.setDrawingCacheEnabled(false);
                    File dir;
                    // The ScoreCardImages folder under external storage is created only when it is
                    // missing; dir is set only in that branch.
                    if(!new File(Environment.getExternalStorageDirectory()+"/ScoreCardImages").exists()) {
                        dir = new File(Environment.getExternalStorageDirectory() + File.separator + "ScoreCardImages");
                        dir.mkdirs();
                    }
                    // The same file name is used on every share, so each share overwrites the
                    // previous image.
                    File out =  new File(Environment.getExternalStorageDirectory() + File.separator + "ScoreCardImages"+ File.separator + "scorecardSummary.png");
                    try {
                        // createNewFile does nothing if the file exists; FileOutputStream then
                        // empties it before the PNG is written at quality 100.
                        out.createNewFile();
                        FileOutputStream Fout = new FileOutputStream(out);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, Fout);
                        Fout.flush();
                        Fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the image cannot be written, nothing is shared.
                        return;
                    }

                    // The file is handed to the share target as a Uri built by the app's own
                    // FileProvider helper from Utils.
                    Uri uriPath = new FileProvider().getFileUri(context, out);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // setPackage limits the send to one target app, so the chooser lists only that
                    // app's activities.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.setType("application/octet-stream");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uriPath);
                    context.startActivity(Intent.createChooser(shareIntent,"Send"));
                }
            });
            summarybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    View summaryView = LayoutInflater.from(context).inflate(R.layout.match_summary_layout,null);
                    builder.setView(summaryView);
                    // show() must run before the findViewById calls below, because the dialog's
                    // content view is only set up once it is shown.
                    dialog = builder.create();
                    dialog.show();

                    // Each summary slot pairs a name view with a figures view; sum views fill the
                    // first summary and sum2 views fill the second.
                    TextView  sumBat1Tv = dialog.findViewById(R.id.sum_bat1TV);
                    TextView  sumBat1RunsTv= dialog.findViewById(R.id.sum_bat1_runs_TV);


                    TextView  sumBat2Tv = dialog.findViewById(R.id.sum_bat2TV);
                    TextView  sumBat2RunsTv= dialog.findViewById(R.id.sum_bat2_runs_TV);


                    TextView  sumBat3Tv = dialog.findViewById(R.id.sum_bat3TV);
                    TextView  sumBat3RunsTv= dialog.findViewById(R.id.sum_bat3_runs_TV);


                    TextView  sumBall1Tv = dialog.findViewById(R.id.sum_ball1_tv);
                    TextView  sumBall1RTv= dialog.findViewById(R.id.sum_ball1_r_tv);

                    TextView  sumBall2Tv = dialog.findViewById(R.id.sum_ball2_tv);
                    TextView  sumBall2RTv= dialog.findViewById(R.id.sum_ball2_r_tv);

                    TextView  sumBall3Tv = dialog.findViewById(R.id.sum_ball3_tv);
                    TextView  sumBall3RTv= dialog.findViewById(R.id.sum_ball3_r_tv);


                    TextView  sum2Bat1Tv = dialog.findViewById(R.id.sum2_bat1TV);
                    TextView  sum2Bat1RTv= dialog.findViewById(R.id.sum2_bat1_r_TV);


                    TextView  sum2Bat2Tv = dialog.findViewById(R.id.sum2_bat2TV);
                    TextView  sum2Bat2RTv= dialog.findViewById(R.id.sum2_bat2_r_TV);

                    TextView  sum2Bat3Tv = dialog.findViewById(R.id.sum2_bat3TV);
                    TextView  sum2Bat3RTv= dialog.findViewById(R.id.sum2_bat3_r_TV);

                    TextView  sum2Ball1Tv = dialog.findViewById(R.id.sum2_ball1TV);
                    TextView  sum2Ball1RTv= dialog.findViewById(R.id.sum2_ball1_r_TV);

                    TextView  sum2Ball2Tv = dialog.findViewById(R.id.sum2_ball2TV);
                    TextView  sum2Ball2RTv= dialog.findViewById(R.id.sum2_ball2_r_TV);

                    TextView  sum2Ball3Tv = dialog.findViewById(R.id.sum2_ball3TV);
                    TextView  sum2Ball3RTv= dialog.findViewById(R.id.sum2_ball3_r_TV);


                    // Row containers, hidden below when there are too few players to fill them.
                    final LinearLayout  sum1Bat1Layout = dialog.findViewById(R.id.sum1__bat1);
                    final LinearLayout  sum1Bat2Layout = dialog.findViewById(R.id.sum1__bat2);
                    final LinearLayout  sum1Bat3Layout = dialog.findViewById(R.id.sum1__bat3);

                    final LinearLayout  sum1Ball1Layout = dialog.findViewById(R.id.sum1__ball1);
                    final LinearLayout  sum1Ball2Layout = dialog.findViewById(R.id.sum1__ball2);
                    final LinearLayout  sum1Ball3Layout = dialog.findViewById(R.id.sum1__ball3);

                    LinearLayout  sum2Bat1Layout = dialog.findViewById(R.id.sum2__bat1);
                    LinearLayout  sum2Bat2Layout = dialog.findViewById(R.id.sum2__bat2);
                    LinearLayout  sum2Bat3Layout = dialog.findViewById(R.id.sum2__bat3);

                    LinearLayout  sum2Ball1Layout = dialog.findViewById(R.id.sum2__ball1);
                    LinearLayout  sum2Ball2Layout = dialog.findViewById(R.id.sum2__ball2);
                    LinearLayout  sum2Ball3Layout = dialog.findViewById(R.id.sum2__ball3);

                    LinearLayout firstSummaryLayout = dialog.findViewById(R.id.firstSummary);
                    LinearLayout secondSummaryLayout = dialog.findViewById(R.id.secondSummary);

                    TextView title = dialog.findViewById(R.id.summary_title_tv);
                    TextView date = dialog.findViewById(R.id.summary_date_tv);

                    TextView bat1TV = dialog.findViewById(R.id.summary_bat1_tv);
                    TextView bat2TV = dialog.findViewById(R.id.summary_bat2_tv);

                    // Must come before the DatabaseHandler is built, so the four lists below are
                    // read from this row's match.
                    Util.setDatabaseName(matchItem.getMATCH_ID());

                    databaseHandler = new DatabaseHandler(context.getApplicationContext());
                    // The lists are sorted in place below and then read by index 0 to 2 for the
                    // top three of each kind.
                    List<PlayerDetail> team1Players  = databaseHandler.getTeam1BatsmanList();
                    List<PlayerDetail> team2Players = databaseHandler.getTeam2BatsmanList();
                    List<PlayerDetail> team1Bowler = databaseHandler.getTeam1BowlerList();
                    List<PlayerDetail> team2Bowler = databaseHandler.getTeam2BowlerList();

                    // Batsmen: most runs first, fewer balls faced breaks ties
                    Collections.sort(team1Players, new Comparator<PlayerDetail>() {
                        @Override
                        public int compare(PlayerDetail o1, PlayerDetail o2) {
                            // Runs are compared o2 to o1 for descending order. For example, C
                            // 45(40), A 30(20) and B 30(25) sort as C, A, B, since A faced fewer
                            // balls than B.
                            int result = Integer.compare(o2.getRuns(), o1.getRuns());
                            if (result == 0) {
                                result = Integer.compare(o1.getBallsFaced(), o2.getBallsFaced());
                            }
                            return result;

                        }
                    });
                    Collections.sort(team2Players, new Comparator<PlayerDetail>() {
                        @Override
                        public int compare(PlayerDetail o1, PlayerDetail o2) {

                            int result = Integer.compare(o2.getRuns(), o1.getRuns());
                            if (result == 0) {
                                result = Integer.compare(o1.getBallsFaced(), o2.getBallsFaced());
                            }
                            return result;
                        }
                    });
                    // Bowlers: most wickets first, then fewest runs given, then fewest overs
                    Collections.sort(team1Bowler, new Comparator<PlayerDetail>() {
                        @Override
                        public int compare(PlayerDetail o1, PlayerDetail o2) {
                            // Wickets descend, while runs given and overs ascend. For example, Z
                            // 3/35(4.0), Y 2/20(3.0) and X 2/20(4.0) sort as Z, Y, X.
                            int result = Integer.compare(o2.getWickets(), o1.getWickets());
                            if (result == 0) {
                                result = Integer.compare(o1.getRunsGiven(), o2.getRunsGiven());
                            }
                            if (result == 0) {
                                // Overs is a double, so Double.compare is used for the last
                                // tie-break.
                                result = Double.compare(o1.getOvers(), o2.getOvers());
                            }
                            return result;
                        }
                    });
                    Collections.sort(team2Bowler, new Comparator<PlayerDetail>() {
                        @Override
                        public int compare(PlayerDetail o1, PlayerDetail o2) {
                            int result = Integer.compare(o2.getWickets(), o1.getWickets());
                            if (result == 0) {
                                result = Integer.compare(o1.getRunsGiven(), o2.getRunsGiven());
                            }
                            if (result == 0) {
                                result = Double.compare(o1.getOvers(), o2.getOvers());
                            }
                            return result;
                        }
                    });


                    // The index reads that follow rely on the handler's counts matching the sizes
                    // of the sorted lists; a count of 3 or more makes get(2) reach the third
                    // batsman.
                    if(databaseHandler.getTeam1BatsmanPlayerCount()<3){
                        sum1Bat3Layout.setVisibility(View.GONE);
                    }
                    else{

                        sumBat3Tv.setText(team1Players.get(2).getName());
                        // Batting figures show as runs(balls), e.g. 45(40).
                        sumBat3RunsTv.setText(team1Players.get(2).getRuns()+"("+team1Players.get(2).getBallsFaced()+")");

                    }
                    // This third team 2 batsman row is filled before the second-summary check
                    // below; if that whole section is then hidden, the row goes with it.
                    if(databaseHandler.getTeam2BatsmanPlayerCount()<3){

                        sum2Bat3Layout.setVisibility(View.GONE);
                    }
                    else{
                        sum2Bat3Tv.setText(team2Players.get(2).getName());
                        sum2Bat3RTv.setText(team2Players.get(2).getRuns()+"("+team2Players.get(2).getBallsFaced()+")");

                    }

                    // The second summary covers team 2's batting and team 1's bowling. It shows
                    // only if team 1 has at least one bowler. A batsman row with nobody to show,
                    // as when a card row was deleted, is removed like the third.
                    if(databaseHandler.getTeam1BowlerPlayerCount()<1 ){
                        // With no team 1 bowler there is nothing to show for team 2's innings, so
                        // the score line bat2TV is hidden along with the section.
                        secondSummaryLayout.setVisibility(View.GONE);
                        bat2TV.setVisibility(View.GONE);
                    }
                    else {
                        if(databaseHandler.getTeam2BatsmanPlayerCount()<1){
                            sum2Bat1Layout.setVisibility(View.GONE);
                        }
                        else {
                            sum2Bat1Tv.setText(team2Players.get(0).getName());
                            sum2Bat1RTv.setText(team2Players.get(0).getRuns() + "(" + team2Players.get(0).getBallsFaced() + ")");
                        }

                        if(databaseHandler.getTeam2BatsmanPlayerCount()<2){
                            sum2Bat2Layout.setVisibility(View.GONE);
                        }
                        else {
                            sum2Bat2Tv.setText(team2Players.get(1).getName());
                            sum2Bat2RTv.setText(team2Players.get(1).getRuns() + "(" + team2Players.get(1).getBallsFaced() + ")");
                        }

                        // Reaching this line means team 1 has at least one bowler, so get(0) is in
                        // range; bowling figures read wickets/runs(overs), e.g. 3/35(4.0).
                        sum2Ball1Tv.setText(team1Bowler.get(0).getName());
                        sum2Ball1RTv.setText(team1Bowler.get(0).getWickets() + "/" + team1Bowler.get(0).getRunsGiven() + "(" + team1Bowler.get(0).getOvers() + ")");
                    }


                    // Bowler rows use INVISIBLE rather than GONE, so the layout keeps their space,
                    // while batsman rows use GONE and collapse.
                    if(databaseHandler.getTeam2BowlerPlayerCount()<2){
                        sum1Ball2Layout.setVisibility(View.INVISIBLE);
                        sum1Ball3Layout.setVisibility(View.INVISIBLE);
                    }
                    else{
                        sumBall2Tv.setText(team2Bowler.get(1).getName());
                        sumBall2RTv.setText(team2Bowler.get(1).getWickets()+"/"+team2Bowler.get(1).getRunsGiven()+"("+team2Bowler.get(1).getOvers()+")");
                        // The third bowler row is filled only when more than two bowlers exist;
                        // with exactly two it is hidden.
                        if (databaseHandler.getTeam2BowlerPlayerCount()>2){
                            sumBall3Tv.setText(team2Bowler.get(2).getName());
                            sumBall3RTv.setText(team2Bowler.get(2).getWickets()+"/"+team2Bowler.get(2).getRunsGiven()+"("+team2Bowler.get(2).getOvers()+")");
                        }
                        else{
                            sum1Ball3Layout.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Same rule for team 1's bowlers in the second summary: under two hides both
                    // lower rows, exactly two hides the third.
                    if(databaseHandler.getTeam1BowlerPlayerCount()<2){
                        sum2Ball2Layout.setVisibility(View.INVISIBLE);
                        sum2Ball3Layout.setVisibility(View.INVISIBLE);
                    }
                    else{
                        sum2Ball2Tv.setText(team1Bowler.get(1).getName());
                        sum2Ball2RTv.setText(team1Bowler.get(1).getWickets()+"/"+team1Bowler.get(1).getRunsGiven()+"("+team1Bowler.get(1).getOvers()+")");
                        if (databaseHandler.getTeam1BowlerPlayerCount()>2){
                            sum2Ball3Tv.setText(team1Bowler.get(2).getName());
                            sum2Ball3RTv.setText(team1Bowler.get(2).getWickets()+"/"+team1Bowler.get(2).getRunsGiven()+"("+team1Bowler.get(2).getOvers()+")");
                        }
                        else{
                            sum2Ball3Layout.setVisibility(View.INVISIBLE);
                        }
                    }



                    // The title and score lines are built from the row's text views, so they show
                    // what onBindViewHolder put there for this match.
                    title.setText(team1NameTV.getText().toString()+" Vs "+team2NameTV.getText().toString());
                    date.setText(matchTime);
                    bat1TV.setText(team1NameTV.getText().toString() + " " +team1ScoreTV.getText().toString());
                    bat2TV.setText(team2NameTV.getText().toString()  + " "+team2ScoreTV.getText().toString());

                    // The top two team 1 batsmen; a row with nobody to show is removed like the
                    // third.
                    if(databaseHandler.getTeam1BatsmanPlayerCount()<1){
                        // With no team 1 batsmen, the top row collapses; with one, only the second
                        // row below collapses.
                        sum1Bat1Layout.setVisibility(View.GONE);
                    }
                    else{
                        sumBat1Tv.setText(team1Players.get(0).getName());
                        sumBat1RunsTv.setText(team1Players.get(0).getRuns() +"("+ team1Players.get(0).getBallsFaced()+")");
                    }

                    if(databaseHandler.getTeam1BatsmanPlayerCount()<2){
                        sum1Bat2Layout.setVisibility(View.GONE);
                    }
                    else{
                        sumBat2Tv.setText(team1Players.get(1).getName());
                        sumBat2RunsTv.setText(team1Players.get(1).getRuns() + "("+team1Players.get(1).getBallsFaced()+")");
                    }

                    // The first team 2 bowler row is filled when at least one bowler exists,
                    // otherwise it is made invisible like the other bowler rows.
                    if (databaseHandler.getTeam2BowlerPlayerCount() > 0 ){
                        sumBall1Tv.setText(team2Bowler.get(0).getName());
                        sumBall1RTv.setText(team2Bowler.get(0).getWickets() + "/" + team2Bowler.get(0).getRunsGiven() + "(" + team2Bowler.get(0).getOvers() + ")");

                    }
                    else {
                        sum1Ball1Layout.setVisibility(View.INVISIBLE);
                    }

                }
            });
        }

    }



    /**
     * The share button uses this check both before and after requesting; read-storage is requested
     * but not part of the check.
     */
    private boolean checkIfAlreadyHavePermissions() {
        int writeExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // True only when both write-storage and camera are granted.
        return (writeExtStorage == PackageManager.PERMISSION_GRANTED) && (camera == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                // Index 0 is write-storage and index 2 is camera, following the order of the array
                // passed at the request; an empty result counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {

                    Toast.makeText(context, "Permission denied to read your External storage", Toast.LENGTH_LONG).show();
                }
                if (grantResults.length > 0
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                } else {

                    Toast.makeText(context, "Camera Permission is denied!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Shows a yes/no dialog; nothing is deleted unless yes is tapped.
     */
    private void deleteItem(final String match_id,final int adpterPosition) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.yes_or_no_pop_up);
        dialog.show();

        Button yesBtn = dialog.findViewById(R.id.yes_btn);
        Button noBtn = dialog.findViewById(R.id.no_btn);


        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the match's record through DatabaseMatchDetails, then drops the row from
                // the list at the position captured when delete was tapped.
                new DatabaseMatchDetails(context).deleteMatch(match_id);
                matchItemList.remove(adpterPosition);
                // Also deletes the database named by the match id, the same id
                // Util.setDatabaseName selects when the match is opened or summarised.
                context.deleteDatabase(match_id);
                // Rebinds every row, so positions and holders match the shortened list.
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        // No only closes the dialog and leaves the list and databases unchanged.
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }



}
