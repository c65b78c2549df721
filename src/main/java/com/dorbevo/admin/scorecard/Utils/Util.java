/*
 * Holds key names for a match details table and the file name of a separate database, version 7.
 */
package com.dorbevo.admin.scorecard.Utils;

public class Util {
    public static String KEY_ID = "id";
    public static String KEY_MATCH_ID = "MATCHID";
    public static String KEY_NAME = "name";
    public static String KEY_VALUE = "value";
    public static String KEY_TIME = "STARTED";
    public static String KEY_MATCH_RECORDS_STATUS = "MATCH_RECORD_STATUS";
    public static String KEY_TEAM1_NAME = "TEAM1_NAME";
    public static String KEY_TEAM2_NAME = "TEAM2_NAME";
    public static final String TABLE_MATCH_DETAILS = "matches_details";

    /**
     * DATABASE_NAME is mutable: setDatabaseName replaces it for every caller, and getDatabaseName
     * returns the last value set, or the initial name if none.
     */
    public static String DATABASE_NAME = "match_created_time.db";
    public static final int DATABASE_VERSION = 7;

    public static String getDatabaseName() {
        return DATABASE_NAME;
    }

    public static void setDatabaseName(String databaseName) {
        DATABASE_NAME = databaseName;
    }

}
