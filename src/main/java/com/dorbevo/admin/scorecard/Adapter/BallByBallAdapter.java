/*
 * Shows a list of CurrentData snapshots as ball-by-ball rows in a RecyclerView. Each bind compares
 * an entry with the one before it. If both overs and this-over text match, the row is hidden. If
 * the this-over text is blank, the row becomes an over summary. Otherwise the latest ball is taken
 * from the space-separated this-over text and sets the wicket, four and six badges and the
 * description. The list and context given to the constructor are read directly by binding, item
 * counting and each new ViewHolder.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.CurrentData;
import com.dorbevo.admin.scorecard.R;

import java.util.List;

public class BallByBallAdapter extends RecyclerView.Adapter<BallByBallAdapter.ViewHolder> {

    /**
     * Read by every ViewHolder when it builds its DatabaseMatchDetails, which is why ViewHolder is
     * an inner class rather than a static one.
     */
    private Context mContext;
    private List<CurrentData> currentDataList;

    /**
     * Keeps the caller's list reference, so binding and getItemCount read whatever that list holds
     * at the time.
     */
    public BallByBallAdapter(List<CurrentData> currentDataList, Context mContext) {
        this.currentDataList = currentDataList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = inflater.inflate(R.layout.ball_by_ball_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CurrentData data = currentDataList.get(position);
        String overs = null, this_over = null;
        // Only rows after the first read the previous entry; at position 0 overs and this_over
        // stay null, but the hide check below tests position > 0 first and never reaches them.
        if (position > 0) {
           CurrentData previous_data = currentDataList.get(position - 1);
           overs = String.valueOf(previous_data.getOVERS());
           this_over = String.valueOf(previous_data.getTHIS_OVER());
        }

        // recycled rows may have been hidden before
        holder.bbb_layout.setVisibility(View.VISIBLE);

        // hide an entry that repeats the previous one
        if (position > 0 && overs.equals(String.valueOf(data.getOVERS())) && data.getTHIS_OVER().equals(this_over)) {
            holder.bbb_layout.setVisibility(View.GONE);

        } else if (data.getTHIS_OVER().trim().equals("")) {
            // Over summary row, for example OVERS 5.0 gives "OVER 5.0", followed by total, both
            // batters with runs(balls) and the last bowler; badges are hidden because no single
            // ball is shown.
            holder.oversTV.setText("OVER " + String.format("%.1f", data.getOVERS()));
            holder.descTV.setText(data.getTOTAL_SCORE() + "\n" + data.getSTRIKER()
                    + "\t\t" + data.getSTRIKER_SCORE() + "(" + data.getSTRIKER_BALLS() + ")"
                    + "\t\t\t\t" + data.getNON_STRIKER() + "\t\t" + data.getNON_STRIKER_SCORE()
                    + "(" + data.getNON_STRIKER_BALLS() + ")" + "\n" + data.getLAST_BOWLER() + "\t\t"
                    + data.getLAST_BOWLER_DATA());
            holder.bbb_layout.setBackgroundColor(Color.parseColor("#829B90"));
            holder.wicketsTV.setVisibility(View.GONE);
            holder.foursTV.setVisibility(View.GONE);
            holder.sixesTV.setVisibility(View.GONE);
        } else {
            // Clears the summary colour that a recycled row may still carry.
            holder.bbb_layout.setBackgroundColor(Color.TRANSPARENT);
            holder.oversTV.setText(String.format("%.1f", data.getOVERS()));
            String this_ball;

            // The last space-separated token is the newest ball: "1 4 W" gives "W", while text
            // without spaces such as "4" is used whole.
            if (data.getTHIS_OVER().contains(" ")) {
                String[] this_overs = data.getTHIS_OVER().split(" ");
                this_ball = this_overs[this_overs.length - 1];
            } else {
                this_ball = data.getTHIS_OVER();
            }

            // Every bind sets each badge and the background, because a recycled row may still show
            // a badge from another ball or the colour of an over summary.
            if (this_ball.contains("W")) {
                holder.wicketsTV.setVisibility(View.VISIBLE);
            } else {
                holder.wicketsTV.setVisibility(View.GONE);
            }

            if (this_ball.contains("4")) {
                holder.foursTV.setVisibility(View.VISIBLE);

            } else {
                holder.foursTV.setVisibility(View.GONE);
            }

            if (this_ball.contains("6")) {
                holder.sixesTV.setVisibility(View.VISIBLE);

            } else {
                holder.sixesTV.setVisibility(View.GONE);
            }

            // Example: this_ball "4" shows the four badge and "summary , 4 runs"; a token
            // containing W shows the wicket badge and OUT!! instead of a run count.
            if (this_ball.contains("W")) {
                holder.descTV.setText(data.getThis_ball_summary() + " , " + "OUT!!");
            } else {
                // A token containing 1, such as "1", gets the singular "run".
                if (this_ball.contains("1")) {
                    holder.descTV.setText(data.getThis_ball_summary() + " , " + this_ball + " run");
                } else {
                    holder.descTV.setText(data.getThis_ball_summary() + " , " + this_ball + " runs");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts hidden rows too; they stay in the list with their layout set to GONE.
        return currentDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView oversTV, foursTV, wicketsTV, sixesTV, descTV;
        private LinearLayout bbb_layout;
        /**
         * Each holder builds its own DatabaseMatchDetails from the adapter's context when it is
         * created.
         */
        private DatabaseMatchDetails databaseMatchDetails = new DatabaseMatchDetails(mContext);

        public ViewHolder(View view) {
            super(view);
            oversTV = view.findViewById(R.id.bbb_overs_TV);
            foursTV = view.findViewById(R.id.bbb_foursTV);
            wicketsTV = view.findViewById(R.id.bbb_wicketsTV);
            descTV = view.findViewById(R.id.bbb_desc_tv);
            sixesTV = view.findViewById(R.id.bbb_sixTV);
            bbb_layout = view.findViewById(R.id.bbb_layout);
        }

    }
}
