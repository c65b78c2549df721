/*
 * Lists players with their total points; a tap anywhere in a row opens a bottom sheet dialog for
 * that player. The dialog receives only the player's id in its arguments bundle. It is shown
 * through the FragmentManager passed in by the caller. The holder keeps the PlayerDetail bound to
 * it last, and the click listener reads that field at tap time.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Fragments.PlayerPointsBottomSheetDialog;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;

import java.util.List;

public class PlayerPointsAdapter extends RecyclerView.Adapter<PlayerPointsAdapter.ViewHolder>{

    private Context context;
    private List<PlayerDetail> playerDetailList;
    private FragmentManager fragmentManager;

    /**
     * The FragmentManager is kept only for showing the per-player dialog when a row is tapped.
     */
    public PlayerPointsAdapter(Context context, List<PlayerDetail> playerDetailList, FragmentManager fragmentManager){

        this.context=context;
        this.playerDetailList=playerDetailList;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PlayerPointsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_point_item,null);
        return new PlayerPointsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlayerDetail playerDetail = playerDetailList.get(position);
        // Set on every bind because holders are recycled; the click listener created in the
        // constructor reads this field, not a position.
        holder.playerDetail = playerDetail;
        holder.playerName.setText(playerDetail.getName());
        // The total is turned into text with String.valueOf, with no rounding or formatting
        // applied here.
        holder.playerPoints.setText(String.valueOf(playerDetail.getTotalpoints()));
    }

    @Override
    public int getItemCount() {
        return playerDetailList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView playerName;
        private TextView playerPoints;
        private ImageView playerImage;
        private PlayerDetail playerDetail;
        private int runs;
        private int ballsFaced;
        private int fours;
        private int sixes;
        private int fifty;
        private int hundred;
        private int duck;
        private int wkts;
        private int runout;
        private int thirty;
        private int catches;
        private int dots;

        private double dotBallsP;
        private double srAboveP;
        private double srBelowP;
        private double srThirtyP;
        private double hundradP;
        private double fiftyP;
        private double duckP;
        private double foursP;
        private double sixesP;
        private double wktP;
        private double fiveWktP;
        private double foutWktP;
        private double srP;
        private double erP;
        private double erThreeP;
        private double erEightP;
        private double runP;
        private double catchP;
        private double runoutP;
        private double thirtyP;
        double totalPoints;

        private double er;
        private double sr;

        public ViewHolder(View view){
            super(view);
            playerName = view.findViewById(R.id.playerPointsName);
            playerPoints = view.findViewById(R.id.player_points);

            // The listener is set on the whole row view, so a tap anywhere in the row opens the
            // dialog.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerPointsBottomSheetDialog dialog = new PlayerPointsBottomSheetDialog();
                    Bundle bundle = new Bundle();
                    // The id goes under the key "playerID", so any code reading these arguments
                    // has to use the same key.
                    bundle.putInt("playerID",playerDetail.getPlayer_id());
                    dialog.setArguments(bundle);
                    // "Player Points details" is the tag the FragmentManager stores the dialog
                    // under, which findFragmentByTag can use to find it later.
                    dialog.show(fragmentManager,"Player Points details");
                }
            });
        }

    }

}
