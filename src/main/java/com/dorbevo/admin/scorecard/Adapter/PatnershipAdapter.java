/*
 * Shows one row per partnership between two batsmen, listing both names, each batsman's runs and
 * balls within the stand, and the partnership total. The list is held by reference from the caller
 * and read again on each bind. Names are not stored in the partnership. They are looked up by
 * batsman id through a database helper built from the adapter's context.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.Patnership;
import com.dorbevo.admin.scorecard.R;

import java.util.List;

public class PatnershipAdapter extends RecyclerView.Adapter<PatnershipAdapter.ViewHolder> {

    private Context context;
    private List<Patnership> patnershipList;
    private DatabaseMatchDetails databaseMatchDetails;

    public PatnershipAdapter(Context context, List<Patnership> patnershipList) {
        this.context=context;
        this.patnershipList=patnershipList;
        // The helper is created once per adapter and reused for every row's name lookups.
        databaseMatchDetails = new DatabaseMatchDetails(context);
    }

    @Override
    public PatnershipAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.patnershiplayout,null);
        return new PatnershipAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PatnershipAdapter.ViewHolder holder, int position) {

        Patnership patnership = patnershipList.get(position);
        // Two lookups run on every bind, one per batsman id, so the name shown is whatever the
        // helper returns at that moment rather than a copy held by the partnership.
        String player1Name = databaseMatchDetails.getPlayerDetail(patnership.getBatsman1ID()).getName();
        String player2Name = databaseMatchDetails.getPlayerDetail(patnership.getBatsman2ID()).getName();
        holder.batsman1TV.setText(player1Name);
        holder.batsman2TV.setText(player2Name);
        // Each figure is written as runs followed by balls in brackets: 34 runs off 27 balls gives
        // "34(27)".
        holder.batsman1PatnershipTV.setText(String.valueOf(patnership.getBatsman1Runs())+"("+String.valueOf(patnership.getBatsman1Balls())+")");
        holder.batsman2PatnershipTV.setText(String.valueOf(patnership.getBatsman2Runs())+"("+String.valueOf(patnership.getBatsman2Balls())+")");
        holder.patnershipTV.setText(String.valueOf(patnership.getPatnershipRuns())+"("+String.valueOf(patnership.getPatnershipBalls())+")");
    }

    @Override
    public int getItemCount() {
        return patnershipList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView patnershipTV, batsman1TV, batsman2TV, batsman1PatnershipTV, batsman2PatnershipTV;
        public ViewHolder(View view) {
            super(view);
            batsman1TV = view.findViewById(R.id.batsman1Id);
            batsman2TV = view.findViewById(R.id.batsman2Id);
            batsman1PatnershipTV = view.findViewById(R.id.batsman1patnership);
            batsman2PatnershipTV = view.findViewById(R.id.batsman2patnership);
            patnershipTV = view.findViewById(R.id.patnershipScoreTV);
        }
    }

}
