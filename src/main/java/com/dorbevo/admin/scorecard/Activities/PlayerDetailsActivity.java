/*
 * Shows one player's career batting and bowling figures and lets the user set or view a profile
 * picture for that player. onCreate loads the player by the id passed in the launching intent,
 * fills the stat views and derives the batting average and strike rate. Tapping the picture checks
 * storage and camera permissions, then offers a popup to pick a gallery image or view the current
 * one. A picked image's file path is written back to the player record through
 * DatabaseMatchDetails and loaded into the header with Picasso. imageFile and ImageName hold the
 * current picture path and are reassigned by several methods.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class PlayerDetailsActivity extends AppCompatActivity implements View.OnClickListener{


    /**
     * Request codes that onActivityResult uses to tell a gallery pick apart from a camera capture;
     * REQUEST_CODE below plays the same part for the permission request.
     */
    private static final int PICK_IMAGE = 22357;
    private static final int CAMERA_REQUEST = 2657;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ActionBar actionBar;
    DatabaseMatchDetails databaseMatchDetails;
    private TextView RunsTV, BallsTV, MatchesTV, InningsTV, HighestTV, AvgTV, SRTV,
            NotoutsTV, ThritysTV, FiftysTV, HundredsTV, FoursTV, SixesTV,
            OversTV, DotballsTV, WicketsTV, RunsGivenTV, DucksTV, ERTV;
    private ImageView playerDetailImageView;
    /**
     * Taken from the launching intent's MatchUtil.KEY_ID extra, falling back to 0 when the extra
     * is absent.
     */
    private int PLAYER_ID;
    private List<PlayerDetail> playerDetailList;
    private PlayerDetail playerDetail;
    /**
     * Shared by setPlayerImage, showPlayerImage, captureImage and onActivityResult, each of which
     * may reassign it, so its value is whatever path was set last.
     */
    private File imageFile;
    private String ImageName;
    private File imageFilesDIR;
    private final int REQUEST_CODE = 1089;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        setContentView(R.layout.activity_scrolling);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        collapsingToolbarLayout  = findViewById(R.id.CollapsingToolbarLayout);

        RunsTV = findViewById(R.id.RunsTV);
        BallsTV = findViewById(R.id.BallsTV);
        MatchesTV = findViewById(R.id.MatchesTV);
        InningsTV = findViewById(R.id.InningsTV);
        HighestTV = findViewById(R.id.HighestTV);
        AvgTV = findViewById(R.id.AvgTV);
        SRTV = findViewById(R.id.SRTV);
        NotoutsTV = findViewById(R.id.NotoutTV);
        FoursTV = findViewById(R.id.FoursTV);
        SixesTV = findViewById(R.id.SixesTV);
        ThritysTV = findViewById(R.id.thirtyTV);
        FiftysTV = findViewById(R.id.fiftyTV);
        HundredsTV = findViewById(R.id.hundredTV);
        DucksTV = findViewById(R.id.DuckTV);

        OversTV = findViewById(R.id.OversTV);
        DotballsTV = findViewById(R.id.dotBallsBowledTV);
        WicketsTV = findViewById(R.id.WicketsTV);
        RunsGivenTV = findViewById(R.id.RunsGivenTV);
        ERTV = findViewById(R.id.ERTV);

        playerDetailImageView = findViewById(R.id.playerDetailImage);
        playerDetailImageView.setOnClickListener(this);

        databaseMatchDetails = new DatabaseMatchDetails(this);

        PLAYER_ID = getIntent().getIntExtra(MatchUtil.KEY_ID,0);
        // Every stat view below is filled from this single record, so the screen shows the figures
        // as they were when the activity was created.
        playerDetail = databaseMatchDetails.getPlayerFullDetail(PLAYER_ID);

        collapsingToolbarLayout.setTitle(playerDetail.getName());

        RunsTV.setText(String.valueOf(playerDetail.getRuns()));
        BallsTV.setText(String.valueOf(playerDetail.getBallsFaced()));
        MatchesTV.setText(String.valueOf(playerDetail.getMatches_played()));
        InningsTV.setText(String.valueOf(playerDetail.getInnings_played()));
        HighestTV.setText(String.valueOf(playerDetail.getHighestScore()));
        // Average is runs per dismissal, innings minus not-outs: 250 runs over 10 innings with 2
        // not out gives 250 / 8 = 31.25. When every innings was not out the divisor would be zero,
        // so a dash is shown instead.
        if (playerDetail.getInnings_played()!=playerDetail.getNotouts())
            AvgTV.setText(String.format("%.2f",(double)playerDetail.getRuns()/(playerDetail.getInnings_played()-playerDetail.getNotouts())));
        else
            AvgTV.setText("-");

        NotoutsTV.setText(String.valueOf(playerDetail.getNotouts()));
        ThritysTV.setText(String.valueOf(playerDetail.getThirtys()));
        FiftysTV.setText(String.valueOf(playerDetail.getFiftys()));
        HundredsTV.setText(String.valueOf(playerDetail.getHundreds()));
        FoursTV.setText(String.valueOf(playerDetail.getBatsman4s()));
        SixesTV.setText(String.valueOf(playerDetail.getBatsman6s()));
        // Strike rate is runs per 100 balls: 120 runs off 80 balls gives 1.5 * 100 = 150.00. With
        // zero balls faced the double division yields NaN or Infinity, which String.format prints
        // as is.
        SRTV.setText(String.format("%.2f",((double)playerDetail.getRuns()/playerDetail.getBallsFaced())*100));
        OversTV.setText(String.valueOf(playerDetail.getOvers()));
        DotballsTV.setText(String.valueOf(playerDetail.getDotBallsBowled()));
        WicketsTV.setText(String.valueOf(playerDetail.getWickets()));
        RunsGivenTV.setText(String.valueOf(playerDetail.getRunsGiven()));
        DucksTV.setText(String.valueOf(playerDetail.getDuckOuts()));
        ERTV.setText(String.valueOf(playerDetail.getER()));

        // A null path becomes an empty string so that setPlayerImage, which passes ImageName to
        // the File constructor, never receives null.
        ImageName = playerDetail.getImageURL();
        if (ImageName==null || ImageName.equals("")){
            ImageName = "";
        }

        // Passing false keeps the first load quiet, so no error toast appears just because a
        // player has no picture.
        setPlayerImage(false);

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.playerDetailImage){
            // requestPermissions is asynchronous, so the check that follows runs before the user
            // answers; on a first tap without permissions the menu is not shown, and it appears on
            // a later tap once they are granted.
            if (!checkIfAlreadyHavePermissions()){
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.CAMERA},
                        REQUEST_CODE);
            }
            if (checkIfAlreadyHavePermissions()){
                PopupMenu pm = new PopupMenu(this,playerDetailImageView);
                MenuInflater inf = pm.getMenuInflater();
                inf.inflate(R.menu.image_pop_up_menu,pm.getMenu());
                pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()){
                            case R.id.chooseImage_menu:
                                    Toast.makeText(getApplicationContext(),"Choose image", Toast.LENGTH_LONG).show();
                                    chooseImage();
                                break;

                            case R.id.viewImage_menu:

                                    showPlayerImage();

                                break;

                        }
                        return true;
                    }
                });

                pm.show();
            }
        }
    }

    /**
     * Only write storage and camera are checked here, even though read storage is also requested;
     * the result is true only when both are granted.
     */
    private boolean checkIfAlreadyHavePermissions() {
        boolean result = true;
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
            result = false;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                // The grant results follow the order of the permissions requested in onClick:
                // index 0 is write storage and index 2 is camera. Both branches only show a toast
                // on denial and nothing is retried.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //granted

                } else {
                    //not granted
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_LONG).show();
                }

                if (grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Camera Permission is denied!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Opens a chooser over apps that can pick any image type; the selection comes back to
     * onActivityResult under PICK_IMAGE.
     */
    private void chooseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Choose Image"), PICK_IMAGE);
    }

    /**
     * Asks a camera app to write the photo to imageFile, so that field must hold the target path
     * before this is called; the result returns under CAMERA_REQUEST.
     */
    private void captureImage(){

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        startActivityForResult(intent,CAMERA_REQUEST);
    }

    @SuppressLint("Range")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Saves imageFile's path to the player record, but the header image is not reloaded in
        // this branch.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK){
            playerDetail.setImageURL(imageFile.getAbsolutePath());
            databaseMatchDetails.updatePlayerDetail(playerDetail.getPlayer_id(),playerDetail);
        }

        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // The MediaStore DATA column holds the file-system path of the picked image, which is
            // what the player record and setPlayerImage work with.
            String[] filePath = { MediaStore.Images.Media.DATA };
            Cursor c = getContentResolver().query(uri, filePath,
                    null, null, null);
            // When the query yields no row, or a row with no file path, nothing is saved. The
            // cursor is closed in either case.
            if ((c != null) && (c.moveToFirst()) && !c.isNull(c.getColumnIndexOrThrow(filePath[0]))) {
                ImageName = c.getString(c.getColumnIndexOrThrow(filePath[0]));

                playerDetail.setImageURL(ImageName);
                databaseMatchDetails.updatePlayerDetail(playerDetail.getPlayer_id(),playerDetail);

                // imageFile and the header are updated only after the path is stored, and
                // showError is true here, so a failure to load a picture the user just chose is
                // reported.
                imageFile = new File(ImageName);
                setPlayerImage(true);
            }
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Rereads the path from the player record instead of using ImageName, so it opens whatever was
     * last saved; a missing path or a file that no longer exists both end in the same toast.
     */
    private void showPlayerImage(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ImageName = playerDetail.getImageURL();

        if (ImageName != null){
            imageFile = new File(ImageName);
            if (imageFile.exists()){

                // The MIME type is always given as JPEG, whatever format the stored file really
                // is.
                intent.setDataAndType(Uri.fromFile(imageFile), "image/jpeg");
                // In multi-window mode this asks for the viewer to open in the window next to this
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                startActivity(intent);

            }else {
                Toast.makeText(this, "Profile pic is not set", Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(this, "Profile pic is not set", Toast.LENGTH_LONG).show();
        }
    }

    private void setPlayerImage(boolean showError){
            imageFile = new File(ImageName);

            try {
                // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, halving the bitmap's
                // memory at the cost of its alpha channel.
                Picasso.with(this).load("file://" + imageFile.getAbsolutePath())
                        .placeholder(R.drawable.ic_launcher_foreground)
                        .config(Bitmap.Config.RGB_565).into(playerDetailImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // CENTER_CROP is set only after a real image loads, so the placeholder
                        // keeps the scale type from the layout.
                        playerDetailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }catch (Exception e){
                // Only exceptions thrown while the request is being built land here; errors while
                // decoding go to the callback's onError instead.
                Log.i("PlayerDetailsActivity",e.getMessage());
                if (showError){
                    Toast.makeText(this,"This feature is not supported in your android version",Toast.LENGTH_LONG).show();
                }
            }

    }


}
