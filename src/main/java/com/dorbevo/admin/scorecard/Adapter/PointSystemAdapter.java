/*
 * Fills a list with one row per point rule, showing its description and its value, coloured by
 * sign. getView reuses recycled row views and caches their child views in a ViewHolder stored as
 * the view's tag. The adapter is also a click listener that shows a rule's description and value
 * in a toast.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbevo.admin.scorecard.Model.PointSystem;
import com.dorbevo.admin.scorecard.R;

import java.util.ArrayList;
import java.util.List;

public class PointSystemAdapter extends ArrayAdapter<PointSystem> implements View.OnClickListener {

    private List<PointSystem> pointSystemList;
    private List<View> updateView = new ArrayList<>();
    private Context mcontext;

    public PointSystemAdapter(Context context, List<PointSystem> dataSet) {
        super(context, R.layout.points_system_layout, dataSet);
        this.mcontext =context;
        this.pointSystemList = dataSet;

    }

    /**
     * Expects the clicked view's tag to hold the row position as an Integer, and acts only when
     * the view's id is R.id.pointSystemLayout.
     */
    @Override
    public void onClick(View view) {

        PointSystem function_point = getItem((int) view.getTag());

        switch (view.getId())
        {
            case R.id.pointSystemLayout:
                Toast.makeText(view.getContext(), function_point.getPointDesc()+" " + function_point.getPointValue(), Toast.LENGTH_LONG).show();

        }
    }

    private class ViewHolder {
        TextView pointDesc;
        TextView pointSystemTV;
        EditText pointSystemET;

    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        PointSystem pointSystem = getItem(i);

        ViewHolder viewHolder;
        final View result;

        // A null convertView means no row to recycle, so one is inflated and its child lookups
        // cached; otherwise the cached holder is read back from the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.points_system_layout,null,true);

            viewHolder.pointDesc = convertView.findViewById(R.id.pointsDesc);
            viewHolder.pointSystemTV = convertView.findViewById(R.id.pointsTV);
            viewHolder.pointSystemET = convertView.findViewById(R.id.pointsET);

            result=convertView;
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
            result=convertView;
        }

        viewHolder.pointDesc.setText(pointSystem.getPointDesc());
        // The value is text: it is shown as stored, then parsed by the check below, where "-5"
        // gives -5.0 and takes the red branch while "0" takes green; text that is not a number
        // throws NumberFormatException. Both branches set a color, so a recycled row never keeps
        // the previous row's color.
        viewHolder.pointSystemTV.setText(pointSystem.getPointValue());

        // negative point values are shown in red, the rest in green
        if(Double.parseDouble(pointSystem.getPointValue())<0){
            viewHolder.pointSystemTV.setTextColor(Color.RED);
        }else {
            viewHolder.pointSystemTV.setTextColor(Color.rgb(45, 136, 45));

        }

        return result;
    }



}
