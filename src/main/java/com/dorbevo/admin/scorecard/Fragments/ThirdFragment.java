/*
 * Shows a list of players and their points in a RecyclerView, loaded from DatabaseHandler, with
 * buttons that switch the list between batsmen, bowlers and all match players, and arrow icons
 * that sort it by name or by total points. onCreateView inflates the layout and keeps the root in
 * a field, and onActivityCreated then looks up every widget from that root, so that call order
 * must hold. Each filter or sort click replaces or reorders the shared playerDetailList and passes
 * it to updateUI, which binds a fresh adapter.
 */
package com.dorbevo.admin.scorecard.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Adapter.PlayerPointsAdapter;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ThirdFragment extends Fragment implements View.OnClickListener {

    private Button batButton,ballButton,totalButton;
    private TextView player_names , player_points;
    private ImageView upArrow,upArrow2,downArrow,downArrow2;
    /**
     * The list currently on screen: the filter buttons replace it with a new query result, and the
     * arrow clicks sort it in place, so a sort always applies to whichever filter ran last.
     */
    private List<PlayerDetail> playerDetailList;
    private RecyclerView recyclerView;
    private LinearLayout playerNameLO , playerPointLO;
    private PlayerPointsAdapter playerPointsAdapter;
    /**
     * Root view saved by onCreateView and reused by onActivityCreated and updateUI for view
     * lookups and the Context.
     */
    private View view;
    private FragmentManager fragmentManager;
    private DatabaseHandler databaseHandler;
    private DatabaseMatchDetails databaseMatchDetails;

    public ThirdFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the framework to call onPrepareOptionsMenu on this fragment, which hides the
        // host's action items while this screen is shown.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Each item is null-checked because findItem returns null when the current menu does not
        // contain that id, and calling setVisible on it would throw.
        MenuItem item_undo = menu.findItem(R.id.action_undo);
        if (item_undo != null) {
            item_undo.setVisible(false);
        }
        MenuItem item_camera = menu.findItem(R.id.action_camera);
        if (item_camera != null) {
            item_camera.setVisible(false);
        }
        MenuItem item_target = menu.findItem(R.id.action_target);
        MenuItem item_overs = menu.findItem(R.id.action_total_overs);
        if (item_target != null) {
            item_target.setVisible(false);
        }
        if (item_overs != null) {
            item_overs.setVisible(false);
        }

        MenuItem item_save = menu.findItem(R.id.action_score_save);
        if (item_save != null) {
            item_save.setVisible(false);
        }


        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Depends on onCreateView having already run and set view; if it were still null, every
        // lookup below would throw.
        databaseHandler = new DatabaseHandler(view.getContext());
        fragmentManager = getActivity().getSupportFragmentManager();

        player_names = view.findViewById(R.id.player_nameTV);
        player_points = view.findViewById(R.id.player_pointsTV);

        recyclerView = view.findViewById(R.id.player_points_recyclerviewID);

        upArrow = view.findViewById(R.id.upArrowIV);
        upArrow2 = view.findViewById(R.id.upArrowIV2);
        downArrow = view.findViewById(R.id.downArrowIV);
        downArrow2 = view.findViewById(R.id.downArrowIV2);

        playerNameLO = view.findViewById(R.id.playerNameLO);
        playerPointLO = view.findViewById(R.id.playerPointLO);

        batButton = view.findViewById(R.id.batsman_points);
        ballButton = view.findViewById(R.id.bowelr_points);
        totalButton = view.findViewById(R.id.total_points);
        // Only the total button is highlighted at start because the first list loaded below is the
        // full match player list, the same one the total_points case loads.
        totalButton.setBackgroundColor(Color.rgb(71,144,48));

        playerDetailList = databaseHandler.getMatchPlayerList();

        updateUI(playerDetailList);

        player_names.setOnClickListener(this);
        player_points.setOnClickListener(this);

        upArrow.setOnClickListener(this);
        upArrow2.setOnClickListener(this);
        downArrow.setOnClickListener(this);
        downArrow2.setOnClickListener(this);
        playerNameLO.setOnClickListener(this);
        playerPointLO.setOnClickListener(this);
        batButton.setOnClickListener(this);
        ballButton.setOnClickListener(this);
        totalButton.setOnClickListener(this);

    }

    /**
     * Builds a new adapter on every call instead of changing the old one's data, so the
     * RecyclerView always shows exactly the list passed in, whatever order the caller left it in.
     */
    private void updateUI(List<PlayerDetail> playerDetailList) {

        playerPointsAdapter = new PlayerPointsAdapter(getActivity(),playerDetailList,fragmentManager);
        // Tells the RecyclerView that its own size does not depend on how many rows the adapter
        // has.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(playerPointsAdapter);
        playerPointsAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.players_points_layout, container, false);
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // In each filter case the selected button gets the rgb(71,144,48) background and the
            // other two get rgb(38,23,88), so exactly one button shows as selected.
            case R.id.batsman_points:
                batButton.setBackgroundColor(Color.rgb(71,144,48));
                ballButton.setBackgroundColor(Color.rgb(38,23,88));
                totalButton.setBackgroundColor(Color.rgb(38,23,88));
                playerDetailList =  databaseHandler.getTeam1BatsmanList();

                // Team 2 batsmen are added to the end of the list object returned for team 1, so
                // team 1 batsmen come first until a sort is applied.
                playerDetailList.addAll(databaseHandler.getTeam2BatsmanList());

                updateUI(playerDetailList);
                break;

            case R.id.bowelr_points:
                batButton.setBackgroundColor(Color.rgb(38,23,88));
                ballButton.setBackgroundColor(Color.rgb(71,144,48));
                totalButton.setBackgroundColor(Color.rgb(38,23,88));
                playerDetailList =  databaseHandler.getTeam2BowlerList();

                // For bowlers the order is reversed: team 2 bowlers first, then team 1 appended to
                // that same list.
                playerDetailList.addAll(databaseHandler.getTeam1BowlerList());

                updateUI(playerDetailList);
                break;

            case R.id.total_points:
                batButton.setBackgroundColor(Color.rgb(38,23,88));
                ballButton.setBackgroundColor(Color.rgb(38,23,88));
                totalButton.setBackgroundColor(Color.rgb(71,144,48));
                playerDetailList = databaseHandler.getMatchPlayerList();

                updateUI(playerDetailList);
                break;

            // The up and down arrows on a column swap visibility on each tap, so ascending and
            // descending order alternate.
            case R.id.upArrowIV:
                downArrow.setVisibility(View.VISIBLE);
                upArrow.setVisibility(View.GONE);
                // Sorts by String.compareTo, which is case-sensitive: "Zed" comes before "amit"
                // because upper-case letters sort first; the sort is stable, so equal names keep
                // their previous relative order.
                Collections.sort(playerDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        return o1.getName().compareTo(o2.getName());
                    }
                });
                updateUI(playerDetailList);
                break;

            case R.id.upArrowIV2:
                downArrow2.setVisibility(View.VISIBLE);
                upArrow2.setVisibility(View.GONE);
                Collections.sort(playerDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        // Ascending by points: with totals 12.5 and 8.0, Double.compare(12.5, 8.0)
                        // is positive, so the player with 8.0 is listed first.
                        return Double.compare(o1.getTotalpoints(), o2.getTotalpoints());
                    }
                });
                updateUI(playerDetailList);
                break;

            case R.id.downArrowIV:
                downArrow.setVisibility(View.GONE);
                upArrow.setVisibility(View.VISIBLE);
                Collections.sort(playerDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        // Arguments swapped relative to the up-arrow case, giving descending name
                        // order, e.g. "Ravi" before "Amit".
                        return o2.getName().compareTo(o1.getName());
                    }
                });
                updateUI(playerDetailList);
                break;

            case R.id.downArrowIV2:
                downArrow2.setVisibility(View.GONE);
                upArrow2.setVisibility(View.VISIBLE);
                Collections.sort(playerDetailList, new Comparator<PlayerDetail>() {
                    public int compare(PlayerDetail o1, PlayerDetail o2) {
                        // Descending points: with totals 12.5 and 8.0, the 12.5 player is listed
                        // first.
                        return Double.compare(o2.getTotalpoints(), o1.getTotalpoints());
                    }
                });
                updateUI(playerDetailList);
                break;
        }
    }
}
