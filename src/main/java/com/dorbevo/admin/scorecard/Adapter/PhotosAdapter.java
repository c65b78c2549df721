/*
 * Shows captured images from local file paths and opens a tapped image in an external viewer.
 * Binding copies the item's path into its holder and has Picasso load it from a file URI. The
 * holder's click listener later reads that same field, so the viewer gets the image the row
 * currently shows. Before any of this, the constructor replaces the process's StrictMode VM policy
 * with an empty one.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Model.MomentsItem;
import com.dorbevo.admin.scorecard.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder>{

    private List<MomentsItem> momentsItemList;
    private Context context;

    public PhotosAdapter(Context context, List<MomentsItem> momentsItemList) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        this.context=context;
        this.momentsItemList=momentsItemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moments_card_layout,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        MomentsItem momentsItem = momentsItemList.get(i);
        viewHolder.imageURL = momentsItem.getImage_URL();
        viewHolder.imageDate = momentsItem.getImageDate();
        viewHolder.comments = momentsItem.getComments();
        viewHolder.likes = momentsItem.getLikes();
        viewHolder.momentsItem = momentsItem;
        Picasso.with(context)
                .load("file://"+viewHolder.imageURL)
                .placeholder(android.R.drawable.ic_btn_speak_now)
                .config(Bitmap.Config.RGB_565)
                .fit()
                .into(viewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return momentsItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder

    {
        private ImageView imageView;
        private String imageURL,imageDate,comments,likes;
        private ImageButton likesBtn,commentsBtn,shareBtn;

        private MomentsItem momentsItem;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageCaptureView);
            likesBtn = itemView.findViewById(R.id.likeBtn);
            commentsBtn = itemView.findViewById(R.id.commentBtn);
            shareBtn = itemView.findViewById(R.id.shareBtn);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    File file = new File(imageURL);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.fromFile(file);
                    intent.setDataAndType(uri, "image/jpeg");
                    // In split-screen mode, FLAG_ACTIVITY_LAUNCH_ADJACENT asks the system to open
                    // the viewer beside this app.
                    intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                    context.startActivity(intent);
                }
            });
        }
    }
}
