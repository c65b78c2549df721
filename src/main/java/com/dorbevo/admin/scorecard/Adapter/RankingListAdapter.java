/*
 * Lists ranking names from a string array, one per row, and opens the ranking details screen for
 * the name that is tapped.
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

import com.dorbevo.admin.scorecard.Activities.RankingDetailsActivity;
import com.dorbevo.admin.scorecard.R;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.ViewHolder>
{
    private Context context;
    /**
     * Held as passed in; its length is the row count.
     */
    private String[] rankingListArray;

    public RankingListAdapter(Context context, String[] rankingListArray)
    {
        this.context = context;
        this.rankingListArray = rankingListArray;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ranking_points_layout,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i)
    {
        viewHolder.RankingItemTV.setText(rankingListArray[i]);
    }

    @Override
    public int getItemCount()
    {
        return rankingListArray.length;
    }

    public class ViewHolder  extends RecyclerView.ViewHolder
    {
        TextView RankingItemTV;


        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            RankingItemTV       = itemView.findViewById(R.id.RankingItemTV);

            RankingItemTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, RankingDetailsActivity.class);
                    // The new-task flag lets a non-Activity context start the screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The displayed text itself, not the row position, is sent under RANKING_TYPE,
                    // so changing a label changes what the details screen receives.
                    intent.putExtra("RANKING_TYPE",RankingItemTV.getText().toString());
                    context.startActivity(intent);
                }
            });
        }
    }
}
