/*
 * Shows one match player's statistics, and the points each one earns, in a bottom sheet.
 * onCreateView loads the player named by the "playerID" argument from DatabaseHandler.
 * initialiseData then copies the player's counts into fields, works out the milestone flags and
 * reads the point values from MainActivity.getPointSystemFromSP. updateWindowView must run after
 * it, since it reads those fields to fill each stat row and each points row. The total it shows is
 * the sum of the points rows' texts, which replaces the total initialiseData computed.
 */
package com.dorbevo.admin.scorecard.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorbevo.admin.scorecard.Activities.MainActivity;
import com.dorbevo.admin.scorecard.Data.DatabaseHandler;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.Model.PointSystem;
import com.dorbevo.admin.scorecard.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Locale;

public class PlayerPointsBottomSheetDialog extends BottomSheetDialogFragment {
    private PlayerDetail playerDetail;
    private TextView playerNameTV,totalPointsTV;
    private DatabaseHandler databaseHandler;
    private TextView runsTV,foursTV,sixesTV,srTV,fiftyTV,thirtyTV,hundredTV,duckTV,wktsTV,dotsTV,erTV,runoutTV,catchesTV;

    private Button closeBtn;
    private int runs,ballsFaced,dots;
    private double sr,er;
    /**
     * Point values read from the point-system list. initialiseData sets the bonus values to zero
     * when the player has not earned them.
     */
    private double runP,foursP,sixesP,fiftyP,hundradP,duckP,wktP,foutWktP,fiveWktP,dotBallsP,erP,catchP,runoutP,erThreeP,erEightP,srAboveP,srBelowP,srP,thirtyP;
    /**
     * The milestone flags fifty, hundred, thirty and duck are each 0 or 1; the others are counts
     * from PlayerDetail.
     */
    private int fours,sixes,fifty,hundred,duck,wkts,runout, catches,thirty;
    private TextView runsPTTV,foursPTTV,sixesPTTV,srPTTV,fiftyPTTV,thirtyPTTV,hundredPTTV,duckPTTV,wktsPTTV,dotsPTTV,erPTTV,runoutPTTV,catchesPTTV;
    double totalPoints;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        databaseHandler =new DatabaseHandler(getActivity());
        Bundle bundle=getArguments();
        // getArguments must return a Bundle. Bundle.getInt gives 0 when "playerID" is absent.
        int matchPlayerID=bundle.getInt("playerID");
        playerDetail=databaseHandler.getMatchPlayerDetail(matchPlayerID);
        View view = inflater.inflate(R.layout.player_points_details_popup, container, false);
          initialiseData();
        updateWindowView(view);
            return view;
        }

        private void initialiseData(){
            //match Total PlayerDetails
            runs=playerDetail.getRuns();
            ballsFaced=playerDetail.getBallsFaced();
            fours=playerDetail.getBatsman4s();
            sixes=playerDetail.getBatsman6s();
            sr=playerDetail.getSR();
            //check for fifty,hundred,thirty
            if(playerDetail.getRuns() >= 50 && playerDetail.getRuns()<100) { fifty=1;hundred=0;thirty=0;}
            else if(playerDetail.getRuns() >= 30 && playerDetail.getRuns()<50) {  fifty=0;hundred=0;thirty=1;}
            else if(playerDetail.getRuns() >= 100) { fifty=0;hundred=1;thirty=0; }
            else { fifty=0;hundred=0;thirty=0; }

            // A duck needs 0 runs and an out description that is not null, not blank, not "not
            // out" in any case, and not exactly "Retired" after trimming. So 0 runs with "run out"
            // gives 1, while 0 runs not out gives 0.
            if(runs==0 && (playerDetail.getOut_desc()!=null && !playerDetail.getOut_desc().equalsIgnoreCase("not out") && !playerDetail.getOut_desc().trim().equals("")) && !playerDetail.getOut_desc().trim().equals("Retired")){duck=1;} else{duck=0;};
            wkts=playerDetail.getWickets();
            dots=playerDetail.getDotBallsBowled();
            er=playerDetail.getER();
            catches=playerDetail.getCatches();
            runout=playerDetail.getRunouts();

            //Get Points from Point system And Initialise
            List<PointSystem> pointSystemList=MainActivity.getPointSystemFromSP();
            runP=Double.parseDouble(pointSystemList.get(0).getPointValue());
            foursP=Double.parseDouble(pointSystemList.get(1).getPointValue());
            sixesP=Double.parseDouble(pointSystemList.get(2).getPointValue());
            fiftyP=Double.parseDouble(pointSystemList.get(3).getPointValue());
            hundradP=Double.parseDouble(pointSystemList.get(4).getPointValue());
            duckP=Double.parseDouble(pointSystemList.get(5).getPointValue());
            wktP=Double.parseDouble(pointSystemList.get(6).getPointValue());
            foutWktP=Double.parseDouble(pointSystemList.get(7).getPointValue());
            fiveWktP=Double.parseDouble(pointSystemList.get(8).getPointValue());
            dotBallsP=Double.parseDouble(pointSystemList.get(9).getPointValue());
            catchP=Double.parseDouble(pointSystemList.get(10).getPointValue());
            runoutP=Double.parseDouble(pointSystemList.get(11).getPointValue());
            erThreeP=Double.parseDouble(pointSystemList.get(12).getPointValue());
            erEightP=Double.parseDouble(pointSystemList.get(13).getPointValue());
            srAboveP=Double.parseDouble(pointSystemList.get(14).getPointValue());
            srBelowP=Double.parseDouble(pointSystemList.get(15).getPointValue());
            thirtyP=Double.parseDouble(pointSystemList.get(16).getPointValue());

            //verify for sr

            //if balls faced >10 than only given sr point
            if(ballsFaced>10){
                if(sr > 150) {
                    srP=srAboveP;
                }
                else if(sr<50){
                    srP=srBelowP;
                }

            }else{
                srP=0;
            }

            //verify for fifty
            if(runs>=50 && runs<100 ) {
            }
            else{
                fiftyP=0;
            }
            //verify for hundred
            if(runs>=100 ) {
            }
            else{
                hundradP=0;
            }

            if(runs >= 30 && runs<50){
            }else{
                thirtyP=0;
            }
            // Same duck test as in the flags above; when it fails, duckP becomes 0.
            if(runs==0 && (playerDetail.getOut_desc()!=null && !playerDetail.getOut_desc().equalsIgnoreCase("not out") && !playerDetail.getOut_desc().trim().equals("")) && !playerDetail.getOut_desc().trim().equals("Retired")){

            }else{
                duckP=0;
            }
            // The economy bonus needs overs above 1.4, so 1.4 itself gets nothing and 1.5
            // qualifies. Below 3.0 takes index 12, above 8.0 takes index 13, and 3.0 to 8.0
            // inclusive give 0.
            if(er <3.0  && playerDetail.getOvers()>1.4){
                erP=erThreeP;
            }
            else if(er>8.0  && playerDetail.getOvers()>1.4){
                erP=erEightP;
            }
            else{
                erP=0;
            }
            //verify for player static points
            totalPoints=((runs*runP) + (fours*foursP) + (sixes*sixesP) + (srP)+(thirtyP) + fiftyP + hundradP + (duckP) + (wkts*wktP) + (dots*dotBallsP) + (erP) + (runout*runoutP) + (catches*catchP));


        }
        /**
         * Each stat row shows the raw value and each points row the points earned. The total is
         * then rebuilt from the points rows' texts.
         */
        private void updateWindowView(View view) {
            //PlayerDetails type fixed point
            playerNameTV=view.findViewById(R.id.playerNameTV);
            //Set Total Points.
            totalPointsTV=view.findViewById(R.id.totalPointsTV);
            closeBtn=view.findViewById(R.id.closeBTN);
            // The close button only dismisses the sheet; nothing is written back.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });


            //initialise variables
            runsTV=view.findViewById(R.id.RunsScoreTV);
            foursTV=view.findViewById(R.id.foursScoreTV);
            sixesTV=view.findViewById(R.id.sixesScoreTV);
            srTV=view.findViewById(R.id.SRScoreTV);
            fiftyTV=view.findViewById(R.id.fiftyScoreTV);
            thirtyTV=view.findViewById(R.id.thirtyScoreTV);
            hundredTV=view.findViewById(R.id.hundradScoreTV);
            duckTV=view.findViewById(R.id.duckScoreTV);
            wktsTV=view.findViewById(R.id.wicketsScoreTV);
            dotsTV=view.findViewById(R.id.dotballsScoreTV);
            erTV=view.findViewById(R.id.ERScoreTV);
            runoutTV=view.findViewById(R.id.runoutScoreTV);
            catchesTV=view.findViewById(R.id.catchScoreTV);

            //initialise Points Variables
            runsPTTV=view.findViewById(R.id.RunsPointsTV);
            foursPTTV=view.findViewById(R.id.foursPointsTV);
            sixesPTTV=view.findViewById(R.id.sixesPointsTV);
            srPTTV=view.findViewById(R.id.SRPointsTV);
            fiftyPTTV=view.findViewById(R.id.fiftyPoitnsTv);
            thirtyPTTV=view.findViewById(R.id.thirtyPointsTV);
            hundredPTTV=view.findViewById(R.id.hundradPointsTV);
            duckPTTV=view.findViewById(R.id.duckPointsTV);
            wktsPTTV=view.findViewById(R.id.wicketsPointsTV);
            dotsPTTV=view.findViewById(R.id.dotballsPointsTV);
            erPTTV=view.findViewById(R.id.ERPointsTV);
            runoutPTTV=view.findViewById(R.id.runOutPointsTV);
            catchesPTTV=view.findViewById(R.id.catchPointsTV);
            //Set PlayerDetails fixed values
            playerNameTV.setText(playerDetail.getName());

            runsTV.setText(String.valueOf(runs));
            foursTV.setText(String.valueOf(fours));
            sixesTV.setText(String.valueOf(sixes));
            srTV.setText(String.valueOf(sr));
            fiftyTV.setText(String.valueOf(fifty));
            thirtyTV.setText(String.valueOf(thirty));
            hundredTV.setText(String.valueOf(hundred));
            duckTV.setText(String.valueOf(duck));
            wktsTV.setText(String.valueOf(wkts));
            dotsTV.setText(String.valueOf(dots));
            erTV.setText(String.valueOf(er));
            runoutTV.setText(String.valueOf(runout));
            catchesTV.setText(String.valueOf(catches));
            //Set all Points Values
            runsPTTV.setText(String.format(Locale.US,"%.2f",(runs *runP)));
            foursPTTV.setText(String.format(Locale.US,"%.2f",(fours *foursP)));
            sixesPTTV.setText(String.format(Locale.US,"%.2f",(sixes *sixesP)));
            // Bonus rows repeat the conditions from initialiseData and show the value with
            // String.valueOf, such as 6.0 as "6.0", or "0" when it is not earned.
            if(sr > 150 && ballsFaced >10) {
                srPTTV.setText(String.valueOf( srAboveP));
            }
            else if(sr<50  && ballsFaced >10){
                srPTTV.setText(String.valueOf(srBelowP));
            }else{
                srPTTV.setText("0");
            }

            if(runs>=50 && runs<100) {
                fiftyPTTV.setText(String.valueOf(fiftyP ));
            }
            else{
                fiftyPTTV.setText("0");
            }

            if(runs>=100) {
                hundredPTTV.setText(String.valueOf(hundradP));
            }
            else{
                hundredPTTV.setText("0");
            }

            if(runs >= 30 && runs<50){
                thirtyPTTV.setText(String.valueOf(thirtyP ));
            }else{
                thirtyPTTV.setText("0");
            }
            // Only runs is tested here, but initialiseData already set duckP to 0 unless the
            // player was out for 0, so a not-out 0 shows 0.0.
            if(runs==0 ){
                duckPTTV.setText(String.valueOf(duckP));

            }else{
                duckPTTV.setText("0");
            }
            wktsPTTV.setText(String.format(Locale.US,"%.2f",(wkts *wktP)));
            dotsPTTV.setText(String.format(Locale.US,"%.2f",(dots *dotBallsP)));

            if(er <3.0  && playerDetail.getOvers()>1.4){
                erPTTV.setText(String.valueOf( erThreeP));
            }
            else if(er>8.0  && playerDetail.getOvers()>1.4){
                erPTTV.setText(String.valueOf(erEightP));
            }
            else{
                erPTTV.setText("0");
            }

            runoutPTTV.setText(String.format(Locale.US,"%.2f",(runout *runoutP)));
            catchesPTTV.setText(String.format(Locale.US,"%.2f",(catches *catchP)));
            //Calculate and Set total Points.
            totalPoints=(
                            Double.parseDouble(runsPTTV.getText().toString())
                            + Double.parseDouble(foursPTTV.getText().toString())
                            + Double.parseDouble(sixesPTTV.getText().toString())
                            + Double.parseDouble(srPTTV.getText().toString())
                            + Double.parseDouble(thirtyPTTV.getText().toString())
                            + Double.parseDouble(fiftyPTTV.getText().toString())
                            + Double.parseDouble(hundredPTTV.getText().toString())
                            + Double.parseDouble(duckPTTV.getText().toString())
                            + Double.parseDouble(wktsPTTV.getText().toString())
                            + Double.parseDouble(dotsPTTV.getText().toString())
                            + Double.parseDouble(erPTTV.getText().toString())
                            + Double.parseDouble(runoutPTTV.getText().toString())
                            + Double.parseDouble(catchesPTTV.getText().toString())
            );
            // totalPoints is the sum of the texts shown above, parsed back with
            // Double.parseDouble, so each row is formatted as a plain decimal in any locale. For
            // example, rows 12.50 and 3.00 give 15.50.
            totalPointsTV.setText(String.format("%.2f",totalPoints));


        }
}
