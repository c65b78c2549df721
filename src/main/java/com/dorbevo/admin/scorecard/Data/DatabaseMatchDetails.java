/*
 * Stores cricket matches and players in a local SQLite file through SQLiteOpenHelper, with one
 * table for match rows and one for player statistics. Matches are added with the current time,
 * looked up or updated by their text match id, and listed newest first. Players are added after a
 * name check that reads every stored name, listed by id ascending, fetched by integer id and
 * overwritten in place. Each method asks the helper for a readable or writable database and none
 * closes it, so the helper keeps one connection open. Most read methods catch any exception, log
 * it under LOG and return 0, null, an empty or partial list, or a blank PlayerDetail; the write
 * methods and getPlayerCount have no handler of their own.
 */
package com.dorbevo.admin.scorecard.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;
import android.util.Log;

import com.dorbevo.admin.scorecard.Model.MatchItem;
import com.dorbevo.admin.scorecard.Model.PlayerDetail;
import com.dorbevo.admin.scorecard.Utils.MatchUtil;
import com.dorbevo.admin.scorecard.Utils.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatabaseMatchDetails extends SQLiteOpenHelper
{
    // Logcat tag
    private static final String LOG = "DataBaseMatchDetails";

    // Database Version
    private static final int DATABASE_VERSION = 7;
    // Database Name
    private static final String DATABASE_NAME = "cricket_records.db";
    // Table Names
    private static final String MATCH_TABLE_NAME = "match_details";
    /**
     * Both names are used by the create, drop and query statements. getPlayerCount names the
     * player table by a literal string instead, so a rename here has to be repeated there.
     */
    private static final String PLAYER_TABLE_NAME = "player_details";

    // Table Create Statements

    // Match Items table Create Statement
    private static final String CREATE_TABLE_MATCH_ITEM = "CREATE TABLE "
            + MATCH_TABLE_NAME + "("+ Util.KEY_ID + " INTEGER PRIMARY KEY, "+ Util.KEY_TEAM1_NAME
            + " TEXT, "+ Util.KEY_TEAM2_NAME + " TEXT, "+ MatchUtil.KEY_TEAM1_SCORE
            + " TEXT, "+ MatchUtil.KEY_TEAM2_SCORE+ " TEXT, "+ Util.KEY_MATCH_ID + " TEXT, "+
            Util.KEY_TIME + " LONG);";

    // Player Items table Create Statement
    private static final String CREATE_TABLE_PLAYER_ITEM = "CREATE TABLE "
            + PLAYER_TABLE_NAME + "("+ Util.KEY_ID + " INTEGER PRIMARY KEY, "+ MatchUtil.KEY_PLAYER_NAME
            + " TEXT, "+ MatchUtil.KEY_PLAYER_MATCHES + " INTEGER, "+ MatchUtil.KEY_PLAYER_IMAGE_URL
            + " TEXT, "+ MatchUtil.KEY_PLAYER_INNINGS+ " INTEGER, "+ MatchUtil.KEY_PLAYER_SCORE
            + " INTEGER, "+ MatchUtil.KEY_PLAYER_BALLS+ " INTEGER, "+ MatchUtil.KEY_PLAYER_HIGHEST
            + " INTEGER, "+ MatchUtil.KEY_PLAYER_AVERAGE + " DOUBLE, "+ MatchUtil.KEY_PLAYER_NOTOUTS
            + " INTEGER, "+ MatchUtil.KEY_PLAYER_THIRTIES + " INTEGER, " + MatchUtil.KEY_PLAYER_FIFTYS
            + " INTEGER, "+ MatchUtil.KEY_PLAYER_HUNDREDS + " INTEGER, "+ MatchUtil.KEY_PLAYER_FOURS
            + " INTEGER, "+ MatchUtil.KEY_PLAYER_SIXES + " INTEGER, " + MatchUtil.KEY_PLAYER_DUCKS
            + " INTEGER, "+ MatchUtil.KEY_PLAYER_SR + " DOUBLE, " + MatchUtil.KEY_PLAYER_OVERS
            + " DOUBLE, " + MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED + " INTEGER, "
            + MatchUtil.KEY_PLAYER_WICKETS + " INTEGER, "+ MatchUtil.KEY_PLAYER_TOTAL_POINTS
            + " DOUBLE, "+ MatchUtil.KEY_PLAYER_BATTING_POINTS+ " DOUBLE, "+ MatchUtil.KEY_PLAYER_BOWLING_POINTS
            + " DOUBLE, "+ MatchUtil.KEY_PLAYER_RUNS_GIVEN+ " INTEGER, "+ MatchUtil.KEY_PLAYER_ER+ " DOUBLE);";


    /**
     * The null CursorFactory gives default cursors. The file is only opened, created or upgraded
     * on the first getReadableDatabase or getWritableDatabase call, not here.
     */
    public DatabaseMatchDetails(Context context)
    {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file is first created. Both tables are made in the same call, so
     * later code can assume both exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //creating required tables
        db.execSQL(CREATE_TABLE_MATCH_ITEM);
        db.execSQL(CREATE_TABLE_PLAYER_ITEM);

    }

    /**
     * Does no migration: for any old and new version, both tables are dropped and rebuilt from the
     * current statements, so every stored row is lost. The drops come first because the create
     * statements have no IF NOT EXISTS and would fail on an existing table. IF EXISTS keeps a
     * missing table from aborting the upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + MATCH_TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + PLAYER_TABLE_NAME);
        onCreate(sqLiteDatabase);


    }

    /**
     * Replaced by a new list on each getAllMatchItems call and returned from it. A caller holding
     * an earlier result therefore keeps that older list while this field points at the latest one.
     * It is null until the first call.
     */
    public List<MatchItem> matchItemList;

    /**
     * Inserts one match row; SQLite assigns the primary key, and the creation time is taken from
     * the clock here rather than from the item. The insert result is ignored, so a failed insert
     * is not reported, and nothing stops a second row with the same match id.
     */
    public void addMatchItem(MatchItem item)
    {
        // The first call to getWritableDatabase may create or upgrade the file, running onCreate
        // or onUpgrade before the insert.
        SQLiteDatabase db = this.getWritableDatabase();
        // what to add
        ContentValues values = new ContentValues();
        values.put(Util.KEY_TEAM1_NAME,item.getTEAM1NAME());
        values.put(Util.KEY_TEAM2_NAME, item.getTEAM2NAME());
        values.put(MatchUtil.KEY_TEAM1_SCORE, item.getTEAM1SCORE());
        values.put(MatchUtil.KEY_TEAM2_SCORE, item.getTEAM2SCORE());
        values.put(Util.KEY_MATCH_ID, item.getMATCH_ID());
        // Stored as epoch milliseconds; getAllMatchItems sorts on it and both match readers format
        // it for display.
        values.put(Util.KEY_TIME, System.currentTimeMillis());
        // inserting row
        db.insert(MATCH_TABLE_NAME, null, values);
    }

    /**
     * Removes every row whose match id equals the argument, passed as a bound parameter. An
     * unknown id removes nothing and raises no error.
     */
    public void deleteMatch(String matchId)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(MATCH_TABLE_NAME, Util.KEY_MATCH_ID + "=?", new String[]{matchId});
    }

    /**
     * Counts by fetching every match row and asking the cursor for its size, instead of running a
     * COUNT query. Returns 0 for an empty table and also after any logged exception, so a failure
     * looks like an empty table.
     */
    public int getMatchListCount()
    {
        String countQuery = "SELECT * FROM "+ MATCH_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery(countQuery, null);
            if(cursor != null && cursor.getCount() > 0)
            {
               count = cursor.getCount();
            }
        }
        catch (SQLiteException ex)
        {
            Log.e(LOG, "SqLite exception in getMatchListCount");
        }
        catch (Exception e)
        {
            Log.e(LOG, "Exception in getMatchListCount");
        }
        finally {
            // Closing in finally releases the cursor on every path, including after a caught
            // exception; the database itself stays open.
            if(cursor!=null)
                cursor.close();
        }
        return count;

    }

    /**
     * Returns the first row whose match id equals the argument, or null when none matches or the
     * read fails. The column is written here as the literal MATCHID rather than through the
     * constant used for inserts, so renaming that constant does not change this query. With no
     * ORDER BY, which row comes first among duplicate ids is not fixed.
     */
    public MatchItem getMatchItem(String matchID)
    {
        String getItemQuery = "SELECT * FROM "+MATCH_TABLE_NAME+" WHERE MATCHID = ?";
        Cursor c = null;
        MatchItem matchItem = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // String.valueOf turns a null id into the text "null", so a null argument searches for
            // that text instead of failing.
            c = db.rawQuery(getItemQuery, new String[]{String.valueOf(matchID)});
            if(c != null && c.getCount() > 0 && c.moveToFirst())
            {

                // The team names go through the constructor; the remaining fields are filled by
                // the setters below.
                matchItem = new MatchItem(c.getString(c.getColumnIndex(Util.KEY_TEAM1_NAME)), c.getString(c.getColumnIndex(Util.KEY_TEAM2_NAME)));
                new DateFormat();
                // The pattern pairs hh with a, so the hour is on a 12-hour clock in the device
                // time zone. A stored time of 14:05:09 local reads as 02:05:09 PM after the date
                // part.
                String dateString = String.valueOf(DateFormat.format("yyyy-MM-dd hh:mm:ss a", new Date(c.getLong(c.getColumnIndex(Util.KEY_TIME)))));
                matchItem.setCREATED_ON(dateString);
                matchItem.setMATCH_ID(c.getString(c.getColumnIndex(Util.KEY_MATCH_ID)));
                matchItem.setTEAM1SCORE(c.getString(c.getColumnIndex(MatchUtil.KEY_TEAM1_SCORE)));
                matchItem.setTEAM2SCORE(c.getString(c.getColumnIndex(MatchUtil.KEY_TEAM2_SCORE)));
            }
        }

        catch (SQLiteException ex)
        {
            Log.e(LOG, "SqLite exception in getMatchItem");
        }
        catch (Exception e)
        {
            Log.e(LOG, "Exception in getMatchItem");
        }
        finally {
            if(c!=null)
                c.close();
        }
        return matchItem;

    }

    /**
     * Lists all matches newest first by sorting on the stored time in descending order. Rows are
     * added to the list as they are read, so if a later row fails, the caught exception leaves the
     * rows already read in the returned list.
     */
    public List<MatchItem> getAllMatchItems()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // Creating the list before the query means an empty table or an early failure returns an
        // empty list, never null.
        matchItemList = new ArrayList<MatchItem>();
        Cursor cursor = null;

        try {
            cursor = db.query(MATCH_TABLE_NAME, new String[]{Util.KEY_ID,
                            Util.KEY_TEAM1_NAME, Util.KEY_TEAM2_NAME, MatchUtil.KEY_TEAM1_SCORE,
                            MatchUtil.KEY_TEAM2_SCORE, Util.KEY_MATCH_ID, Util.KEY_TIME}, null, null, null,
                    null, Util.KEY_TIME + " DESC");
            // getCount and moveToFirst both guard the do-while. The loop reads the current row
            // before advancing, so without this guard it would read a row that does not exist.
            if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
            {
                do
                {
                    MatchItem matchItem = new MatchItem(cursor.getString(cursor.getColumnIndex
                            (Util.KEY_TEAM1_NAME)), cursor.getString(cursor.getColumnIndex
                            (Util.KEY_TEAM2_NAME)));
                    new DateFormat();
                    String dateString = String.valueOf(DateFormat.format("yyyy-MM-dd hh:mm:ss a", new Date(cursor.getLong(cursor.getColumnIndex(Util.KEY_TIME)))));
                    matchItem.setCREATED_ON(dateString);
                    matchItem.setMATCH_ID(cursor.getString(cursor.getColumnIndex(Util.KEY_MATCH_ID)));
                    matchItem.setTEAM1SCORE(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_TEAM1_SCORE)));
                    matchItem.setTEAM2SCORE(cursor.getString(cursor.getColumnIndex(MatchUtil.KEY_TEAM2_SCORE)));
                    matchItemList.add(matchItem);

                }while(cursor.moveToNext());
            }
        }
        catch (SQLiteException ex)
        {
            Log.e(LOG, "SqLite exception in getAllMatchItems");
        }
        catch (Exception e)
        {
            Log.e(LOG, "Exception in getAllMatchItems");
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return matchItemList;
    }

    /**
     * Deletes the player row whose key equals id, bound as a string parameter; an unknown id
     * deletes nothing.
     */
    public void deletePlayer(int id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(PLAYER_TABLE_NAME, MatchUtil.KEY_ID + "=?", new String[]{Integer.toString(id)});
    }

    /**
     * Returns the new row id cast to int, or -1. SQLite's insert also returns -1 when it fails, so
     * the caller cannot tell a refused name from a failed insert.
     */
    public int addNewPlayer(PlayerDetail item)
    {
        // A name already stored is refused. The comparison is exact and case-sensitive, so "Ravi"
        // and "ravi " count as different players.
        if(checkPlayerExist(item))
            return -1;
        // A null, empty or whitespace-only name inserts nothing and returns -1. The name
        // itself is stored as given, without trimming.
        if(item.getName()!= null && !item.getName().trim().equals("")) {
            SQLiteDatabase db = this.getWritableDatabase();
            // what to add
            ContentValues values = new ContentValues();
            // The item's player id is not written; SQLite assigns the primary key, and insert
            // returns it below.
            values.put(MatchUtil.KEY_PLAYER_NAME, item.getName());
            values.put(MatchUtil.KEY_PLAYER_MATCHES, item.getMatches_played());
            values.put(MatchUtil.KEY_PLAYER_INNINGS, item.getInnings_played());
            values.put(MatchUtil.KEY_PLAYER_SCORE, item.getRuns());
            values.put(MatchUtil.KEY_PLAYER_BALLS, item.getBallsFaced());
            values.put(MatchUtil.KEY_PLAYER_MATCHES, item.getMatches_played());
            values.put(MatchUtil.KEY_PLAYER_HIGHEST, item.getHighestScore());
            values.put(MatchUtil.KEY_PLAYER_AVERAGE, item.getAverage());
            values.put(MatchUtil.KEY_PLAYER_NOTOUTS, item.getNotouts());
            values.put(MatchUtil.KEY_PLAYER_THIRTIES, item.getThirtys());
            values.put(MatchUtil.KEY_PLAYER_FIFTYS, item.getFiftys());
            values.put(MatchUtil.KEY_PLAYER_HUNDREDS, item.getHundreds());
            values.put(MatchUtil.KEY_PLAYER_FOURS, item.getBatsman4s());
            values.put(MatchUtil.KEY_PLAYER_SIXES, item.getBatsman6s());

            values.put(MatchUtil.KEY_PLAYER_SR, item.getSR());
            values.put(MatchUtil.KEY_PLAYER_OVERS, item.getOvers());
            values.put(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, item.getDotBallsBowled());
            values.put(MatchUtil.KEY_PLAYER_WICKETS, item.getWickets());
            values.put(MatchUtil.KEY_PLAYER_RUNS_GIVEN, item.getRunsGiven());
            values.put(MatchUtil.KEY_PLAYER_ER, item.getER());
            values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, item.getTotalpoints());
            values.put(MatchUtil.KEY_PLAYER_BATTING_POINTS, item.getBattingPoints());
            values.put(MatchUtil.KEY_PLAYER_BOWLING_POINTS, item.getBowlingPoints());

            values.put(MatchUtil.KEY_PLAYER_IMAGE_URL, item.getImageURL());
            values.put(MatchUtil.KEY_PLAYER_DUCKS, item.getDuckOuts());


            // inserting row, its id returned
            return (int) db.insert(PLAYER_TABLE_NAME, null, values);
        }
        // Reached only when the name is null, empty or blank.
        return -1;
    }

    /**
     * Reads the whole name list on each call and returns true on the first exact equals match. If
     * getAllPlayerNames failed and returned an empty or partial list, the names it missed are not
     * found.
     */
    private boolean checkPlayerExist(PlayerDetail playerDetail)
    {
        List<String> playerNames = getAllPlayerNames();
        for(String playerName : playerNames)
        {
            if(playerDetail.getName().equals(playerName))
                return true;
        }
        return false;
    }

    /**
     * Lists every player with all stored statistics, ordered by id ascending. getColumnIndex
     * returns -1 for a column missing from the projection, and reading index -1 throws; the catch
     * then turns that into a truncated list. Each column read in the loop must therefore also
     * appear in this projection.
     */
    public List<PlayerDetail> getPlayerDetailList()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        List<PlayerDetail> itemList = new ArrayList<PlayerDetail>();
        Cursor cursor = null;

        try {
            cursor = db.query(PLAYER_TABLE_NAME, new String[]{MatchUtil.KEY_ID,
                            MatchUtil.KEY_PLAYER_NAME, MatchUtil.KEY_PLAYER_MATCHES,
                            MatchUtil.KEY_PLAYER_INNINGS, MatchUtil.KEY_PLAYER_SCORE, MatchUtil.KEY_PLAYER_BALLS,
                            MatchUtil.KEY_PLAYER_FOURS, MatchUtil.KEY_PLAYER_IMAGE_URL,MatchUtil.KEY_PLAYER_SIXES, MatchUtil.KEY_PLAYER_DUCKS,
                            MatchUtil.KEY_PLAYER_SR, MatchUtil.KEY_PLAYER_HIGHEST, MatchUtil.KEY_PLAYER_AVERAGE,
                            MatchUtil.KEY_PLAYER_NOTOUTS, MatchUtil.KEY_PLAYER_THIRTIES, MatchUtil.KEY_PLAYER_FIFTYS,
                            MatchUtil.KEY_PLAYER_HUNDREDS, MatchUtil.KEY_PLAYER_OVERS,
                            MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, MatchUtil.KEY_PLAYER_WICKETS, MatchUtil.KEY_PLAYER_ER,
                            MatchUtil.KEY_PLAYER_TOTAL_POINTS, MatchUtil.KEY_PLAYER_BATTING_POINTS,
                            MatchUtil.KEY_PLAYER_BOWLING_POINTS, MatchUtil.KEY_PLAYER_RUNS_GIVEN}, null, null, null,
                    null, MatchUtil.KEY_ID +  " ASC");
            if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
            {
                do
                {
                    // The name goes through the constructor and every other field through setters.
                    // This mapping matches the one in getPlayerFullDetail, so a new column has to
                    // be added to both.
                    PlayerDetail playerDetail = new PlayerDetail(cursor.getString(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_NAME)));
                    playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_ID)));
                    playerDetail.setRuns(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_SCORE)));
                    playerDetail.setBallsFaced(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_BALLS)));
                    playerDetail.setBatsman4s(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_FOURS)));
                    playerDetail.setBatsman6s(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_SIXES)));
                    playerDetail.setDuckOuts(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_DUCKS)));
                    playerDetail.setSR(cursor.getDouble(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_SR)));
                    playerDetail.setMatches_played(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_MATCHES)));
                    playerDetail.setInnings_played(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_INNINGS)));
                    playerDetail.setHighestScore(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_HIGHEST)));

                    playerDetail.setAverage(cursor.getDouble(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_AVERAGE)));
                    playerDetail.setNotouts(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_NOTOUTS)));
                    playerDetail.setThirtys(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_THIRTIES)));
                    playerDetail.setFiftys(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_FIFTYS)));
                    playerDetail.setHundreds(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_HUNDREDS)));

                    playerDetail.setOvers(cursor.getDouble(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_OVERS)));
                    playerDetail.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                    playerDetail.setWickets(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_WICKETS)));
                    playerDetail.setRunsGiven(cursor.getInt(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                    playerDetail.setER(cursor.getDouble(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_ER)));

                    playerDetail.setTotalpoints(cursor.getDouble(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
                    playerDetail.setBattingPoints(cursor.getDouble(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_BATTING_POINTS)));
                    playerDetail.setBowlingPoints(cursor.getDouble(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_BOWLING_POINTS)));

                    playerDetail.setImageURL(cursor.getString(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_IMAGE_URL)));
                    itemList.add(playerDetail);

                }while(cursor.moveToNext());
            }
        }
        catch (SQLiteException ex)
        {
            Log.e(LOG, "SqLite exception in getPlayerDetailList");
        }
        catch (Exception e)
        {
            Log.e(LOG, "Exception in getPlayerDetailList");
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return itemList;
    }

    /**
     * Returns the stored names in id ascending order. An empty table gives an empty list, and a
     * caught exception gives whatever was read before it. checkPlayerExist relies on this list for
     * every addNewPlayer call.
     */
    public List<String> getAllPlayerNames()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        List<String> itemList = new ArrayList<String>();
        Cursor cursor = null;

        try {
            cursor = db.query(PLAYER_TABLE_NAME, new String[]{MatchUtil.KEY_ID,
                            MatchUtil.KEY_PLAYER_NAME, MatchUtil.KEY_PLAYER_SCORE, MatchUtil.KEY_PLAYER_BALLS,
                            MatchUtil.KEY_PLAYER_FOURS, MatchUtil.KEY_PLAYER_SIXES,MatchUtil.KEY_PLAYER_SR},
                    null, null, null,
                    null, MatchUtil.KEY_ID + " ASC");
            if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
            {
                do
                {
                    itemList.add(cursor.getString(cursor.getColumnIndex
                            (MatchUtil.KEY_PLAYER_NAME)));

                }while(cursor.moveToNext());
            }
        }
        catch (SQLiteException ex)
        {
            Log.e(LOG, "SqLite exception in getAllPlayerNames");
        }
        catch (Exception e)
        {
            Log.e(LOG, "Exception in getAllPlayerNames");
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return itemList;
    }

    /**
     * DatabaseUtils.queryNumEntries runs a COUNT over the table and returns a long, which is cast
     * here to int. Unlike the other reads, this method has no handler, so a database error reaches
     * the caller.
     */
    public int getPlayerCount()
    {
        // The table is named by a literal string here, not through PLAYER_TABLE_NAME.
        int count = (int) DatabaseUtils.queryNumEntries(this.getReadableDatabase(), "player_details");
        return count;

    }

    /**
     * Fetches only the id, name and image URL; every other field keeps the value set by the
     * no-argument PlayerDetail constructor. The object is created before the query and always
     * returned, so a missing id or a failed read gives a blank PlayerDetail instead of null.
     */
    public PlayerDetail getPlayerDetail(int id)
    {
        PlayerDetail playerDetail = new PlayerDetail();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The int is appended directly into the SQL, and the column is named by the literal id
            // rather than through the constant used in the other player queries.
            String selectQuery = "SELECT * FROM " + PLAYER_TABLE_NAME + " WHERE id = " + String.valueOf(id);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {


                playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_ID)));
                playerDetail.setName(cursor.getString(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_NAME)));
                playerDetail.setImageURL(cursor.getString(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_IMAGE_URL)));


            }
        }
        catch (SQLiteException ex)
        {
            Log.e(LOG, "SqLite exception in getPlayerDetail");
        }
        catch (Exception e)
        {
            Log.e(LOG, "Exception in getPlayerDetail");
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return playerDetail;
    }

    /**
     * Performs the same lookup as getPlayerDetail but copies every stored column, so its result
     * can be edited and written back through updatePlayerDetail without losing statistics. A
     * missing id or a failed read still returns a blank PlayerDetail rather than null.
     */
    public PlayerDetail getPlayerFullDetail(int id)
    {
        PlayerDetail playerDetail = new PlayerDetail();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // SELECT * returns every column, so unlike getPlayerDetailList, a newly added column
            // needs only a setter below and no projection change.
            String selectQuery = "SELECT * FROM " + PLAYER_TABLE_NAME + " WHERE id = " + String.valueOf(id);
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {


                playerDetail.setPlayer_id(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_ID)));
                playerDetail.setName(cursor.getString(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_NAME)));
                playerDetail.setRuns(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_SCORE)));
                playerDetail.setBallsFaced(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_BALLS)));
                playerDetail.setBatsman4s(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_FOURS)));
                playerDetail.setBatsman6s(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_SIXES)));

                playerDetail.setDuckOuts(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_DUCKS)));
                playerDetail.setSR(cursor.getDouble(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_SR)));

                playerDetail.setMatches_played(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_MATCHES)));
                playerDetail.setInnings_played(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_INNINGS)));
                playerDetail.setHighestScore(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_HIGHEST)));
                playerDetail.setAverage(cursor.getDouble(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_AVERAGE)));

                playerDetail.setNotouts(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_NOTOUTS)));
                playerDetail.setThirtys(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_THIRTIES)));
                playerDetail.setFiftys(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_FIFTYS)));
                playerDetail.setHundreds(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_HUNDREDS)));

                playerDetail.setOvers(cursor.getDouble(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_OVERS)));
                playerDetail.setDotBallsBowled(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED)));
                playerDetail.setWickets(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_WICKETS)));
                playerDetail.setRunsGiven(cursor.getInt(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_RUNS_GIVEN)));
                playerDetail.setER(cursor.getDouble(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_ER)));

                playerDetail.setTotalpoints(cursor.getDouble(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_TOTAL_POINTS)));
                playerDetail.setBattingPoints(cursor.getDouble(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_BATTING_POINTS)));
                playerDetail.setBowlingPoints(cursor.getDouble(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_BOWLING_POINTS)));

                playerDetail.setImageURL(cursor.getString(cursor.getColumnIndex
                        (MatchUtil.KEY_PLAYER_IMAGE_URL)));


            }
        }
        catch (SQLiteException ex)
        {
            Log.e(LOG, "SqLite exception in getPlayerFullDetail");
        }
        catch (Exception e)
        {
            Log.e(LOG, "Exception in getPlayerFullDetail");
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return playerDetail;
    }

    /**
     * Writes only the two score columns; team names, match id and creation time stay as inserted.
     * Every row sharing the match id is updated. String.valueOf turns a null id into the text
     * "null", which matches only a row stored with that text.
     */
    public void updateMatchDetails(MatchItem item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MatchUtil.KEY_TEAM1_SCORE, item.getTEAM1SCORE());
        values.put(MatchUtil.KEY_TEAM2_SCORE, item.getTEAM2SCORE());

        db.update(MATCH_TABLE_NAME, values, "MATCHID = ?", new String[]{String.valueOf(item.getMATCH_ID())});
    }

    /**
     * Overwrites every stored column of row id with the values in playerDetail. A detail from
     * getPlayerDetail carries only id, name and image URL, so writing it back would replace the
     * statistics with that object's defaults; a detail from getPlayerFullDetail keeps them when
     * only some fields change.
     */
    public void updatePlayerDetail(int id, PlayerDetail playerDetail)
    {
        // A null detail or a null, empty or blank name writes nothing and reports nothing. Unlike
        // addNewPlayer, there is no duplicate-name check, so a rename can give two rows the same
        // name.
        if(playerDetail != null && playerDetail.getName()!=null && ! playerDetail.getName()
                .trim().equals("")) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(MatchUtil.KEY_PLAYER_NAME, playerDetail.getName());
            values.put(MatchUtil.KEY_PLAYER_MATCHES, playerDetail.getMatches_played());
            values.put(MatchUtil.KEY_PLAYER_INNINGS, playerDetail.getInnings_played());
            values.put(MatchUtil.KEY_PLAYER_SCORE, playerDetail.getRuns());
            values.put(MatchUtil.KEY_PLAYER_BALLS, playerDetail.getBallsFaced());
            values.put(MatchUtil.KEY_PLAYER_HIGHEST, playerDetail.getHighestScore());
            values.put(MatchUtil.KEY_PLAYER_AVERAGE, playerDetail.getAverage());
            values.put(MatchUtil.KEY_PLAYER_FOURS, playerDetail.getBatsman4s());
            values.put(MatchUtil.KEY_PLAYER_SIXES, playerDetail.getBatsman6s());

            values.put(MatchUtil.KEY_PLAYER_DUCKS, playerDetail.getDuckOuts());
            values.put(MatchUtil.KEY_PLAYER_THIRTIES, playerDetail.getThirtys());
            values.put(MatchUtil.KEY_PLAYER_FIFTYS, playerDetail.getFiftys());
            values.put(MatchUtil.KEY_PLAYER_HUNDREDS, playerDetail.getHundreds());

            values.put(MatchUtil.KEY_PLAYER_SR, playerDetail.getSR());
            values.put(MatchUtil.KEY_PLAYER_NOTOUTS, playerDetail.getNotouts());
            values.put(MatchUtil.KEY_PLAYER_TOTAL_POINTS, playerDetail.getTotalpoints());
            values.put(MatchUtil.KEY_PLAYER_BATTING_POINTS, playerDetail.getBattingPoints());
            values.put(MatchUtil.KEY_PLAYER_BOWLING_POINTS, playerDetail.getBowlingPoints());

            values.put(MatchUtil.KEY_PLAYER_OVERS, playerDetail.getOvers());
            values.put(MatchUtil.KEY_PLAYER_DOT_BALLS_BOWLED, playerDetail.getDotBallsBowled());
            values.put(MatchUtil.KEY_PLAYER_WICKETS, playerDetail.getWickets());
            values.put(MatchUtil.KEY_PLAYER_RUNS_GIVEN, playerDetail.getRunsGiven());
            values.put(MatchUtil.KEY_PLAYER_ER, playerDetail.getER());

            values.put(MatchUtil.KEY_PLAYER_IMAGE_URL, playerDetail.getImageURL());

            // The id is concatenated into the where clause with the literal column name id. The
            // count of updated rows is discarded, so an unknown id changes nothing without any
            // signal.
            db.update(PLAYER_TABLE_NAME, values, "id = " + id, null);
        }
    }

}
