/*
 * Keeps the state of one cricket match being scored in a local SQLite database. It holds key/value
 * match settings, a batting card and a bowling card per team, a merged per-player table, per-team
 * partnership rows, a snapshot row for each recorded ball, and a separate table of image entries.
 * Writers insert or update card rows, and updatePlayerDetail then copies the same figures into
 * players_match_details, setting a player's total there to the sum of their batting-card and
 * bowling-card points. The newest ball or partnership row, picked by highest id, counts as the
 * current state, and deleting it makes the previous one current. Query failures inside read
 * methods are logged and yield empty, default or partly filled results instead of exceptions.
 */
package com.dorbevo.admin.scorecard.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;
import android.util.Log;

import com.dorbevo.admin.scorecard.Model.CurrentData;
import com.dorbevo.admin.scorecard.Model.MatchItem;
import com.dorbevo.admin.scorecard.Model.MomentsItem;
import com.dorbevo.admin.scorecard.Model.Patnership;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One helper instance serves every table. Each method asks SQLiteOpenHelper for the database
 * again, which hands back the same open connection, and no method here closes it, so cursors are
 * the only resources these methods release.
 */
public class DatabaseHandler extends SQLiteOpenHelper{
    /**
     * Schema version passed to SQLiteOpenHelper. Raising it makes the framework call onUpgrade on
     * existing installs, which drops and recreates every table, so all stored match, ball and
     * image data is lost.
     */
    private static final int DATABASE_VERSION = 7;
    /**
     * Kept only so replacePlayerDetail can open a DatabaseMatchDetails with the same context.
     */
    private Context mContext;
    public List<MatchItem> matchItemList;
    /**
     * Created afresh on each replacePlayerDetail call and used there to look up the incoming
     * player; it stays null until that method first runs.
     */
    private DatabaseMatchDetails databaseMatchDetails;

    /**
     * The database file name comes from Util.getDatabaseName(), and a null cursor factory selects
     * the default cursors. Nothing is opened here; onCreate or onUpgrade runs on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHandler(Context context) {
        super(context, Util.getDatabaseName(), null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Runs when the database file is first created, and again from onUpgrade. Every table has an
     * INTEGER PRIMARY KEY that SQLite fills in on insert, so the insert methods never supply ids
     * and ascending id order is insertion order. Column names come from Util and MatchUtil
     * constants, but several queries below spell out id and player_id literally, so those
     * constants must keep producing exactly those names.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Generic name/value store for match settings: setMatchdetails inserts, updateMatchdetails
        // rewrites by name and getMatchdetails reads by name. Nothing makes the name column
        // unique.
        db.execSQL("CREATE TABLE matches_details("
                + Util.KEY_ID + " INTEGER PRIMARY KEY, "
                + Util.KEY_NAME + " TEXT, "
                + Util.KEY_VALUE + " TEXT);");
       // Batting card for team 1; team2_batting_card below has the same columns. The player id
       // column is declared TEXT, so integer ids are stored as text. Lookups written as WHERE
       // player_id = n still match, because SQLite applies the column's TEXT affinity to the
       // numeric literal before comparing, and getInt turns the stored digits back into a number.
       db.execSQL ("CREATE TABLE team1_batting_card("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_PLAYER_NAME + " TEXT, "
                + MatchUtil.KEY_PLAYER_ID + " TEXT, "
                + MatchUtil.KEY_PLAYER_SCORE + " INTEGER, "
                + MatchUtil.KEY_PLAYER_BALLS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_FOURS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_SIXES + " INTEGER, "
                + MatchUtil.KEY_PLAYER_SR + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_TOTAL_POINTS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_OUT_DESC + " TEXT );");
        db.execSQL("CREATE TABLE team2_batting_card("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_PLAYER_NAME + " TEXT, "
                + MatchUtil.KEY_PLAYER_ID + " TEXT, "
                + MatchUtil.KEY_PLAYER_SCORE + " INTEGER, "
                + MatchUtil.KEY_PLAYER_BALLS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_FOURS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_SIXES + " INTEGER, "
                + MatchUtil.KEY_PLAYER_SR + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_TOTAL_POINTS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_OUT_DESC + " TEXT );");
        // Bowling card for team 1, mirrored by team2_bowling_card. Overs and the ER column are
        // DOUBLE and, like every figure in these tables, hold whatever the caller put into the
        // PlayerDetail; no value is derived in SQL.
        db.execSQL("CREATE TABLE team1_bowling_card("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_PLAYER_NAME + " TEXT, "
                + MatchUtil.KEY_PLAYER_ID + " TEXT, "
                + MatchUtil.KEY_PLAYER_OVERS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED + " INTEGER, "
                + MatchUtil.KEY_PLAYER_WICKETS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_RUNS_GIVEN + " INTEGER, "
                + MatchUtil.KEY_PLAYER_TOTAL_POINTS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_ER + " DOUBLE);");
        db.execSQL("CREATE TABLE team2_bowling_card("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_PLAYER_NAME + " TEXT, "
                + MatchUtil.KEY_PLAYER_ID + " TEXT, "
                + MatchUtil.KEY_PLAYER_OVERS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED + " INTEGER, "
                + MatchUtil.KEY_PLAYER_WICKETS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_RUNS_GIVEN + " INTEGER, "
                + MatchUtil.KEY_PLAYER_TOTAL_POINTS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_ER + " DOUBLE);");
       // One row per player across both teams, with batting and bowling columns side by side.
       // addMatchPlayer creates the row, updatePlayerDetail copies card figures into it and
       // replaces its total points with the player's combined card points, and getMatchPlayerList
       // and getMatchPlayerDetail read it.
       db.execSQL( "CREATE TABLE players_match_details("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_PLAYER_NAME + " TEXT, "
                + MatchUtil.KEY_PLAYER_ID + " TEXT, "
                + MatchUtil.KEY_PLAYER_SCORE + " INTEGER, "
                + MatchUtil.KEY_PLAYER_BALLS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_FOURS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_SIXES + " INTEGER, "
                + MatchUtil.KEY_PLAYER_SR + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_OUT_DESC + " TEXT, "
                + MatchUtil.KEY_PLAYER_OVERS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED + " INTEGER, "
                + MatchUtil.KEY_PLAYER_WICKETS + " INTEGER, "
                + MatchUtil.KEY_PLAYER_RUNS_GIVEN + " INTEGER, "
                + MatchUtil.KEY_PLAYER_TOTAL_POINTS + " DOUBLE, "
                + MatchUtil.KEY_PLAYER_ER + " DOUBLE);");
         // Partnership history for team 1, mirrored by team2_patnership, one row per partnership
         // in id order. The highest id is the current partnership for getCurrentPatnership. Here
         // the batsman id columns are INTEGER, unlike the TEXT player id columns of the cards.
         db.execSQL("CREATE TABLE team1_patnership("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_BATSMAN1RUNS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2RUNS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN1BALLS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2BALLS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN1_ID + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2_ID + " INTEGER, "
                + MatchUtil.KEY_PATNERSHIP_RUNS + " INTEGER, "
                + MatchUtil.KEY_PATNERSHIP_BALLS + " INTEGER, "
                + MatchUtil.KEY_PATNERSHIP_FOW + " TEXT);");
        db.execSQL("CREATE TABLE team2_patnership("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_BATSMAN1RUNS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2RUNS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN1BALLS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2BALLS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN1_ID + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2_ID + " INTEGER, "
                + MatchUtil.KEY_PATNERSHIP_RUNS + " INTEGER, "
                + MatchUtil.KEY_PATNERSHIP_BALLS + " INTEGER, "
                + MatchUtil.KEY_PATNERSHIP_FOW + " TEXT);");
       // One snapshot row per recorded ball, written by addBallBYBallData. Besides ids and figures
       // for striker, non-striker, bowler and previous bowler, it stores display strings such as
       // team score, partnership, FOW and this over, plus extras totals and the innings number.
       // The latest row alone is what getCurrentDATA rebuilds, and deleting it makes the previous
       // ball's snapshot current.
       db.execSQL("CREATE TABLE ball_by_ball_data("
                + MatchUtil.KEY_ID + " INTEGER PRIMARY KEY, "
                + MatchUtil.KEY_STRIKER_ID + " INTEGER, "
                + MatchUtil.KEY_NON_STRIKER_ID + " INTEGER, "
                + MatchUtil.KEY_BOWLER_ID + " INTEGER, "
                + MatchUtil.KEY_LAST_BOWLER_ID + " INTEGER, "
                + MatchUtil.KEY_OVERS + " DOUBLE, "
                + MatchUtil.KEY_STRIKER + " TEXT, "
                + MatchUtil.KEY_STRIKER_SCORE + " INTEGER, "
                + MatchUtil.KEY_STRIKER_BALLS + " INTEGER, "
                + MatchUtil.KEY_NON_STRIKER + " TEXT, "
                + MatchUtil.KEY_EXTRA + " TEXT, "
                + MatchUtil.KEY_NON_STRIKER_SCORE + " INTEGER, "
                + MatchUtil.KEY_NON_STRIKER_BALLS + " INTEGER, "
                + MatchUtil.KEY_BOWLER + " TEXT, "
                + MatchUtil.KEY_BOWLER_DATA + " TEXT, "
                + MatchUtil.KEY_LAST_BOWLER + " TEXT, "
                + MatchUtil.KEY_LAST_BOWLER_DATA + " TEXT, "
                + MatchUtil.KEY_TEAM_SCORE + " TEXT, "
                + MatchUtil.KEY_PATNERSHIP + " TEXT, "
                + MatchUtil.KEY_FOW1 + " TEXT, "
                + MatchUtil.KEY_FOW2 + " TEXT, "
                + MatchUtil.KEY_CURRENT_INNINGS + " INTEGER, "
                + MatchUtil.KEY_STRIKER_FOURS + " INTEGER, "
                + MatchUtil.KEY_STRIKER_SIXS + " INTEGER, "
                + MatchUtil.KEY_NON_STRIKER_FOURS + " INTEGER, "
                + MatchUtil.KEY_NON_STRIKER_SIXS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN1_NAME + " TEXT, "
                + MatchUtil.KEY_BATSMAN1RUNS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN1BALLS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2_NAME + " TEXT, "
                + MatchUtil.KEY_BATSMAN2RUNS + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2BALLS + " INTEGER, "
                + MatchUtil.KEY_WIDE_SCORE + " INTEGER, "
                + MatchUtil.KEY_NOBALL_SCORE + " INTEGER, "
                + MatchUtil.KEY_BYES_SCORE + " INTEGER, "
                + MatchUtil.KEY_LBYES_SCORE + " INTEGER, "
                + MatchUtil.KEY_EXTRAS_SCORE + " INTEGER, "
                + MatchUtil.KEY_BATSMAN1_PATNERSHIP_ID + " INTEGER, "
                + MatchUtil.KEY_BATSMAN2_PATNERSHIP_ID + " INTEGER, "
                + MatchUtil.KEY_THIS_BALL_NEW_PLAYERS + " TEXT, "
                + MatchUtil.KEY_THIS_BALL_SUMMARY + " TEXT, "
                + MatchUtil.KEY_THIS_OVER + " TEXT);");
       // Image entries, independent of the match tables. The date column is declared LONG, which
       // under SQLite's affinity rules gives NUMERIC affinity, so the values getMomentsList reads
       // with getLong and treats as milliseconds stay integers. Likes and comments are TEXT.
       db.execSQL("CREATE TABLE moments_table("
                + Util.KEY_ID + " INTEGER PRIMARY KEY, "
               + "moments_image_url TEXT, "
               + "moments_image_date LONG, "
               + "moments_image_likes TEXT, "
               + "moments_image_comments TEXT );");
    }

    /**
     * Discards rather than migrates: every table is dropped and rebuilt through onCreate whatever
     * the old and new version numbers are, so any upgrade empties the database. IF EXISTS keeps a
     * drop from failing when that table is absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS matches_details");
        db.execSQL("DROP TABLE IF EXISTS team1_batting_card");
        db.execSQL("DROP TABLE IF EXISTS team2_batting_card");
        db.execSQL("DROP TABLE IF EXISTS team1_bowling_card");
        db.execSQL("DROP TABLE IF EXISTS team2_bowling_card" );
        db.execSQL("DROP TABLE IF EXISTS ball_by_ball_data");
        db.execSQL("DROP TABLE IF EXISTS team1_patnership");
        db.execSQL("DROP TABLE IF EXISTS team2_patnership");
        db.execSQL("DROP TABLE IF EXISTS players_match_details");
        db.execSQL("DROP TABLE IF EXISTS moments_table");
        // Must follow all the drops, because the CREATE TABLE statements have no IF NOT EXISTS and
        // would fail on any table still present.
        onCreate(db);
    }


    /**
     * Appends one image row. There is no check for an existing row with the same URL, so adding a
     * URL twice stores it twice, and removeMomentsItem later deletes both.
     */
    public void addMomentsItem(MomentsItem momentsItem) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("moments_image_url", momentsItem.getImage_URL()); // moments Image
        values.put("moments_image_date", momentsItem.getImageDate());
        values.put("moments_image_comments", momentsItem.getComments());
        values.put("moments_image_likes", momentsItem.getLikes());

        // Inserting Row
        db.insert("moments_table", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Deletes the rows of this image path; a path with no row deletes nothing.
     */
    public void removeMomentsItem(String imageURL) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The URL is bound through the ? placeholder, so quotes or other SQL characters in it need
        // no escaping; the count of removed rows that delete reports is not passed back.
        db.delete("moments_table", "moments_image_url=?", new String[]{imageURL});
    }


    // Getting All moments Items
    public List<MomentsItem> getMomentsList() {
        // Returns every image row newest first, turning the stored millisecond date into a
        // formatted string on the way out. If reading fails part-way, the exception is logged and
        // the items built so far are returned, so an empty list can mean no rows or an early
        // failure. The id column is selected but never copied into the items.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<MomentsItem> momentsItemList = new ArrayList<MomentsItem>();

        try{
            // Sorting on the numeric date column puts the largest timestamp first; rows with equal
            // dates come back in no fixed order.
            cursor = db.query("moments_table",
                    new String[]{Util.KEY_ID, "moments_image_url", "moments_image_date", "moments_image_comments", "moments_image_likes"},
                    null, null, null, null, "moments_image_date DESC");

            // looping through all rows and adding to list
            if (cursor!= null && cursor.moveToFirst()) {
                do {
                    MomentsItem momentsItem = new MomentsItem();
                    // android.text.format.DateFormat.format is static, so this instance only
                    // serves as the receiver of the call.
                    DateFormat df = new DateFormat();
                    // The pattern pairs hh with the a marker, giving a 12-hour clock with an AM/PM
                    // suffix, formatted in the device's default time zone; a stored value of 0
                    // prints the start of the Unix epoch in local time.
                    momentsItem.setImageDate(String.valueOf(df.format("yyyy-MM-dd hh:mm:ss a", new Date(cursor.getLong(cursor.getColumnIndex("moments_image_date"))))));
                    momentsItem.setImage_URL(cursor.getString(cursor.getColumnIndex("moments_image_url")));
                    momentsItem.setLikes(cursor.getString(cursor.getColumnIndex("moments_image_likes")));
                    momentsItem.setComments(cursor.getString(cursor.getColumnIndex("moments_image_comments")));
                    momentsItemList.add(momentsItem);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getMomentsList");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getMomentsList");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // return moments list
        return momentsItemList;
    }


    /**
     * Reads the merged per-player table in id order, which is the order addMatchPlayer inserted
     * players, filling both batting and bowling fields of each PlayerDetail. A failure on any row
     * is logged and ends the loop, and the players read up to then are returned.
     */
    public List<PlayerDetail> getMatchPlayerList(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<PlayerDetail> playerDetailList = new ArrayList<PlayerDetail>();

        try{
            cursor = db.query("players_match_details",
                    new String[]{MatchUtil.KEY_ID, MatchUtil.KEY_PLAYER_NAME, MatchUtil.KEY_PLAYER_ID, MatchUtil.KEY_PLAYER_SCORE, MatchUtil.KEY_PLAYER_BALLS,
                            MatchUtil.KEY_PLAYER_FOURS, MatchUtil.KEY_PLAYER_SIXES, MatchUtil.KEY_PLAYER_SR, MatchUtil.KEY_PLAYER_OUT_DESC,  MatchUtil.KEY_PLAYER_OVERS,
                            MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, MatchUtil.KEY_PLAYER_RUNS_GIVEN, MatchUtil.KEY_PLAYER_WICKETS, MatchUtil.KEY_PLAYER_ER,
                            MatchUtil.KEY_PLAYER_TOTAL_POINTS},
                    null, null, null, null, MatchUtil.KEY_ID + " ASC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // The name goes through the constructor and every other field is set below.
                    // Each column read here must appear in the projection above: getColumnIndex
                    // gives -1 for an unlisted column, and the typed getter then throws into the
                    // catch, ending the read.
                    PlayerDetail player = new PlayerDetail(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                    // The player id column is TEXT, so getInt converts the stored digits back into
                    // a number.
                    player.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                    // batting
                    player.setRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SCORE)));
                    player.setBallsFaced(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_BALLS)));
                    player.setBatsman4s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_FOURS)));
                    player.setBatsman6s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SIXES)));
                    player.setSR(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SR)));
                    player.setOut_desc(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OUT_DESC)));
                    //bowling
                    player.setOvers(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OVERS)));
                    player.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                    player.setRunsGiven(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                    player.setWickets(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_WICKETS)));
                    player.setER(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ER)));
                    player.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));

                    playerDetailList.add(player);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getMatchPlayerList");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getMatchPlayerList");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return playerDetailList;
    }

    /**
     * Team 1 batting card in the order batsmen were added, with batting fields and total points
     * filled; the bowling fields of each PlayerDetail keep whatever the constructor gave them.
     * Rows read before any failure are kept in the returned list.
     */
    public List<PlayerDetail> getTeam1BatsmanList(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<PlayerDetail> batsmanList = new ArrayList<PlayerDetail>();

        try{
            cursor = db.query("team1_batting_card",
                    new String[]{MatchUtil.KEY_ID, MatchUtil.KEY_PLAYER_NAME, MatchUtil.KEY_PLAYER_ID, MatchUtil.KEY_PLAYER_SCORE, MatchUtil.KEY_PLAYER_BALLS,
                    MatchUtil.KEY_PLAYER_FOURS, MatchUtil.KEY_PLAYER_SIXES, MatchUtil.KEY_PLAYER_SR, MatchUtil.KEY_PLAYER_OUT_DESC, MatchUtil.KEY_PLAYER_TOTAL_POINTS}, null, null, null, null, MatchUtil.KEY_ID + " ASC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PlayerDetail player = new PlayerDetail(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                    player.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                    // batting
                    player.setRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SCORE)));
                    player.setBallsFaced(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_BALLS)));
                    player.setBatsman4s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_FOURS)));
                    player.setBatsman6s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SIXES)));
                    player.setSR(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SR)));
                    player.setOut_desc(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OUT_DESC)));

                    player.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));

                    batsmanList.add(player);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1BatsmanList");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1BatsmanList");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return batsmanList;
    }

    /**
     * Same as getTeam1BatsmanList but over team2_batting_card, with the same insertion ordering
     * and the same partial result when a read fails.
     */
    public List<PlayerDetail> getTeam2BatsmanList(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<PlayerDetail> batsmanList = new ArrayList<PlayerDetail>();

        try{
            cursor = db.query("team2_batting_card",
                    new String[]{MatchUtil.KEY_ID, MatchUtil.KEY_PLAYER_NAME, MatchUtil.KEY_PLAYER_ID, MatchUtil.KEY_PLAYER_SCORE, MatchUtil.KEY_PLAYER_BALLS,
                            MatchUtil.KEY_PLAYER_FOURS, MatchUtil.KEY_PLAYER_SIXES, MatchUtil.KEY_PLAYER_SR, MatchUtil.KEY_PLAYER_OUT_DESC, MatchUtil.KEY_PLAYER_TOTAL_POINTS}, null, null, null, null, MatchUtil.KEY_ID + " ASC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PlayerDetail player = new PlayerDetail(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                    player.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                    // batting
                    player.setRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SCORE)));
                    player.setBallsFaced(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_BALLS)));
                    player.setBatsman4s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_FOURS)));
                    player.setBatsman6s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SIXES)));
                    player.setSR(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SR)));
                    player.setOut_desc(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OUT_DESC)));

                    player.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));

                    batsmanList.add(player);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2BatsmanList");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2BatsmanList");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return batsmanList;
    }

    /**
     * Team 1 bowling card in insertion order, setting only bowling fields and total points;
     * batting fields keep the constructor's values, and a failure mid-read returns the bowlers
     * built so far.
     */
    public List<PlayerDetail> getTeam1BowlerList(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<PlayerDetail> bowlerList = new ArrayList<PlayerDetail>();

        try{
            cursor = db.query("team1_bowling_card",
                    new String[]{MatchUtil.KEY_ID, MatchUtil.KEY_PLAYER_NAME, MatchUtil.KEY_PLAYER_ID, MatchUtil.KEY_PLAYER_OVERS, MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED,
                    MatchUtil.KEY_PLAYER_RUNS_GIVEN, MatchUtil.KEY_PLAYER_WICKETS, MatchUtil.KEY_PLAYER_ER, MatchUtil.KEY_PLAYER_TOTAL_POINTS}, null, null, null, null, MatchUtil.KEY_ID + " ASC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PlayerDetail player = new PlayerDetail(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                    player.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                    // bowling
                    player.setOvers(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OVERS)));
                    player.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                    player.setRunsGiven(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                    player.setWickets(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_WICKETS)));
                    player.setER(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ER)));
                    player.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
                    bowlerList.add(player);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1BowlerList");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1BowlerList");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return bowlerList;
    }

    /**
     * Team 2 twin of getTeam1BowlerList, reading team2_bowling_card in id order with the same
     * partial-result behaviour.
     */
    public List<PlayerDetail> getTeam2BowlerList(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<PlayerDetail> bowlerList = new ArrayList<PlayerDetail>();

        try{
            cursor = db.query("team2_bowling_card",
                    new String[]{MatchUtil.KEY_ID, MatchUtil.KEY_PLAYER_NAME, MatchUtil.KEY_PLAYER_ID, MatchUtil.KEY_PLAYER_OVERS, MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED,
                            MatchUtil.KEY_PLAYER_RUNS_GIVEN, MatchUtil.KEY_PLAYER_WICKETS, MatchUtil.KEY_PLAYER_ER, MatchUtil.KEY_PLAYER_TOTAL_POINTS}, null, null, null, null,
                    MatchUtil.KEY_ID + " ASC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PlayerDetail player = new PlayerDetail(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                    player.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                    //bowling
                    player.setOvers(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OVERS)));
                    player.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                    player.setRunsGiven(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                    player.setWickets(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_WICKETS)));
                    player.setER(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ER)));
                    player.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
                    bowlerList.add(player);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2BowlerList");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2BowlerList");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return bowlerList;
    }

    /**
     * Counts rows by fetching all of them and asking the cursor for its size; an empty table or
     * any query failure yields 0.
     */
    public int getTeam1PatnershipCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuery = "SELECT * FROM team1_patnership";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1PatnershipCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1PatnershipCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }
    /**
     * Same counting pattern over moments_table: 0 for an empty table or a failed query, otherwise
     * the number of image rows.
     */
    public int getMomentsCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuery = "SELECT * FROM moments_table";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getMomentsCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getMomentsCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }


    /**
     * Number of team 2 partnership rows, 0 when none exist or the query fails.
     */
    public int getTeam2PatnershipCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuery = "SELECT * FROM team2_patnership";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2PatnershipCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2PatnershipCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }

    /**
     * Team 1 partnerships oldest first. The row id is selected but not copied into the Patnership
     * objects, so callers needing an id for updatePatnershipDetail or removeLastPatnershipData
     * must get it some other way. A failure mid-read returns the rows built so far.
     */
    public List<Patnership> getTeam1Patnership(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<Patnership> patnershipList = new ArrayList<Patnership>();

        try{
            cursor = db.query("team1_patnership",
                    new String[]{MatchUtil.KEY_ID, MatchUtil.KEY_BATSMAN1RUNS, MatchUtil.KEY_BATSMAN2RUNS,
                            MatchUtil.KEY_BATSMAN1BALLS, MatchUtil.KEY_BATSMAN2BALLS, MatchUtil.KEY_BATSMAN1_ID,
                    MatchUtil.KEY_BATSMAN2_ID, MatchUtil.KEY_PATNERSHIP_RUNS, MatchUtil.KEY_PATNERSHIP_BALLS,
                    MatchUtil.KEY_PATNERSHIP_FOW}, null, null, null, null, MatchUtil.KEY_ID + " ASC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // A new Patnership per row, so the list never shares objects between rows.
                    Patnership ptnership = new Patnership();
                    ptnership.setBatsman1Runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1RUNS)));
                    ptnership.setBatsman2Runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2RUNS)));
                    ptnership.setBatsman1Balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1BALLS)));
                    ptnership.setBatsman2Balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2BALLS)));
                    ptnership.setBatsman1ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1_ID)));
                    ptnership.setBatsman2ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2_ID)));
                    ptnership.setPatnershipRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_RUNS)));
                    ptnership.setPatnershipBalls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_BALLS)));
                    ptnership.setFOW(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_FOW)));
                    patnershipList.add(ptnership);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1Patnership");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1Patnership");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return patnershipList;
    }

    /**
     * Team 2 twin of getTeam1Patnership: same ordering, no row id in the objects, and the same
     * partial result when a read fails.
     */
    public List<Patnership> getTeam2Patnership(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        List<Patnership> patnershipList = new ArrayList<Patnership>();

        try{
            cursor = db.query("team2_patnership",
                    new String[]{MatchUtil.KEY_ID, MatchUtil.KEY_BATSMAN1RUNS, MatchUtil.KEY_BATSMAN2RUNS,
                            MatchUtil.KEY_BATSMAN1BALLS, MatchUtil.KEY_BATSMAN2BALLS, MatchUtil.KEY_BATSMAN1_ID,
                            MatchUtil.KEY_BATSMAN2_ID, MatchUtil.KEY_PATNERSHIP_RUNS, MatchUtil.KEY_PATNERSHIP_BALLS,
                            MatchUtil.KEY_PATNERSHIP_FOW}, null, null, null, null, MatchUtil.KEY_ID + " ASC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Patnership ptnership = new Patnership();
                    ptnership.setBatsman1Runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1RUNS)));
                    ptnership.setBatsman2Runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2RUNS)));
                    ptnership.setBatsman1Balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1BALLS)));
                    ptnership.setBatsman2Balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2BALLS)));
                    ptnership.setBatsman1ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1_ID)));
                    ptnership.setBatsman2ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2_ID)));
                    ptnership.setPatnershipRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_RUNS)));
                    ptnership.setPatnershipBalls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_BALLS)));
                    ptnership.setFOW(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_FOW)));
                    patnershipList.add(ptnership);
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2Patnership");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2Patnership");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return patnershipList;
    }

    /**
     * Appends a partnership row for team 1. SQLite assigns the next id, which makes this row the
     * one getCurrentPatnership(1) returns until another is added. No duplicate check is made,
     * unlike the player-card inserts.
     */
    public void addTeam1Patnership(Patnership ptnership) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_BATSMAN1RUNS, ptnership.getBatsman1Runs());
        values.put(MatchUtil.KEY_BATSMAN2RUNS, ptnership.getBatsman2Runs());
        values.put(MatchUtil.KEY_BATSMAN1BALLS, ptnership.getBatsman1Balls());
        values.put(MatchUtil.KEY_BATSMAN2BALLS, ptnership.getBatsman2Balls());
        values.put(MatchUtil.KEY_BATSMAN1_ID, ptnership.getBatsman1ID());
        values.put(MatchUtil.KEY_BATSMAN2_ID, ptnership.getBatsman2ID());
        values.put(MatchUtil.KEY_PATNERSHIP_RUNS, ptnership.getPatnershipRuns());
        values.put(MatchUtil.KEY_PATNERSHIP_BALLS, ptnership.getPatnershipBalls());
        values.put(MatchUtil.KEY_PATNERSHIP_FOW, ptnership.getFOW());

        // Inserting Row
        db.insert("team1_patnership", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Team 2 counterpart of addTeam1Patnership; the new row becomes what getCurrentPatnership
     * returns for team 2.
     */
    public void addTeam2Patnership(Patnership ptnership) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_BATSMAN1RUNS, ptnership.getBatsman1Runs());
        values.put(MatchUtil.KEY_BATSMAN2RUNS, ptnership.getBatsman2Runs());
        values.put(MatchUtil.KEY_BATSMAN1BALLS, ptnership.getBatsman1Balls());
        values.put(MatchUtil.KEY_BATSMAN2BALLS, ptnership.getBatsman2Balls());
        values.put(MatchUtil.KEY_BATSMAN1_ID, ptnership.getBatsman1ID());
        values.put(MatchUtil.KEY_BATSMAN2_ID, ptnership.getBatsman2ID());
        values.put(MatchUtil.KEY_PATNERSHIP_RUNS, ptnership.getPatnershipRuns());
        values.put(MatchUtil.KEY_PATNERSHIP_BALLS, ptnership.getPatnershipBalls());
        values.put(MatchUtil.KEY_PATNERSHIP_FOW, ptnership.getFOW());

        // Inserting Row
        db.insert("team2_patnership", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Adds a player to the merged table at most once: if a row with this player id already exists
     * the call returns without writing, so later figures must go through updatePlayerDetail. The
     * first insert sets total points straight from playerDetail; only updatePlayerDetail replaces
     * them with the combined card sum.
     */
    public void addMatchPlayer(PlayerDetail playerDetail) {
        // check if the specific playerDetail exists
        if(hasPlayerID("players_match_details", playerDetail.getPlayer_id()))
            return;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_PLAYER_NAME, playerDetail.getName()); // playerDetail Name
        values.put(MatchUtil.KEY_PLAYER_ID, playerDetail.getPlayer_id());
        //batting details
        values.put(MatchUtil.KEY_PLAYER_SCORE, playerDetail.getRuns());
        values.put(MatchUtil.KEY_PLAYER_BALLS, playerDetail.getBallsFaced());
        values.put(MatchUtil.KEY_PLAYER_FOURS, playerDetail.getBatsman4s());
        values.put(MatchUtil.KEY_PLAYER_SIXES, playerDetail.getBatsman6s());
        values.put(MatchUtil.KEY_PLAYER_SR, playerDetail.getSR());
        values.put(MatchUtil.KEY_PLAYER_OUT_DESC, playerDetail.getOut_desc());
        //Bowling details
        values.put(MatchUtil.KEY_PLAYER_OVERS, playerDetail.getOvers());
        values.put(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, playerDetail.getDotBallsBowled());
        values.put(MatchUtil.KEY_PLAYER_WICKETS, playerDetail.getWickets());
        values.put(MatchUtil.KEY_PLAYER_RUNS_GIVEN, playerDetail.getRunsGiven());
        values.put(MatchUtil.KEY_PLAYER_ER, playerDetail.getER());
        // overall details
        values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, playerDetail.getTotalpoints());

        // Inserting Row
        db.insert("players_match_details", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Adds a batsman to team 1's card once per player id; a repeat call with the same id is
     * ignored and the first row's figures stay. Only batting fields and total points are written,
     * since this table has no bowling columns.
     */
    public void team1Batsman(PlayerDetail batsman) {
        // check if the specific playerDetail exists
        if(hasPlayerID("team1_batting_card", batsman.getPlayer_id()))
            return;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_PLAYER_NAME, batsman.getName()); // playerDetail Name
        values.put(MatchUtil.KEY_PLAYER_ID, batsman.getPlayer_id());

        values.put(MatchUtil.KEY_PLAYER_SCORE, batsman.getRuns());
        values.put(MatchUtil.KEY_PLAYER_BALLS, batsman.getBallsFaced());
        values.put(MatchUtil.KEY_PLAYER_FOURS, batsman.getBatsman4s());
        values.put(MatchUtil.KEY_PLAYER_SIXES, batsman.getBatsman6s());
        values.put(MatchUtil.KEY_PLAYER_SR, batsman.getSR());
        values.put(MatchUtil.KEY_PLAYER_OUT_DESC, batsman.getOut_desc());

        values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, batsman.getTotalpoints());

        // Inserting Row
        db.insert("team1_batting_card", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Swaps one player for another in place. The card row and the merged row keep their runs,
     * balls, overs and points, and only name and player id change to those looked up for
     * new_playerId. When team equals currentInnings the team's batting card changes, otherwise its
     * bowling card; for example team 2 with currentInnings 1 updates team2_bowling_card. Any team
     * value other than 1 selects the team 2 tables.
     */
    public void replacePlayerDetail(int old_playerID, int new_playerId, int team, int currentInnings){
        SQLiteDatabase db = this.getWritableDatabase();

        // A new DatabaseMatchDetails is built on every call and stored in the field, replacing any
        // earlier one.
        databaseMatchDetails = new DatabaseMatchDetails(mContext);
        ContentValues values = new ContentValues();
        // The name and id written below both come from this looked-up object rather than from the
        // new_playerId argument.
        PlayerDetail newPlayer = databaseMatchDetails.getPlayerDetail(new_playerId);
        values.put(MatchUtil.KEY_PLAYER_NAME, newPlayer.getName()); // playerDetail Name
        values.put(MatchUtil.KEY_PLAYER_ID, newPlayer.getPlayer_id());
        if(currentInnings == team) {
            // The WHERE clause concatenates the int old_playerID, so no quoting is involved. It
            // updates every row with that id, and an id absent from the card leaves the card as it
            // is.
            if(team==1)
                // table team batting card
                db.update("team1_batting_card", values, "player_id=" + old_playerID, null);
            else
                db.update("team2_batting_card", values, "player_id=" + old_playerID, null);
        }
        else{
            //table team bowling card
            if(team ==1)
                db.update("team1_bowling_card", values, "player_id=" + old_playerID, null);
            else
                db.update("team2_bowling_card", values, "player_id=" + old_playerID, null);
        }
        // Updating Row
        db.update("players_match_details", values, "player_id=" + old_playerID, null);

    }

    /**
     * Reports whether the given table holds any row with this player id. Only the four card tables
     * and players_match_details are recognised; any other name leaves cursor null, so the getCount
     * call throws, the catch logs it and the method returns false.
     */
    public boolean hasPlayerID(String tableName, int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        boolean que_status = false;
        Cursor cursor = null;

        try{
            // Each supported table has its own complete query string, so only these exact names
            // ever reach SQL; the id is an int concatenated directly.
            if (tableName.equals("team1_batting_card"))
                cursor = db.rawQuery("SELECT * FROM team1_batting_card WHERE player_id = " + Integer.toString(id), null);
            else if (tableName.equals("team2_batting_card"))
                cursor = db.rawQuery("SELECT * FROM team2_batting_card WHERE player_id = " + Integer.toString(id), null);
            else if (tableName.equals("team1_bowling_card"))
                cursor = db.rawQuery("SELECT * FROM team1_bowling_card WHERE player_id = " + Integer.toString(id), null);
            else if (tableName.equals("team2_bowling_card"))
                cursor = db.rawQuery("SELECT * FROM team2_bowling_card WHERE player_id = " + Integer.toString(id), null);
            else if (tableName.equals("players_match_details"))
                cursor = db.rawQuery("SELECT * FROM players_match_details WHERE player_id = " + Integer.toString(id), null);

            // One matching row or several both count as present; duplicates are not told apart.
            if (cursor.getCount() > 0) {
                que_status = true;
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in hasPlayerID");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in hasPlayerID");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return que_status;
    }

    /**
     * Rewrites one player's card row, then the merged row. If team equals currentInnings, batting
     * fields and the card's total points go to that team's batting card; otherwise bowling fields
     * and total points go to its bowling card. The merged row then gets the same side's fields,
     * while its other side's columns keep their old values, and its total points are recomputed
     * from both stored cards.
     */
    public void updatePlayerDetail(int player_id, PlayerDetail playerDetail, int team, int currentInnings){
       // add or update the batting/bowling points to overall points
        SQLiteDatabase db = this.getWritableDatabase();

        // Name and id are written too, so a playerDetail whose id differs from player_id moves the
        // matched rows to that new id, and the lookups below by player_id then find nothing.
        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_PLAYER_NAME, playerDetail.getName()); // playerDetail Name
        values.put(MatchUtil.KEY_PLAYER_ID, playerDetail.getPlayer_id());

        if( currentInnings == team) {
            //batting details
            values.put(MatchUtil.KEY_PLAYER_SCORE, playerDetail.getRuns());
            values.put(MatchUtil.KEY_PLAYER_BALLS, playerDetail.getBallsFaced());
            values.put(MatchUtil.KEY_PLAYER_FOURS, playerDetail.getBatsman4s());
            values.put(MatchUtil.KEY_PLAYER_SIXES, playerDetail.getBatsman6s());
            values.put(MatchUtil.KEY_PLAYER_SR, playerDetail.getSR());
            values.put(MatchUtil.KEY_PLAYER_OUT_DESC, playerDetail.getOut_desc());

             // This card total covers only the batting side; the merged total is worked out
             // further down from both cards.
             values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, playerDetail.getTotalpoints());
            // update batting card
            if(team == 1)
                db.update("team1_batting_card", values, "player_id=" + player_id, null);
            else
                db.update("team2_batting_card", values, "player_id=" + player_id, null);
        }
        else{
           //Bowling details
            values.put(MatchUtil.KEY_PLAYER_OVERS, playerDetail.getOvers());
            values.put(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, playerDetail.getDotBallsBowled());
            values.put(MatchUtil.KEY_PLAYER_WICKETS, playerDetail.getWickets());
            values.put(MatchUtil.KEY_PLAYER_RUNS_GIVEN, playerDetail.getRunsGiven());
            values.put(MatchUtil.KEY_PLAYER_ER, playerDetail.getER());

            values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, playerDetail.getTotalpoints());
            // update bowling card
            if(team == 1)
                db.update("team1_bowling_card", values, "player_id=" + player_id, null);
            else
                db.update("team2_bowling_card", values, "player_id=" + player_id, null);
        }

        // Sum of the player's points across both cards of one team, read back from the rows just
        // written. Example: batting card 24.0 and bowling card 11.5 give 35.5, while a player on
        // the batting card only gets 24.0. Team 1 cards are checked first, so an id found in both
        // teams takes team 1's sum, and an id on no card leaves 0.
        double total_score = 0;
        if( hasPlayerID("team1_bowling_card", player_id)
                || hasPlayerID("team1_batting_card", player_id)){
            // Unless player_id itself is -1, the getter searches by player id and ignores the -1
            // row id passed here.
            if( hasPlayerID("team1_batting_card", player_id))
                total_score = getTeam1BatsmanPlayerDetail(-1, player_id).getTotalpoints();
            if( hasPlayerID("team1_bowling_card", player_id))
                total_score = total_score + getTeam1BowlerPlayerDetail(-1, player_id).getTotalpoints();
        }
        else  if( hasPlayerID("team2_bowling_card", player_id)
                || hasPlayerID("team2_batting_card", player_id)){
            // Same batting-then-bowling sum for team 2, reached only when the id is on neither
            // team 1 card.
            if( hasPlayerID("team2_batting_card", player_id))
                total_score = getTeam2BatsmanPlayerDetail(-1, player_id).getTotalpoints();
            if( hasPlayerID("team2_bowling_card", player_id))
                total_score = total_score + getTeam2BowlerPlayerDetail(-1, player_id).getTotalpoints();
        }

          // The ContentValues built for the card update are reused, so the merged row also
          // receives this side's figures; this put replaces the card-only total with the summed
          // one.
          values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, total_score);
        // If addMatchPlayer never created a row for this id, the update matches nothing and only
        // the card change above takes effect.
        db.update("players_match_details", values, "player_id=" + player_id, null);

    }

    // Updating single partnership row
    public void updatePatnershipDetail(int rowId, Patnership patnership, int team) {
        // Overwrites every column of one partnership row, chosen by primary key rowId, in team 1's
        // table or, for any other team value, team 2's. A rowId with no row changes nothing, and
        // the filter uses the literal column name id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_BATSMAN1RUNS, patnership.getBatsman1Runs());
        values.put(MatchUtil.KEY_BATSMAN2RUNS, patnership.getBatsman2Runs());
        values.put(MatchUtil.KEY_BATSMAN1BALLS, patnership.getBatsman1Balls());
        values.put(MatchUtil.KEY_BATSMAN2BALLS, patnership.getBatsman2Balls());
        values.put(MatchUtil.KEY_BATSMAN1_ID, patnership.getBatsman1ID());
        values.put(MatchUtil.KEY_BATSMAN2_ID, patnership.getBatsman2ID());
        values.put(MatchUtil.KEY_PATNERSHIP_RUNS, patnership.getPatnershipRuns());
        values.put(MatchUtil.KEY_PATNERSHIP_BALLS, patnership.getPatnershipBalls());
        values.put(MatchUtil.KEY_PATNERSHIP_FOW, patnership.getFOW());
        if(team ==1)
            // Updating row
            db.update("team1_patnership", values, "id=" + rowId, null);
        else
            db.update("team2_patnership", values, "id=" + rowId, null);
    }

    // Getting single playerDetail
    public PlayerDetail getTeam1BatsmanPlayerDetail(int rowId, int player_id) {
        // Reads one team 1 batting row, by primary key rowId when player_id is -1 and by player id
        // otherwise. With no match or a failed read, the PlayerDetail from the no-argument
        // constructor comes back as built, so callers cannot tell a missing player from one with
        // default figures. Only name, id, batting fields and total points are set, and with
        // several matches the first row returned is used.
        PlayerDetail playerDetail = new PlayerDetail();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // -1 is the marker for lookup by row id; any other value, including 0, is taken as a
            // real player id.
            if(player_id == -1) {
                cursor = db.rawQuery("SELECT * FROM team1_batting_card WHERE id = " + Integer.toString(rowId), null);
            }
            else{
                cursor = db.rawQuery("SELECT * FROM team1_batting_card WHERE player_id = " + Integer.toString(player_id), null);
            }
            if (cursor.moveToFirst()) {
                playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                playerDetail.setName(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                // batting details
                playerDetail.setRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SCORE)));
                playerDetail.setBallsFaced(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_BALLS)));
                playerDetail.setBatsman4s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_FOURS)));
                playerDetail.setBatsman6s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SIXES)));
                playerDetail.setSR(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SR)));
                playerDetail.setOut_desc(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OUT_DESC)));

                playerDetail.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1BatsmanPlayerDetail");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1BatsmanPlayerDetail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return playerDetail;
    }

    // Getting single playerDetail
    public PlayerDetail getMatchPlayerDetail(int player_id) {
        // Reads the merged row for one player id, filling batting and bowling fields together.
        // With no matching row or a failed read the freshly constructed PlayerDetail is returned
        // unchanged.
        PlayerDetail playerDetail = new PlayerDetail();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {

            cursor = db.rawQuery("SELECT * FROM players_match_details WHERE player_id = " + Integer.toString(player_id), null);

            if (cursor.moveToFirst()) {
                playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                playerDetail.setName(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                // batting details
                playerDetail.setRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SCORE)));
                playerDetail.setBallsFaced(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_BALLS)));
                playerDetail.setBatsman4s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_FOURS)));
                playerDetail.setBatsman6s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SIXES)));
                playerDetail.setSR(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SR)));
                playerDetail.setOut_desc(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OUT_DESC)));

                playerDetail.setRunsGiven(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                playerDetail.setOvers(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OVERS)));
                playerDetail.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                playerDetail.setWickets(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_WICKETS)));
                playerDetail.setER(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ER)));

                playerDetail.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getMatchPlayerDetail");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getMatchPlayerDetail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return playerDetail;
    }

    /**
     * Number of batsmen on team 1's card, counted by loading every row; 0 when the card is empty
     * or the query fails.
     */
    public int getTeam1BatsmanPlayerCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuery = "SELECT * FROM team1_batting_card";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1BatsmanPlayerCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1BatsmanPlayerCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }

    /**
     * Number of players in the merged table, counted the same way and 0 when empty or on failure.
     */
    public int getPlayerMatchCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM players_match_details";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getPlayerMatchCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getPlayerMatchCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }

    // Getting single playerDetail
    public PlayerDetail getTeam2BatsmanPlayerDetail(int id, int player_id) {
        // Team 2 twin of getTeam1BatsmanPlayerDetail: id is the primary key, used only when
        // player_id is -1, and an unmatched lookup returns the untouched new PlayerDetail.
        PlayerDetail playerDetail = new PlayerDetail();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            if(player_id == -1) {
                cursor = db.rawQuery("SELECT * FROM team2_batting_card WHERE id = " + Integer.toString(id), null);
            }
            else{
                cursor = db.rawQuery("SELECT * FROM team2_batting_card WHERE player_id = " + Integer.toString(player_id), null);
            }
            if (cursor.moveToFirst()) {
                playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                playerDetail.setName(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));
                // batting details
                playerDetail.setRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SCORE)));
                playerDetail.setBallsFaced(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_BALLS)));
                playerDetail.setBatsman4s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_FOURS)));
                playerDetail.setBatsman6s(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SIXES)));
                playerDetail.setSR(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_SR)));
                playerDetail.setOut_desc(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OUT_DESC)));

                playerDetail.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2BatsmanPlayerDetail");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2BatsmanPlayerDetail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return playerDetail;
    }

    /**
     * Row count of team 2's batting card, 0 when empty or on failure.
     */
    public int getTeam2BatsmanPlayerCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuery = "SELECT * FROM team2_batting_card";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2BatsmanPlayerCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2BatsmanPlayerCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }

    /**
     * Reads one team 1 bowling row, by primary key when player_id is -1 and by player id
     * otherwise, filling name, id, bowling figures and total points. updatePlayerDetail uses those
     * total points as the bowling share of a player's combined score, and an unmatched lookup
     * leaves the constructed PlayerDetail untouched.
     */
    public PlayerDetail getTeam1BowlerPlayerDetail(int id, int player_id) {
        PlayerDetail playerDetail = new PlayerDetail();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            if (player_id == -1) {
                cursor = db.rawQuery("SELECT * FROM team1_bowling_card WHERE id = " + Integer.toString(id), null);
            } else {
                cursor = db.rawQuery("SELECT * FROM team1_bowling_card WHERE player_id = " + Integer.toString(player_id), null);
            }
            if (cursor.moveToFirst()) {

                playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                playerDetail.setName(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));

                playerDetail.setRunsGiven(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                playerDetail.setOvers(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OVERS)));
                playerDetail.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                playerDetail.setWickets(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_WICKETS)));
                playerDetail.setER(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ER)));

                playerDetail.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1BowlerPlayerDetail");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1BowlerPlayerDetail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return playerDetail;
    }
    /**
     * Row count of team 1's bowling card, 0 when empty or on failure.
     */
    public int getTeam1BowlerPlayerCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM team1_bowling_card";
        try {
                cursor = db.rawQuery(selectQuery, null);

            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam1BowlerPlayerCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam1BowlerPlayerCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }

    /**
     * Team 2 twin of getTeam1BowlerPlayerDetail; an unmatched lookup leaves the constructed
     * PlayerDetail untouched.
     */
    public PlayerDetail getTeam2BowlerPlayerDetail(int id, int player_id) {
        PlayerDetail playerDetail = new PlayerDetail();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            if(player_id == -1) {
                cursor = db.rawQuery("SELECT * FROM team2_bowling_card WHERE id = " + Integer.toString(id), null);
            }
            else{
                cursor = db.rawQuery("SELECT * FROM team2_bowling_card WHERE player_id = " + Integer.toString(player_id), null);
            }
            if (cursor.moveToFirst()) {

                playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ID)));
                playerDetail.setName(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_NAME)));

                playerDetail.setRunsGiven(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                playerDetail.setOvers(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_OVERS)));
                playerDetail.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                playerDetail.setWickets(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_WICKETS)));
                playerDetail.setER(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_ER)));

                playerDetail.setTotalpoints(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2BowlerPlayerDetail");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2BowlerPlayerDetail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return playerDetail;
    }
    /**
     * Row count of team 2's bowling card, 0 when empty or on failure.
     */
    public int getTeam2BowlerPlayerCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM team2_bowling_card";
        try {
            cursor = db.rawQuery(selectQuery, null);

            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getTeam2BowlerPlayerCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getTeam2BowlerPlayerCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // return count
        return count;
    }

    /**
     * Adds a batsman to team 2's card unless that player id is already there, in which case the
     * earlier row and its figures stay. The merged per-player table is not touched here.
     */
    public void team2Batsman(PlayerDetail batsman) {
        // check if the specific playerDetail exists
        if(hasPlayerID("team2_batting_card", batsman.getPlayer_id()))
            return;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_PLAYER_NAME, batsman.getName()); // playerDetail Name
        values.put(MatchUtil.KEY_PLAYER_ID, batsman.getPlayer_id());


        values.put(MatchUtil.KEY_PLAYER_SCORE, batsman.getRuns());
        values.put(MatchUtil.KEY_PLAYER_BALLS, batsman.getBallsFaced());
        values.put(MatchUtil.KEY_PLAYER_FOURS, batsman.getBatsman4s());
        values.put(MatchUtil.KEY_PLAYER_SIXES, batsman.getBatsman6s());
        values.put(MatchUtil.KEY_PLAYER_SR, batsman.getSR());
        values.put(MatchUtil.KEY_PLAYER_OUT_DESC, batsman.getOut_desc());

        values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, batsman.getTotalpoints());
        // Inserting Row
        db.insert("team2_batting_card", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Adds a bowler to team 1's card once per player id; only bowling fields and total points are
     * written, and the merged per-player table is not touched here.
     */
    public void team1Bowler(PlayerDetail bowler) {
        // check if the specific playerDetail exists
        if(hasPlayerID("team1_bowling_card", bowler.getPlayer_id()))
            return;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_PLAYER_NAME, bowler.getName()); // bowlerDetail Name
        values.put(MatchUtil.KEY_PLAYER_ID, bowler.getPlayer_id());


        values.put(MatchUtil.KEY_PLAYER_OVERS, bowler.getOvers());
        values.put(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, bowler.getDotBallsBowled());
        values.put(MatchUtil.KEY_PLAYER_WICKETS, bowler.getWickets());
        values.put(MatchUtil.KEY_PLAYER_RUNS_GIVEN, bowler.getRunsGiven());
        values.put(MatchUtil.KEY_PLAYER_ER, bowler.getER());

        values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, bowler.getTotalpoints());
        // Inserting Row
        db.insert("team1_bowling_card", null, values);
        //2nd argument is String containing nullColumnHack

    }

    /**
     * Team 2 counterpart of team1Bowler: a player id already on team 2's bowling card makes the
     * call return without writing.
     */
    public void team2Bowler(PlayerDetail bowler) {
        // check if the specific playerDetail exists
        if(hasPlayerID("team2_bowling_card", bowler.getPlayer_id()))
            return;
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_PLAYER_NAME, bowler.getName()); // playerDetail Name
        values.put(MatchUtil.KEY_PLAYER_ID, bowler.getPlayer_id());


        values.put(MatchUtil.KEY_PLAYER_OVERS, bowler.getOvers());
        values.put(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, bowler.getDotBallsBowled());
        values.put(MatchUtil.KEY_PLAYER_WICKETS, bowler.getWickets());
        values.put(MatchUtil.KEY_PLAYER_RUNS_GIVEN, bowler.getRunsGiven());
        values.put(MatchUtil.KEY_PLAYER_ER, bowler.getER());

        values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, bowler.getTotalpoints());
        // Inserting Row
        db.insert("team2_bowling_card", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Always inserts a new name/value row, even when the name already exists. getMatchdetails then
     * returns only one of the duplicates, so a value that changes later should be written with
     * updateMatchdetails.
     */
    public void setMatchdetails(String key, String value) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Util.KEY_NAME, key);
        values.put(Util.KEY_VALUE, value);

        // Inserting Row
        db.insert("matches_details", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Rewrites the value of every row whose name equals key, binding key as an argument. If no
     * such row exists nothing is written, so setMatchdetails must have stored the key first.
     */
    public void updateMatchdetails(String key, String value) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Util.KEY_NAME, key);
        values.put(Util.KEY_VALUE, value);

        // Updating row
        db.update("matches_details", values, Util.KEY_NAME + "=?", new String[]{String.valueOf(key)});
    }


    /**
     * Looks up the value stored under key and returns the initial empty string when the key is
     * absent or the query fails. With duplicate rows for the key, the first one the query returns
     * is used, and no ORDER BY fixes which one that is.
     */
    public String getMatchdetails(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        String value = "";
        Cursor cursor = null;

        try{
            cursor = db.rawQuery("SELECT * FROM matches_details WHERE " + Util.KEY_NAME + " = ?", new String[]{String.valueOf(key)});
            // A row whose value column is NULL makes getString return null, so the result can be
            // null rather than the empty default.
            if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex(Util.KEY_VALUE));
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getMatchdetails");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getMatchdetails");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }

    /**
     * Appends one snapshot of the match after a ball; the new row gets the highest id and becomes
     * what getCurrentDATA returns. Every column is copied from currentData as given, and ids,
     * innings number and extras totals are stored beside the display strings so the state can be
     * rebuilt from this row alone.
     */
    public void addBallBYBallData(CurrentData currentData) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_OVERS, currentData.getOVERS());
        values.put(MatchUtil.KEY_STRIKER, currentData.getSTRIKER()); // striker Name
        values.put(MatchUtil.KEY_STRIKER_SCORE, currentData.getSTRIKER_SCORE());
        values.put(MatchUtil.KEY_STRIKER_BALLS, currentData.getSTRIKER_BALLS());
        values.put(MatchUtil.KEY_NON_STRIKER, currentData.getNON_STRIKER());
        values.put(MatchUtil.KEY_NON_STRIKER_SCORE, currentData.getNON_STRIKER_SCORE());
        values.put(MatchUtil.KEY_NON_STRIKER_BALLS, currentData.getNON_STRIKER_BALLS());
        values.put(MatchUtil.KEY_BOWLER, currentData.getBOWLER());
        values.put(MatchUtil.KEY_EXTRA, currentData.getEXTRA());
        values.put(MatchUtil.KEY_BOWLER_DATA, currentData.getBOWLER_DATA());
        values.put(MatchUtil.KEY_LAST_BOWLER, currentData.getLAST_BOWLER());
        values.put(MatchUtil.KEY_LAST_BOWLER_DATA, currentData.getLAST_BOWLER_DATA());
        values.put(MatchUtil.KEY_PATNERSHIP, currentData.getPATNERSHIP());
        values.put(MatchUtil.KEY_TEAM_SCORE, currentData.getTOTAL_SCORE());
        values.put(MatchUtil.KEY_THIS_OVER, currentData.getTHIS_OVER());
        values.put(MatchUtil.KEY_STRIKER_ID, currentData.getSTRIKER_ID());
        values.put(MatchUtil.KEY_NON_STRIKER_ID, currentData.getNON_STRIKER_ID());
        values.put(MatchUtil.KEY_BOWLER_ID, currentData.getBOWLER_ID());
        values.put(MatchUtil.KEY_LAST_BOWLER_ID, currentData.getLAST_BOWLER_ID());

        values.put(MatchUtil.KEY_FOW1, currentData.getFOW1());
        values.put(MatchUtil.KEY_FOW2, currentData.getFOW2());

        values.put(MatchUtil.KEY_CURRENT_INNINGS, currentData.getInnings());

        values.put(MatchUtil.KEY_STRIKER_FOURS, currentData.getSTRIKER_FOURES());
        values.put(MatchUtil.KEY_STRIKER_SIXS, currentData.getSTRIKER_SIXES());
        values.put(MatchUtil.KEY_NON_STRIKER_FOURS, currentData.getNON_STRIKER_FOURS());
        values.put(MatchUtil.KEY_NON_STRIKER_SIXS, currentData.getNON_STRIKER_SIXES());
        values.put(MatchUtil.KEY_BATSMAN1_NAME, currentData.getBatsman1_patnership_name());
        values.put(MatchUtil.KEY_BATSMAN2_NAME, currentData.getBatsman2_patnership_name());
        values.put(MatchUtil.KEY_BATSMAN1RUNS, currentData.getBatsman1_patnership_runs());
        values.put(MatchUtil.KEY_BATSMAN1BALLS, currentData.getBatsman1_patnership_balls());
        values.put(MatchUtil.KEY_BATSMAN2RUNS, currentData.getBatsman2_patnership_runs());
        values.put(MatchUtil.KEY_BATSMAN2BALLS, currentData.getBatsman2_patnership_balls());
        values.put(MatchUtil.KEY_BATSMAN1_PATNERSHIP_ID, currentData.getBatsman1_patnership_id());
        values.put(MatchUtil.KEY_BATSMAN2_PATNERSHIP_ID, currentData.getBatsman2_patnership_id());
        values.put(MatchUtil.KEY_THIS_BALL_NEW_PLAYERS, currentData.getNew_player_data());
        values.put(MatchUtil.KEY_THIS_BALL_SUMMARY, currentData.getThis_ball_summary());

        values.put(MatchUtil.KEY_WIDE_SCORE, currentData.getWides());
        values.put(MatchUtil.KEY_NOBALL_SCORE, currentData.getNoballs());
        values.put(MatchUtil.KEY_BYES_SCORE, currentData.getByes());
        values.put(MatchUtil.KEY_LBYES_SCORE, currentData.getLbyes());
        values.put(MatchUtil.KEY_EXTRAS_SCORE, currentData.getExtras());

        // Inserting Row
        db.insert("ball_by_ball_data", null, values);
        //2nd argument is String containing nullColumnHack
    }

    /**
     * Number of ball snapshots stored, counted by loading every row; 0 when none exist or the
     * query fails.
     */
    public int getBallByBallDataCount() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        String selectQuery = "SELECT * FROM ball_by_ball_data";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getBallByBallDataCount");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getBallByBallDataCount");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // return count
        return count;
    }


    /**
     * Returns the newest partnership row for team 1, or for any other team value team 2, as a
     * Patnership. With no rows or a failed query the object from the no-argument constructor is
     * returned unchanged. The row id is not copied into the object.
     */
    public Patnership getCurrentPatnership(int team){
        Patnership patnership = new Patnership();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        String selectQuery;
        // ORDER BY id DESC LIMIT 1 picks the highest primary key, the most recently inserted row;
        // once removeLastPatnershipData deletes that row, the next call returns the one before it.
        if(team == 1)
            selectQuery = "SELECT * FROM team1_patnership ORDER BY " +MatchUtil.KEY_ID + " DESC LIMIT " + 1;
        else
            selectQuery = "SELECT * FROM team2_patnership ORDER BY " +MatchUtil.KEY_ID + " DESC LIMIT " + 1;
        try{
                cursor = db.rawQuery(selectQuery, null);
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    patnership.setBatsman1Runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1RUNS)));
                    patnership.setBatsman2Runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2RUNS)));
                    patnership.setBatsman1Balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1BALLS)));
                    patnership.setBatsman2Balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2BALLS)));
                    patnership.setBatsman1ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1_ID)));
                    patnership.setBatsman2ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2_ID)));
                    patnership.setPatnershipRuns(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_RUNS)));
                    patnership.setPatnershipBalls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_BALLS)));
                    patnership.setFOW(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP_FOW)));
                }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getCurrentPatnership");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getCurrentPatnership");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return patnership;
    }
    /**
     * Rebuilds the state after the latest ball from the newest ball_by_ball_data row. An empty
     * table or a failed read returns a CurrentData as its constructor made it, and a failure
     * part-way keeps the fields set so far. The row's own id is not copied into the object.
     */
    public CurrentData getCurrentDATA(){
        CurrentData currentData = new CurrentData();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        // The highest id is the latest insert, so deleting that row through
        // removeBallByBallLastData makes the previous snapshot current again.
        String selectQuery = "SELECT * FROM ball_by_ball_data ORDER BY " +MatchUtil.KEY_ID + " DESC LIMIT " + 1;
        try{
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                 currentData.setSTRIKER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_ID)));
                 currentData.setNON_STRIKER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_ID)));
                 currentData.setBOWLER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BOWLER_ID)));
                 currentData.setLAST_BOWLER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_LAST_BOWLER_ID)));
                currentData.setOVERS(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_OVERS)));
                currentData.setSTRIKER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_STRIKER)));
                currentData.setSTRIKER_SCORE(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_SCORE)));
                currentData.setSTRIKER_BALLS(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_BALLS)));
                currentData.setNON_STRIKER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER)));
                currentData.setNON_STRIKER_SCORE(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_SCORE)));
                currentData.setNON_STRIKER_BALLS(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_BALLS)));
                 currentData.setBOWLER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BOWLER)));
                 currentData.setBOWLER_DATA(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BOWLER_DATA)));
                 currentData.setLAST_BOWLER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_LAST_BOWLER)));
                 currentData.setLAST_BOWLER_DATA(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_LAST_BOWLER_DATA)));
                 currentData.setEXTRA(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_EXTRA)));
                 currentData.setTOTAL_SCORE(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_TEAM_SCORE)));
                 currentData.setPATNERSHIP(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP)));
                currentData.setFOW1(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_FOW1)));
                 currentData.setFOW2(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_FOW2)));
                currentData.setInnings(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_CURRENT_INNINGS)));

                currentData.setTHIS_OVER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_THIS_OVER)));
                currentData.setSTRIKER_FOURES(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_FOURS)));
                currentData.setSTRIKER_SIXES(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_SIXS)));
                currentData.setNON_STRIKER_FOURS(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_FOURS)));
                currentData.setNON_STRIKER_SIXES(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_SIXS)));
                 currentData.setBatsman1_patnership_name(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1_NAME)));
                 currentData.setBatsman2_patnership_name(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2_NAME)));
                 currentData.setBatsman1_patnership_runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1RUNS)));
                 currentData.setBatsman1_patnership_balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1BALLS)));
                currentData.setBatsman2_patnership_runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2RUNS)));
                currentData.setBatsman2_patnership_balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2BALLS)));
                currentData.setBatsman1_patnership_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1_PATNERSHIP_ID)));
                currentData.setBatsman2_patnership_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2_PATNERSHIP_ID)));
                 currentData.setNew_player_data(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_THIS_BALL_NEW_PLAYERS)));
                 currentData.setThis_ball_summary(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_THIS_BALL_SUMMARY)));

                currentData.setWides(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_WIDE_SCORE)));
                currentData.setNoballs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NOBALL_SCORE)));
                currentData.setByes(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BYES_SCORE)));
                currentData.setLbyes(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_LBYES_SCORE)));
                currentData.setExtras(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_EXTRAS_SCORE)));
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getCurrentDATA");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getCurrentDATA");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return currentData;
    }

    /**
     * Returns every ball snapshot newest first, each rebuilt the same way getCurrentDATA rebuilds
     * one. The id column is left out of the projection, so the objects carry no row id, and a
     * failure mid-read returns the snapshots built so far.
     */
    public List<CurrentData> getCurrentDATAList(){
        List<CurrentData> currentDataList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try{
            // Each column read in the loop must be listed here, since getColumnIndex gives -1 for
            // an unlisted column and the typed getter then fails into the catch below.
            cursor = db.query("ball_by_ball_data",
                    new String[]{MatchUtil.KEY_STRIKER_ID, MatchUtil.KEY_NON_STRIKER_ID, MatchUtil.KEY_BOWLER_ID, MatchUtil.KEY_LAST_BOWLER_ID,
                            MatchUtil.KEY_OVERS, MatchUtil.KEY_STRIKER, MatchUtil.KEY_STRIKER_SCORE, MatchUtil.KEY_STRIKER_BALLS, MatchUtil.KEY_NON_STRIKER,
                            MatchUtil.KEY_EXTRA, MatchUtil.KEY_NON_STRIKER_SCORE, MatchUtil.KEY_NON_STRIKER_BALLS, MatchUtil.KEY_BOWLER, MatchUtil.KEY_BOWLER_DATA,
                    MatchUtil.KEY_LAST_BOWLER, MatchUtil.KEY_LAST_BOWLER_DATA, MatchUtil.KEY_TEAM_SCORE, MatchUtil.KEY_PATNERSHIP,
                    MatchUtil.KEY_FOW1, MatchUtil.KEY_FOW2, MatchUtil.KEY_CURRENT_INNINGS, MatchUtil.KEY_STRIKER_FOURS, MatchUtil.KEY_STRIKER_SIXS,
                    MatchUtil.KEY_NON_STRIKER_FOURS, MatchUtil.KEY_NON_STRIKER_SIXS, MatchUtil.KEY_BATSMAN1_NAME, MatchUtil.KEY_BATSMAN1RUNS,
                    MatchUtil.KEY_BATSMAN1BALLS, MatchUtil.KEY_BATSMAN2_NAME, MatchUtil.KEY_BATSMAN2RUNS, MatchUtil.KEY_BATSMAN2BALLS, MatchUtil.KEY_WIDE_SCORE, MatchUtil.KEY_NOBALL_SCORE, MatchUtil.KEY_BYES_SCORE, MatchUtil.KEY_LBYES_SCORE, MatchUtil.KEY_EXTRAS_SCORE, MatchUtil.KEY_BATSMAN1_PATNERSHIP_ID, MatchUtil.KEY_BATSMAN2_PATNERSHIP_ID, MatchUtil.KEY_THIS_BALL_NEW_PLAYERS, MatchUtil.KEY_THIS_BALL_SUMMARY ,
                    MatchUtil.KEY_THIS_OVER}, null, null, null, null, MatchUtil.KEY_ID + " DESC");

            // Descending id order puts the latest ball first, so element 0 holds the same data
            // getCurrentDATA returns.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    CurrentData currentData = new CurrentData();
                    currentData.setSTRIKER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_ID)));
                    currentData.setNON_STRIKER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_ID)));
                    currentData.setBOWLER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BOWLER_ID)));
                    currentData.setLAST_BOWLER_ID(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_LAST_BOWLER_ID)));
                    currentData.setOVERS(cursor.getDouble(cursor.getColumnIndex(MatchUtil.KEY_OVERS)));
                    currentData.setSTRIKER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_STRIKER)));
                    currentData.setSTRIKER_SCORE(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_SCORE)));
                    currentData.setSTRIKER_BALLS(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_BALLS)));
                    currentData.setNON_STRIKER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER)));
                    currentData.setNON_STRIKER_SCORE(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_SCORE)));
                    currentData.setNON_STRIKER_BALLS(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_BALLS)));
                    currentData.setBOWLER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BOWLER)));
                    currentData.setBOWLER_DATA(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BOWLER_DATA)));
                    currentData.setLAST_BOWLER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_LAST_BOWLER)));
                    currentData.setLAST_BOWLER_DATA(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_LAST_BOWLER_DATA)));
                    currentData.setEXTRA(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_EXTRA)));
                    currentData.setTOTAL_SCORE(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_TEAM_SCORE)));
                    currentData.setPATNERSHIP(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_PATNERSHIP)));
                    currentData.setFOW1(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_FOW1)));
                    currentData.setFOW2(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_FOW2)));
                    currentData.setInnings(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_CURRENT_INNINGS)));

                    currentData.setTHIS_OVER(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_THIS_OVER)));
                    currentData.setSTRIKER_FOURES(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_FOURS)));
                    currentData.setSTRIKER_SIXES(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_STRIKER_SIXS)));
                    currentData.setNON_STRIKER_FOURS(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_FOURS)));
                    currentData.setNON_STRIKER_SIXES(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NON_STRIKER_SIXS)));
                    currentData.setBatsman1_patnership_name(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1_NAME)));
                    currentData.setBatsman2_patnership_name(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2_NAME)));
                    currentData.setBatsman1_patnership_runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1RUNS)));
                    currentData.setBatsman1_patnership_balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1BALLS)));
                    currentData.setBatsman2_patnership_runs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2RUNS)));
                    currentData.setBatsman2_patnership_balls(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2BALLS)));
                    currentData.setBatsman1_patnership_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN1_PATNERSHIP_ID)));
                    currentData.setBatsman2_patnership_id(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BATSMAN2_PATNERSHIP_ID)));
                    currentData.setNew_player_data(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_THIS_BALL_NEW_PLAYERS)));
                    currentData.setThis_ball_summary(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_THIS_BALL_SUMMARY)));

                    currentData.setWides(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_WIDE_SCORE)));
                    currentData.setNoballs(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_NOBALL_SCORE)));
                    currentData.setByes(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_BYES_SCORE)));
                    currentData.setLbyes(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_LBYES_SCORE)));
                    currentData.setExtras(cursor.getInt(cursor.getColumnIndex(MatchUtil.KEY_EXTRAS_SCORE)));
                    currentDataList.add(currentData);
                }while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            Log.e("DatabaseHandler", "SqLite exception in getCurrentDATAList");
        } catch (Exception e) {
            Log.e("DatabaseHandler", "Exception in getCurrentDATAList");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return currentDataList;
    }

    /**
     * Deletes whichever ball snapshot has primary key KEY_ID; the caller chooses the row, and an
     * id with no row deletes nothing.
     */
    public void removeBallByBallLastData(int KEY_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("ball_by_ball_data", MatchUtil.KEY_ID + "=?", new String[]{String.valueOf(KEY_ID)});
    }

    /**
     * Deletes one partnership row by primary key from team 1's table, or team 2's for any other
     * team value; an unmatched id deletes nothing.
     */
    public void removeLastPatnershipData(int KEY_ID, int team) {
        SQLiteDatabase db = this.getWritableDatabase();
        if(team==1)
            db.delete("team1_patnership", MatchUtil.KEY_ID + "=?", new String[]{String.valueOf(KEY_ID)});
        else
            db.delete("team2_patnership", MatchUtil.KEY_ID + "=?", new String[]{String.valueOf(KEY_ID)});
    }

    /**
     * Deletes the player's row from the named card when the name is one of the four card tables,
     * then deletes the player's merged row. An unrecognised table name skips the card delete but
     * still removes the merged row.
     */
    public void removePlayer(int playerID, String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        if(tableName.equals("team1_batting_card"))
            db.delete("team1_batting_card", MatchUtil.KEY_PLAYER_ID + "=?", new String[]{String.valueOf(playerID)});
        else if(tableName.equals("team2_batting_card"))
            db.delete("team2_batting_card", MatchUtil.KEY_PLAYER_ID + "=?", new String[]{String.valueOf(playerID)});
        else if(tableName.equals("team1_bowling_card"))
            db.delete("team1_bowling_card", MatchUtil.KEY_PLAYER_ID + "=?", new String[]{String.valueOf(playerID)});
        else if(tableName.equals("team2_bowling_card"))
            db.delete("team2_bowling_card", MatchUtil.KEY_PLAYER_ID + "=?", new String[]{String.valueOf(playerID)});
        // Runs whatever tableName is, so removing a player from one card also drops their merged
        // record even if they still appear on the team's other card.
        db.delete("players_match_details", MatchUtil.KEY_PLAYER_ID + "=?", new String[]{String.valueOf(playerID)});
    }

}
