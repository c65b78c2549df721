/*
 * Shows one side of a scorecard, either batting figures or bowling figures in the same five
 * numeric columns, chosen by whether the side string contains "batting". Each row's name opens the
 * player details screen, and its delete icon asks for confirmation in a yes/no dialog. On yes, the
 * player is removed from the database for that side and then from the shared list, and every row
 * is rebound.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.PlayerDetailsActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;

import java.util.List;

public class ScoreCardListAdapter extends RecyclerView.Adapter<ScoreCardListAdapter.ViewHolder>
{
    /**
     * The caller's list, not a copy; deleting a player removes the entry from it directly.
     */
    private List<PlayerDetail> playerDetailList;
    private Context mContext;
    /**
     * Fixed per adapter; it picks the meaning of the columns in onBindViewHolder and is passed to
     * the database when a player is deleted.
     */
    private String side;

    public ScoreCardListAdapter(Context context, List<PlayerDetail> playerDetailList,String side)
    {
        mContext = context;
        this.playerDetailList = playerDetailList;
        this.side = side;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent without attaching it, so the row keeps the layout params its
        // XML declares.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scorecard_table,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i)
    {
        PlayerDetail playerDetail = playerDetailList.get(i);
        viewHolder.batsmanName.setText(playerDetail.getName());
        // Any side containing "batting" picks the batting columns; every other value, an empty
        // string included, picks bowling. A null side throws here.
        if(side.contains("batting"))
        {
            viewHolder.batsman_runs.setText(Integer.toString(playerDetail.getRuns()));
            viewHolder.batsman_balls.setText(Integer.toString(playerDetail.getBallsFaced()));
            viewHolder.batsman_fours.setText(Integer.toString(playerDetail.getBatsman4s()));
            viewHolder.batsman_sixes.setText(Integer.toString(playerDetail.getBatsman6s()));
            // Strike rate is rounded to one decimal place, so 133.333 shows as 133.3.
            viewHolder.batsman_sr.setText(String.format("%.1f",(playerDetail.getSR())));
            viewHolder.batsman_out_desc.setText(playerDetail.getOut_desc());
        }
        else
        {
            // Bowling side reuses the batting columns for overs, dots, runs given, wickets and economy
            viewHolder.batsman_runs.setText(String.format("%.1f",(playerDetail.getOvers())));
            viewHolder.batsman_balls.setText(Integer.toString(playerDetail.getDotBallsBowled()));
            viewHolder.batsman_fours.setText(Integer.toString(playerDetail.getRunsGiven()));
            viewHolder.batsman_sixes.setText(Integer.toString(playerDetail.getWickets()));
            viewHolder.batsman_sr.setText(String.format("%.1f",playerDetail.getER()));
            // Side is the same for every row, so each holder of a bowling adapter keeps the out
            // description hidden.
            viewHolder.batsman_out_desc.setVisibility(View.GONE);
        }
        viewHolder.playerDetail = playerDetail;
        // The delete dialog hides the icon; a rebound row shows it again.
        viewHolder.delete_item_iv.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return playerDetailList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView batsmanName;
        private TextView batsman_runs;
        private TextView batsman_balls;
        private TextView batsman_fours;
        private TextView batsman_sixes;
        private TextView batsman_sr;
        private TextView batsman_out_desc;
        private ImageView delete_item_iv;
        private PlayerDetail playerDetail;
        /**
         * Each holder builds its own handler with the adapter's context.
         */
        private DatabaseHandler databaseHandler;

        public ViewHolder(View view)
        {
            super(view);
            batsmanName         = view.findViewById(R.id.batsmanTableID);
            batsman_runs        = view.findViewById(R.id.runsTableID);
            batsman_balls       = view.findViewById(R.id.ballsTableID);
            batsman_fours       = view.findViewById(R.id.foursTableID);
            batsman_sixes       = view.findViewById(R.id.sixesTableID);
            batsman_sr          = view.findViewById(R.id.srTableID);
            batsman_out_desc    = view.findViewById(R.id.batsmanOutDesc);
            delete_item_iv      = view.findViewById(R.id.delete_item_iv);
            databaseHandler     = new DatabaseHandler(mContext);

            // Only the name opens player details, for the player stored at the last bind.
            batsmanName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlayerDetailsActivity.class);
                    intent.putExtra(MatchUtil.KEY_ID, playerDetail.getPlayer_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });

            // Returning false leaves long presses unconsumed, so they fall through to the view's
            // default handling.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            delete_item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete_player();
                }
            });
        }

        /**
         * Builds a new dialog on each tap and looks up its buttons in the content view set just
         * before.
         */
        private void delete_player(){
            final Dialog dialog = new Dialog(mContext);
            dialog.setContentView(R.layout.yes_or_no_pop_up);
            dialog.show();
            Button yes_btn = dialog.findViewById(R.id.yes_btn);
            Button no_btn = dialog.findViewById(R.id.no_btn);
            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The database entry is removed first, then the in-memory one. The loop
                    // removes only the first list entry whose id matches this player, and a player
                    // that is not found leaves the list unchanged.
                    databaseHandler.removePlayer(playerDetail.getPlayer_id(),side);
                    for (int i = 0; i < playerDetailList.size(); i++) {
                        if(playerDetailList.get(i).getPlayer_id() == playerDetail.getPlayer_id()){
                            playerDetailList.remove(i);
                            break;
                        }
                    }
                    // Rebinds every row, so rows after the removed one move up and show their new
                    // players.
                    notifyDataSetChanged();
                    dialog.dismiss();
                    // Both buttons hide this holder's delete icon once the dialog closes, until
                    // the row is bound again.
                    delete_item_iv.setVisibility(View.GONE);
                }
            });
            no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    delete_item_iv.setVisibility(View.GONE);
                }
            });
        }
    }
}
