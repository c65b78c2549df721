/*
 * Lists every player stored by DatabaseMatchDetails and lets the user filter them by name and add
 * new ones. updatedPlayerListUI reloads the list from the database into the playerDetailList field
 * and rebuilds the adapter. It runs at start, when the search closes and after a player is added.
 * A search submit filters that cached field. The add dialog checks the typed name against the
 * names read when it opened before it writes a new PlayerDetail.
 */
package com.dorbevo.admin.scorecard.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.PlayerListAdapter;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;

import java.util.ArrayList;
import java.util.List;

public class StatsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the activity itself, because the AlertDialog builder needs an activity context for its
     * theme; the adapters and toasts reuse it.
     */
    private Context mContext;
    RecyclerView recyclerView;
    private PlayerListAdapter playerListAdapter;
    private DatabaseMatchDetails databaseMatchDetails;
    private ImageView add_player_button_IV;
    private String NEW_PLAYER_NAME;
    /**
     * The last full list read from the database. Searches filter this list rather than querying
     * the database again.
     */
    private List<PlayerDetail> playerDetailList;
    private SearchView searchView;
    ActionBar actionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);

        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#082F2F")));
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)

        {
            window.setStatusBarColor(Color.parseColor("#082F2F"));
            window.setNavigationBarColor(Color.parseColor("#082F2F"));
        }
        searchView = findViewById(R.id.searchview);
        mContext = this;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        databaseMatchDetails = new DatabaseMatchDetails(getApplicationContext());
        updatedPlayerListUI();
        add_player_button_IV = findViewById(R.id.add_player_button);
        add_player_button_IV.setOnClickListener(this);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Case-insensitive substring match: the query " ali " becomes "ALI" and matches a
                // name containing "ali" in any case. A blank query trims to empty, which every
                // name contains, so all players show.
                List<PlayerDetail> filterName = new ArrayList<PlayerDetail>();
                for (int i = 0; i < playerDetailList.size(); i++){
                    if (playerDetailList.get(i).getName().toUpperCase().contains(query.toUpperCase().trim())){
                        filterName.add(playerDetailList.get(i));
                    }
                }
                playerListAdapter = new PlayerListAdapter(mContext, filterName);
                recyclerView.setAdapter(playerListAdapter);
                playerListAdapter.notifyDataSetChanged();
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not filter; only a submit does.
                return false;
            }
        });

        // Closing the search restores the full list, freshly loaded from the database.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                updatedPlayerListUI();
                return false;
            }
        });



    }
    private void updatedPlayerListUI() {
        playerDetailList = databaseMatchDetails.getPlayerDetailList();
        playerListAdapter = new PlayerListAdapter(StatsActivity.this, playerDetailList);
        recyclerView.setAdapter(playerListAdapter);
        playerListAdapter.notifyDataSetChanged();
    }

    private void add_player_popup() {
        // Holds names, not PlayerDetail objects, and hides the field of the same name. It is read
        // once when the dialog opens and feeds both the suggestions and the duplicate check.
        final List<String> playerDetailList = databaseMatchDetails.getAllPlayerNames();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_new_player, null);
        TextView okTV = view.findViewById(R.id.okID);
        TextView cancelTV = view.findViewById(R.id.cancelID);
        final AutoCompleteTextView new_name = view.findViewById(R.id.renameId);
        ArrayAdapter adapter = new ArrayAdapter(view.getContext(), android.R.layout.simple_list_item_1, playerDetailList);
        adapter.notifyDataSetChanged();
        // Suggestions appear from the first typed character.
        new_name.setThreshold(1);
        new_name.setAdapter(adapter);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so " abc " and "abc" count as the same name.
                NEW_PLAYER_NAME = new_name.getText().toString().trim();
                boolean flag = false;
                // The duplicate check ignores case and the stored name's outer spaces: typing
                // "ABC" is refused when "abc " is stored.
                for (String name : playerDetailList) {
                    if (name.trim().equalsIgnoreCase(NEW_PLAYER_NAME)) {
                        flag = true;
                        break;
                    }
                }
                // Empty input is reported first, even if flag was set. An accepted name is saved,
                // the list is reloaded and the dialog closes. A refused name leaves the dialog
                // open for another try.
                if (NEW_PLAYER_NAME == null || NEW_PLAYER_NAME.trim().equals("")) {
                    Toast.makeText(mContext, "Player name is required", Toast.LENGTH_SHORT).show();
                } else if (!flag) {
                    Toast.makeText(mContext, NEW_PLAYER_NAME + " added!", Toast.LENGTH_SHORT).show();
                    databaseMatchDetails.addNewPlayer(new PlayerDetail(NEW_PLAYER_NAME));
                    updatedPlayerListUI();
                    dialog.dismiss();
                } else {
                    Toast.makeText(mContext, NEW_PLAYER_NAME + " already exist", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        playerListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.add_player_button:
                add_player_popup();
                break;
        }
    }
}
