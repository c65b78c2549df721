/*
 * Gathers the fixed names for a cricket records database: the file name and version, the table
 * names, and the key strings for match, ball-by-ball, player and moments data. It has no logic;
 * other code reads these constants so that writers and readers of the same data agree on every
 * name. Table names and the moments keys are final, while the KEY_ strings are plain public static
 * fields that any code can reassign at run time, changing the name for every later reader.
 */
package com.dorbevo.admin.scorecard.Utils;

public class MatchUtil {
    /**
     * The file name and version are final, so a different file or schema version needs a change
     * here rather than a runtime assignment.
     */
    public static final String DATABASE_NAME = "cricket_records.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "match_details";
    public static final String BALL_BY_BALL_TABLE = "ball_by_ball_data";
    public static final String PLAYERS_MATCH_TABLE_NAME = "players_match_details";
    public static final String PLAYER_TABLE_NAME = "player_details";
    public static final String MOMENTS_TABLE_NAME = "moments_table";

    /**
     * Batting, bowling and partnership names come in a TEAM1 and a TEAM2 form, so code picks one
     * by which team it handles.
     */
    public static final String TEAM1_BATTING_CARD = "team1_batting_card";
    public static final String TEAM1_BOWLING_CARD = "team1_bowling_card";
    public static final String TEAM2_BATTING_CARD = "team2_batting_card";
    public static final String TEAM2_BOWLING_CARD = "team2_bowling_card";
    public static final String TEAM1_PATNERSHIP = "team1_patnership";
    public static final String TEAM2_PATNERSHIP = "team2_patnership";

    /**
     * KEY_ID holds the same value as Util.KEY_ID, but KEY_TEAM1_NAME and KEY_TEAM2_NAME below
     * differ from the Util constants of the same name (TEAM1 here, TEAM1_NAME there), so the class
     * a caller imports decides which string is used.
     */
    public static String KEY_ID = "id";
    public static String KEY_TEAM1_NAME = "TEAM1";
    public static String KEY_TEAM2_NAME = "TEAM2";
    /**
     * These values must match exactly wherever the data is written and read; editing a value,
     * spelling included, changes the name that every reader and writer uses.
     */
    public static String KEY_BYES_SCORE = "byes";
    public static String KEY_WIDE_SCORE = "wides";
    public static String KEY_LBYES_SCORE = "lbyes";
    public static String KEY_NOBALL_SCORE = "no_balls";
    public static String KEY_EXTRA = "extra";
    public static String KEY_EXTRAS_SCORE = "extras";
    public static String KEY_BOWLER = "bowler";
    public static String KEY_TEAM_SCORE = "team_score";
    public static String KEY_OVERS = "overs";
    public static String KEY_STRIKER = "striker";
    public static String KEY_STRIKER_SCORE = "striker_score";
    public static String KEY_STRIKER_BALLS = "striker_balls";
    public static String KEY_STRIKER_FOURS = "striker_fours";
    public static String KEY_STRIKER_SIXS = "striker_sixs";
    public static String KEY_NON_STRIKER = "non_striker";
    public static String KEY_NON_STRIKER_SCORE = "non_striker_score";
    public static String KEY_NON_STRIKER_BALLS = "non_striker_balls";
    public static String KEY_NON_STRIKER_FOURS = "non_striker_fours";
    public static String KEY_NON_STRIKER_SIXS = "non_striker_sixs";
    public static String KEY_THIS_OVER = "this_over";
    public static String KEY_TOTAL_OVERS = "TOTAL_OVERS";


    /**
     * The ids sit beside the names in KEY_STRIKER, KEY_NON_STRIKER and KEY_BOWLER as separate
     * keys; setting one does not touch the other.
     */
    public static String KEY_STRIKER_ID = "striker_id";
    public static String KEY_NON_STRIKER_ID = "non_striker_id";
    public static String KEY_BOWLER_ID = "bowler_id";

    /**
     * The last-bowler keys mirror the current-bowler keys, giving a second set of name, id and
     * data.
     */
    public static String KEY_LAST_BOWLER = "last_bowler";
    public static String KEY_LAST_BOWLER_ID = "last_bowler_id";
    public static String KEY_LAST_BOWLER_DATA = "last_bowler_data";

    public static String KEY_BOWLER_DATA = "bowler_data";

    public static String KEY_THIS_BALL_SUMMARY = "this_ball_summary";
    public static String KEY_THIS_BALL_NEW_PLAYERS = "this_ball_new_players";

    /**
     * These keys come in pairs numbered 1 and 2, with separate name, id, runs and balls keys for
     * each batsman.
     */
    public static String KEY_FOW1 = "fow1";
    public static String KEY_FOW2 = "fow2";
    public static String KEY_BATSMAN1_ID = "batsman1_id";
    public static String KEY_BATSMAN2_ID = "batsman2_id";
    public static String KEY_BATSMAN1_NAME = "batsman1_name";
    public static String KEY_BATSMAN2_NAME = "batsman2_name";
    public static String KEY_BATSMAN1BALLS = "batsman1_BALLS";
    public static String KEY_BATSMAN1RUNS = "batsman1_RUNS";
    public static String KEY_BATSMAN2BALLS = "batsman2_BALLS";
    public static String KEY_BATSMAN2RUNS = "batsman2_RUNS";


    public static String KEY_MATCH_WON_BY = "match_won_by";
    public static String KEY_PATNERSHIP = "patnership";
    public static String KEY_CURRENT_INNINGS = "current_innings";
    public static String KEY_MATCH_TIME = "match_time";
    public static String KEY_TEAM1_SCORE = "team1_score";
    public static String KEY_TEAM2_SCORE = "team2_score";
    public static String KEY_TEAM1_WICKETS = "team1_wickets";
    public static String KEY_TEAM2_WICKETS = "team2_wickets";
    public static String KEY_TEAM1_Overs = "team1_overs";
    public static String KEY_TEAM2_Overs = "team2_overs";
    public static String KEY_TEAM1_Extras = "team1_extras";
    public static String KEY_TEAM2_Extras = "team2_extras";
    public static String KEY_RUNS_ON_NO_BALL = "runs_on_no_ball";
    public static String KEY_RUNS_ON_WIDE_BALL = "runs_on_wide_ball";
    public static String KEY_PATNERSHIP_BALLS = "patnership_balls";
    public static String KEY_PATNERSHIP_RUNS = "patnership_runs";
    public static String KEY_PATNERSHIP_FOW = "patnership_fow";
    public static String KEY_BATSMAN1_PATNERSHIP_ID = "batsman1_patnership_id";
    public static String KEY_BATSMAN2_PATNERSHIP_ID = "batsman2_patnership_id";


    public static String KEY_PLAYER_ID = "player_id";
    public static String KEY_PLAYER_NAME = "player_name";
    public static String KEY_PLAYER_MATCHES = "player_matches";
    public static String KEY_PLAYER_SCORE = "player_score";
    public static String KEY_PLAYER_FOURS = "player_fours";
    public static String KEY_PLAYER_SIXES = "player_sixes";
    public static String KEY_PLAYER_DUCKS = "player_ducks";
    public static String KEY_PLAYER_BALLS = "player_balls";
    public static String KEY_PLAYER_OVERS = "player_overs";
    public static String KEY_PLAYER_RUNS_GIVEN = "player_runs_given";
    public static String KEY_PLAYER_WICKETS = "player_wickets";
    /**
     * Only a few values contain capitals, such as player_ER, player_SR and batsman1_RUNS; lookups
     * that compare strings exactly must use the same case.
     */
    public static String KEY_PLAYER_ER = "player_ER";
    public static String KEY_PLAYER_SR = "player_SR";
    public static String KEY_PLAYER_DOT_BALLS_BOWLED = "player_dot_balls_bowled";
    public static String KEY_PLAYER_AVERAGE = "player_average";
    public static String KEY_PLAYER_INNINGS = "player_innings";
    public static String KEY_PLAYER_HIGHEST = "player_highest_score";
    public static String KEY_PLAYER_HUNDREDS = "player_hundreds";
    public static String KEY_PLAYER_FIFTYS = "player_fiftys";
    public static String KEY_PLAYER_NOTOUTS = "player_notouts";
    public static String KEY_PLAYER_THIRTIES = "player_thirties";
    public static String KEY_PLAYER_IMAGE_URL = "player_image_url";
    public static String KEY_PLAYER_OUT_DESC = "player_out_desc";
    public static String KEY_PLAYER_BATTING_POINTS = "player_batting_points";
    public static String KEY_PLAYER_BOWLING_POINTS = "player_bowling_points";
    public static String KEY_PLAYER_TOTAL_POINTS = "player_total_points";


    //moments table

    public static final String MOMENTS_IMAGE_URL = "moments_image_url";
    /**
     * Unlike the KEY_ strings, the moments keys are final and cannot be reassigned.
     */
    public static final String MOMENTS_IMAGE_COMMENTS = "moments_image_comments";
    public static final String MOMENTS_IMAGE_DATE = "moments_image_date";
    public static final String MOMENTS_IMAGE_lIKES = "moments_image_likes";


}
