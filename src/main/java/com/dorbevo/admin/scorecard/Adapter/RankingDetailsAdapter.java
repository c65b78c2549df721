/*
 * Fills each ranking row with one player's batting and bowling figures, then uses the ranking
 * index given at construction to hide or reveal columns and to pick which points figure the points
 * column shows. onCreateViewHolder inflates a row, and its holder looks up every text view once.
 * onBindViewHolder writes all values on every bind and only afterwards applies the per-ranking
 * column and row visibility. For the count-based rankings, players with a zero count stay in the
 * list but are collapsed to a gone, zero-size row. Tapping a row opens the player details screen
 * for the player last bound to it.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.PlayerDetailsActivity;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;

import java.util.List;

public class RankingDetailsAdapter extends RecyclerView.Adapter<RankingDetailsAdapter.ViewHolder>
{
    /**
     * Used only to start the player details screen from a row click.
     */
    Context context;
    /**
     * Held as passed in, not copied; positions in this list are the adapter positions, so whoever
     * changes it must make the matching notify call.
     */
    List<PlayerDetail> playerMasterDetailList;
    /**
     * Index of the chosen ranking, 0 to 12 as handled below; in this class it is set only in the
     * constructor, so every row of one adapter gets the same column layout. Any other value
     * matches no case and leaves the columns as the layout defines them.
     */
    int SelectedItem;

    public RankingDetailsAdapter(List<PlayerDetail> playerMasterDetailList,Context context,int selectedItem)
    {
        this.playerMasterDetailList = playerMasterDetailList;
        this.context = context;
        SelectedItem = selectedItem;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Inflated without a parent, so the row gets its layout params in onBindViewHolder.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_ranking_detail_layout,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        PlayerDetail playerDetail = playerMasterDetailList.get(i);
        // The holder keeps this player so its click listener opens whoever is currently shown in
        // the row.
        viewHolder.playerDetail = playerDetail;
        viewHolder.nameTV.setText(playerMasterDetailList.get(i).getName());
        viewHolder.MatchesTV.setText(String.valueOf(playerMasterDetailList.get(i).getMatches_played()));
        viewHolder.InningsTV.setText(String.valueOf(playerMasterDetailList.get(i).getInnings_played()));
        viewHolder.RunsTV.setText(String.valueOf(playerMasterDetailList.get(i).getRuns()));
        // Averages, strike rates, overs and economy are rounded to one decimal place, so an
        // average of 45.678 shows as 45.7.
        viewHolder.AVGTV.setText(String.format("%.1f",playerMasterDetailList.get(i).getAverage()));
        viewHolder.SRTV.setText(String.format("%.1f",playerMasterDetailList.get(i).getSR()));
        viewHolder.SIXESTV.setText(String.valueOf(playerMasterDetailList.get(i).getBatsman6s()));
        viewHolder.FOURSTV.setText(String.valueOf(playerMasterDetailList.get(i).getBatsman4s()));
        viewHolder.HUNDREDSTV.setText(String.valueOf(playerMasterDetailList.get(i).getHundreds()));
        viewHolder.FIFTYSTV.setText(String.valueOf(playerMasterDetailList.get(i).getFiftys()));
        viewHolder.THIRTYSTV.setText(String.valueOf(playerMasterDetailList.get(i).getThirtys()));

        // Rankings below index 9 are batting rankings, the rest are bowling rankings
        if(SelectedItem < 9)
            viewHolder.PointsTV.setText(String.valueOf(playerMasterDetailList.get(i).getBattingPoints()));
        else
            viewHolder.PointsTV.setText(String.valueOf(playerMasterDetailList.get(i).getBowlingPoints()));

        viewHolder.OversTV.setText(String.format("%.1f",playerMasterDetailList.get(i).getOvers()));
        viewHolder.WicketsTV.setText(String.valueOf(playerMasterDetailList.get(i).getWickets()));
        viewHolder.DotBallsTV.setText(String.valueOf(playerMasterDetailList.get(i).getDotBallsBowled()));
        viewHolder.ERTV.setText(String.format("%.1f",playerMasterDetailList.get(i).getER()));


        // A recycled row may have been collapsed for another player, so it is shown at its
        // default size first.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Only the columns named in each case are changed. Every row gets the same case, so a
        // recycled row already has this column visibility and needs no reset. Cases 1 and 2 keep
        // the layout's defaults.
        switch (SelectedItem)
        {
            // Ranking 0 shows points in place of runs and average, and these are batting points
            // because 0 is below 9.
            case 0:
                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.RunsTV.setVisibility(View.GONE);
                viewHolder.PointsTV.setVisibility(View.VISIBLE);
                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.SRTV.setVisibility(View.VISIBLE);
                break;
            case 4:         // Hundreds

                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.HUNDREDSTV.setVisibility(View.VISIBLE);
                // A player without a hundred keeps its position but is drawn as a gone, zero-size
                // row, so this ranking lists only century makers: a player with 0 hundreds
                // vanishes, and one with 2 shows with the hundreds column.
                if(playerDetail.getHundreds() == 0)
                {
                    viewHolder.itemView.setVisibility(View.GONE);
                    viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                break;
            case 5:         // Fifties

                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.FIFTYSTV.setVisibility(View.VISIBLE);
                // This case and the sixes, fours and thirties cases below collapse rows the same
                // way, each on its own count.
                if(playerDetail.getFiftys() == 0)
                {
                    viewHolder.itemView.setVisibility(View.GONE);
                    viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                break;
            case 6:         // Sixes

                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.SIXESTV.setVisibility(View.VISIBLE);
                if(playerDetail.getBatsman6s() == 0)
                {
                    viewHolder.itemView.setVisibility(View.GONE);
                    viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                break;
            case 7:         // Fours

                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.FOURSTV.setVisibility(View.VISIBLE);
                if(playerDetail.getBatsman4s() == 0)
                {
                    viewHolder.itemView.setVisibility(View.GONE);
                    viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                break;
            case 8:         // Thirties
                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.THIRTYSTV.setVisibility(View.VISIBLE);
                if(playerDetail.getThirtys() == 0)
                {
                    viewHolder.itemView.setVisibility(View.GONE);
                    viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                break;
            // Cases 9 to 12 are bowling rankings: they hide average, runs and innings and show
            // overs, with 9 adding bowling points, 10 wickets, 11 wickets and economy, and 12
            // wickets and dot balls.
            case 9:
                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.RunsTV.setVisibility(View.GONE);
                viewHolder.InningsTV.setVisibility(View.GONE);
                viewHolder.OversTV.setVisibility(View.VISIBLE);
                viewHolder.PointsTV.setVisibility(View.VISIBLE);
                break;
            case 10:
                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.RunsTV.setVisibility(View.GONE);
                viewHolder.InningsTV.setVisibility(View.GONE);
                viewHolder.OversTV.setVisibility(View.VISIBLE);
                viewHolder.WicketsTV.setVisibility(View.VISIBLE);
                break;
            case 11:
                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.RunsTV.setVisibility(View.GONE);
                viewHolder.InningsTV.setVisibility(View.GONE);
                viewHolder.OversTV.setVisibility(View.VISIBLE);
                viewHolder.WicketsTV.setVisibility(View.VISIBLE);
                viewHolder.ERTV.setVisibility(View.VISIBLE);
                break;
            case 12:
                viewHolder.AVGTV.setVisibility(View.GONE);
                viewHolder.RunsTV.setVisibility(View.GONE);
                viewHolder.InningsTV.setVisibility(View.GONE);
                viewHolder.OversTV.setVisibility(View.VISIBLE);
                viewHolder.WicketsTV.setVisibility(View.VISIBLE);
                viewHolder.DotBallsTV.setVisibility(View.VISIBLE);
                break;
        }




    }

    @Override
    public int getItemCount()
    {
        // Counts every player, including rows that the count-based rankings collapse to zero size.
        return playerMasterDetailList.size();
    }

    /**
     * An inner class, so its click listener can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameTV;
        TextView MatchesTV;
        TextView InningsTV;
        TextView RunsTV;
        TextView AVGTV;
        TextView SRTV;
        TextView SIXESTV;
        TextView FOURSTV;
        TextView HUNDREDSTV;
        TextView FIFTYSTV;
        TextView THIRTYSTV;
        TextView PointsTV;
        TextView OversTV;
        TextView WicketsTV;
        TextView DotBallsTV;
        TextView ERTV;
        /**
         * Set on each bind and read only when the row is tapped.
         */
        private PlayerDetail playerDetail;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            nameTV      = itemView.findViewById(R.id.batsmanRecordID);
            MatchesTV   = itemView.findViewById(R.id.matchesRecordID);
            InningsTV   = itemView.findViewById(R.id.inningsRecordID);
            RunsTV      = itemView.findViewById(R.id.runsRecordID);
            AVGTV       = itemView.findViewById(R.id.avgRecordID);
            SRTV        = itemView.findViewById(R.id.srRecordID);
            SIXESTV     = itemView.findViewById(R.id.sixesRecordID);
            FOURSTV     = itemView.findViewById(R.id.foursRecordID);
            HUNDREDSTV  = itemView.findViewById(R.id.hundredRecordID);
            FIFTYSTV    = itemView.findViewById(R.id.fiftyRecordID);
            THIRTYSTV   = itemView.findViewById(R.id.thirtyRecordID);
            PointsTV    = itemView.findViewById(R.id.pointsRecordID);
            OversTV     = itemView.findViewById(R.id.oversRecordID);
            WicketsTV   = itemView.findViewById(R.id.wicketsRecordID);
            DotBallsTV  = itemView.findViewById(R.id.dotBallsRecordID);
            ERTV        = itemView.findViewById(R.id.eRRecordID);

            // Attached once per holder, the listener reads playerDetail at tap time, so it follows
            // whichever player was most recently bound to the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayerDetailsActivity.class);
                    intent.putExtra(MatchUtil.KEY_ID, playerDetail.getPlayer_id());
                    // The new-task flag lets the start succeed even when context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
}
