/*
 * Lists players by name and lets the user open a player's details, delete a player or rename one.
 * Each holder keeps the PlayerDetail bound to it last, and every listener reads that field, so
 * actions target the row on screen even after recycling. Delete and rename both change the
 * database through the shared helper first. They then change the in-memory list or object and
 * redraw the whole list with notifyDataSetChanged. Rename refuses blank names and names held by
 * another player.
 */
package com.dorbevo.admin.scorecard.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.admin.scorecard.Activities.PlayerDetailsActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseMatchDetails;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.R;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;

import java.util.List;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.ViewHolder> {

    private DatabaseMatchDetails databaseMatchDetails;
    private Context context;
    private List<PlayerDetail> playerDetailList;


    /**
     * The list is kept by reference, so deletions made here also remove items from the caller's
     * list.
     */
    public PlayerListAdapter(Context context, List<PlayerDetail> playerDetailList){
        this.context = context;
        this.playerDetailList = playerDetailList;
        databaseMatchDetails = new DatabaseMatchDetails(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_player,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlayerDetail playerDetail = playerDetailList.get(position);
        holder.playerNameTV.setText(playerDetail.getName());
        // Stored on the holder because the listeners are created once per holder in its
        // constructor and must act on whichever player was bound last.
        holder.playerDetail = playerDetail;

    }

    @Override
    public int getItemCount() {
        return playerDetailList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView playerNameTV;
        private ImageView playerImage;
        private ImageView editPlayerIV;
        private PlayerDetail playerDetail;


        public ViewHolder(View itemView) {
            super(itemView);
            playerNameTV = itemView.findViewById(R.id.playerName);
            editPlayerIV = itemView.findViewById(R.id.editPlayerIV);

            playerNameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayerDetailsActivity.class);
                    intent.putExtra(MatchUtil.KEY_ID,playerDetail.getPlayer_id());
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                    // Activity; the player id travels under MatchUtil.KEY_ID.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            editPlayerIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is anchored to the edit icon and built fresh on each tap.
                    PopupMenu popupMenu = new PopupMenu(context,editPlayerIV);
                    popupMenu.getMenuInflater().inflate(R.menu.edit_player_menu,popupMenu.getMenu());

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                // The check goes by id, as a default player may be renamed:
                                // ids 1 to 4 are the defaults that open a match.
                                case R.id.edit_player_delete:
                                    // the four default players cannot be deleted
                                    if(playerDetail.getPlayer_id() <= 4){

                                        Toast toast = Toast.makeText(context,"default player we cant delete! ", Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER,0,0);
                                        toast.show();
                                    }else {

                                        delete_player();
                                    }
                                    break;
                                case R.id.edit_player_rename:
                                    rename_pop_up();
                                    break;

                            }
                            // Returning true marks every menu item as handled, including ids the
                            // switch does not list.
                            return true;
                        }
                    });
                    popupMenu.show();

                }
            });
        }

        /**
         * Asks for confirmation in a yes/no dialog; only the yes button changes data, and the no
         * button just closes the dialog.
         */
        private void delete_player(){
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.yes_or_no_pop_up);
            dialog.show();

            Button yesBTN, noBTN;
            yesBTN = dialog.findViewById(R.id.yes_btn);
            noBTN = dialog.findViewById(R.id.no_btn);

            yesBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The database row goes first, then the loop removes the first list entry with
                    // the same id and stops. For example, deleting id 7 from a list holding ids 1,
                    // 5, 7, 9 removes index 2 and leaves 1, 5, 9.
                    databaseMatchDetails.deletePlayer(playerDetail.getPlayer_id());
                    for(int i=0;i<playerDetailList.size(); i++){
                        if(playerDetailList.get(i).getPlayer_id() == playerDetail.getPlayer_id()){
                            playerDetailList.remove(i);
                            break;
                        }
                    }
                    // Redrawing every row, rather than signalling one removal, rebinds the rows
                    // after the removed one at their new positions.
                    notifyDataSetChanged();
                    dialog.dismiss();

                }
            });

            noBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        /**
         * Opens a dialog prefilled with the current name and closes it only after a successful
         * rename; on a blank or taken name a toast appears and the dialog stays open for another
         * try.
         */
        private void rename_pop_up(){
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.add_new_player);
            dialog.show();

            final EditText et = dialog.findViewById(R.id.renameId);
            Button okBTN = dialog.findViewById(R.id.okID);
            Button cancelBTN = dialog.findViewById(R.id.cancelID);

            et.setText(playerDetail.getName());

            okBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String newPlayerName = et.getText().toString().trim();
                    // The duplicate check compares trimmed names, ignoring case, against every
                    // other player in the database, so this one may keep its name or change its
                    // case.
                    List<String> playerlist = databaseMatchDetails.getAllPlayerNames();
                    boolean playerExist = false;
                    for(String player : playerlist){
                        // Worked case: renaming "Sam" to "ravi" while "Ravi" exists matches "Ravi"
                        // ignoring case, and since "Ravi" differs from "Sam" it flags a duplicate;
                        // renaming "Sam" to "SAM" matches only "Sam" itself, which the second test
                        // skips.
                        if(player.trim().equalsIgnoreCase(newPlayerName) && !player.equals(playerDetail.getName())){
                            playerExist = true;
                            break;
                        }
                    }


                    // A name of only spaces is already empty after the earlier trim, so it lands
                    // here and nothing is saved.
                    if(newPlayerName == null || newPlayerName.trim().equals("")){
                        Toast.makeText(context, "Player name is required", Toast.LENGTH_SHORT).show();


                    }else {
                        if(!playerExist) {
                            // Stores the trimmed name the checks used. This object is the same one
                            // held in the list, so the redraw shows the new name.
                            playerDetail.setName(newPlayerName);
                            // The update is keyed by the unchanged player id and passes the whole
                            // PlayerDetail, now holding the new name.
                            databaseMatchDetails.updatePlayerDetail(playerDetail.getPlayer_id(), playerDetail);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }else {
                            Toast.makeText(context, newPlayerName + " already exist", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            cancelBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

}
