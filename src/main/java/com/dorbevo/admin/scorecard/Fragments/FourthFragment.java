/*
 * Lists the photos taken during the current match and lets the camera add more. onCreate reads the
 * match time from DatabaseHandler to build a file-name prefix. onActivityCreated loads the stored
 * moments, drops those whose image file is gone, and hands the rest to a PhotosAdapter through
 * updateUI. The camera menu action checks storage and camera permissions, picks a free file in the
 * public DCIM folder and starts the camera. onActivityResult then stores that file as a new
 * moment, rebuilds the list and opens the photo in a viewer, with imageFile carrying the chosen
 * file between these two steps.
 */
package com.dorbevo.admin.scorecard.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.PhotosAdapter;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Model.MomentsItem;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;

import java.io.File;
import java.util.List;

public class FourthFragment extends Fragment {
    private DatabaseHandler databaseHandler;
    private View view;
    /**
     * Identifies this fragment's permission request when the results come back.
     */
    private final int REQUEST_CODE = 1089;
    /**
     * Photo file handed to the camera. It is set before the camera starts and read again in
     * onActivityResult, so it is kept across recreation through onSaveInstanceState.
     */
    private File imageFile;
    /**
     * Match time with everything from its first period on removed. It serves as the file-name
     * prefix and as each new moment's date.
     */
    private String MATCH_CREATED_ON;
    private ImageView imageView;
    private List<MomentsItem> momentsItemList;
    /**
     * Matches the camera's result in onActivityResult.
     */
    private static final int CAMERA_REQUEST = 2657;
    private RecyclerView recyclerView;
    private PhotosAdapter photosAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        databaseHandler=new DatabaseHandler(getContext());
        //get match Date
        MATCH_CREATED_ON = databaseHandler.getMatchdetails(MatchUtil.KEY_MATCH_TIME);
        // Only the part before the first period is kept, so a value "a.b" becomes "a"; with no
        // period the whole value stays.
        MATCH_CREATED_ON =MATCH_CREATED_ON.split("\\.")[0];
        // The camera may outlive this fragment: the photo's file is taken back for its result.
        if (savedInstanceState != null && savedInstanceState.containsKey("imageFile")) {
            imageFile = new File(savedInstanceState.getString("imageFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getPath());
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the undo, target, overs and save actions while this fragment shows. Each item is
        // null-checked because the menu may not hold it.
        MenuItem item_undo= menu.findItem(R.id.action_undo);
        MenuItem item_target = menu.findItem(R.id.action_target);
        MenuItem item_overs = menu.findItem(R.id.action_total_overs);
        if (item_target != null) {
            item_target.setVisible(false);
        }
        if (item_overs != null) {
            item_overs.setVisible(false);
        }
        if (item_undo != null) {
            item_undo.setVisible(false);
        }
        MenuItem item_save= menu.findItem(R.id.action_score_save);
        if (item_save != null) {
            item_save.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_fourth, container,false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageView = view.findViewById(R.id.imageCaptureView);
        momentsItemList=databaseHandler.getMomentsList();	//Get List Of Moments Item
        // Moments whose image file no longer exists are removed from both the list and the
        // database. The i-- makes the item shifted into slot i be checked next: removing index 2
        // of 5 re-checks the new index 2.
        for (int i = 0; i < momentsItemList.size(); i++) {
            MomentsItem item = momentsItemList.get(i);
            File imagefile = new File(item.getImage_URL());
            if (!imagefile.exists()) {
                momentsItemList.remove(i--);
                databaseHandler.removeMomentsItem(item.getImage_URL());
            }
        }
        if (momentsItemList != null) {
            updateUI(momentsItemList);
        }

    }

    private void updateUI(List<MomentsItem> momentsItems) {
        // A new adapter is built on every call, so the list passed in becomes what the
        // RecyclerView shows; onActivityResult relies on this after appending.
        photosAdapter = new PhotosAdapter(getActivity(),momentsItems);
        recyclerView = view.findViewById(R.id.recyclerviewMomentsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(photosAdapter);
        photosAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.action_camera){
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // requestPermissions only asks, and the answer arrives later in
            // onRequestPermissionsResult. On a first request the check below therefore still
            // fails, and the user has to tap the camera action again after granting.
            if(!checkIfAlreadyHavePermissions()){
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},REQUEST_CODE);
            }
            if(checkIfAlreadyHavePermissions()) {
                // The file name is the match time prefix plus the current moment count, e.g.
                // prefix "X" with 3 moments gives "X_3.jpeg". Once moments were removed the count
                // can name a photo still kept, so the next free number is taken instead.
                int fname = databaseHandler.getMomentsCount();
                String name = String.valueOf(fname);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File external_storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                imageFile = new File(external_storage, MATCH_CREATED_ON + "_" + name + ".jpeg");
                while (imageFile.exists()) {
                    imageFile = new File(external_storage, MATCH_CREATED_ON + "_" + (++fname) + ".jpeg");
                }

                // The camera writes the full-size image to imageFile instead of returning a
                // thumbnail.
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(imageFile));
                startActivityForResult(camera, CAMERA_REQUEST);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    private boolean checkIfAlreadyHavePermissions() {
        // Only write-storage and camera are checked here; read-storage is requested but not
        // tested.
        int result = ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(view.getContext(), Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED && cameraPermission==PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the requested array, so index 0 is
        // WRITE_EXTERNAL_STORAGE and index 2 is CAMERA. An empty array, as when the request is
        // cancelled, shows both toasts.
        switch (requestCode) {
            case REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }else{
                    Toast.makeText(view.getContext(), "Permission denied to read your External storage", Toast.LENGTH_LONG).show();
                }
                if (grantResults.length > 0
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                }else{
                    Toast.makeText(view.getContext(), "Camera Permission is denied!", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imageFile still names the file chosen in onOptionsItemSelected, or the one restored in
        // onCreate if the fragment was recreated while the camera ran.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK){
            //Add Captured Image to Database
            MomentsItem momentsItem = new MomentsItem();
            momentsItem.setImageDate(MATCH_CREATED_ON);
            momentsItem.setImage_URL(imageFile.getAbsolutePath());
            databaseHandler.addMomentsItem(momentsItem);
            //update momentItemlist
            momentsItemList.add(momentsItem);
            //update Ui collections
            updateUI(momentsItemList);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(imageFile), "image/jpeg");
            // FLAG_ACTIVITY_LAUNCH_ADJACENT asks for the viewer to open beside this app when in
            // multi-window mode.
            intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
            startActivity(intent);
        }
    }

}
