/*
 * Holds the live state of a match in progress: batsman and bowler ids and display strings, each
 * batsman's runs, balls, fours and sixes, the extras broken down by kind, the current partnership
 * for two batsmen, fall-of-wicket strings and the innings number. The class has no logic of its
 * own beyond getters and setters: every field is read and written independently, and no setter
 * updates another field. A caller either uses the no-arg constructor and fills fields through
 * setters, or uses the 17-argument constructor, which covers only the display strings, batsman
 * score and ball counts, overs and the two fall-of-wicket strings.
 */
package com.dorbevo.admin.scorecard.Model;

public class CurrentData {

    /**
     * A plain int, so it is 0 until setInnings is called; nothing here checks the range.
     */
    private int Innings;

    public int getInnings() {
        return Innings;
    }

    public void setInnings(int innings) {
        Innings = innings;
    }

    /**
     * The numeric striker id is kept apart from the STRIKER string below; changing one does not
     * change the other, so callers must keep them consistent.
     */
    private int STRIKER_ID;

    public int getSTRIKER_ID() {
        return STRIKER_ID;
    }

    public void setSTRIKER_ID(int STRIKER_ID) {
        this.STRIKER_ID = STRIKER_ID;
    }

    private int NON_STRIKER_ID;

    public int getNON_STRIKER_ID() {
        return NON_STRIKER_ID;
    }

    public void setNON_STRIKER_ID(int NON_STRIKER_ID) {
        this.NON_STRIKER_ID = NON_STRIKER_ID;
    }

    /**
     * The four batting and bowling lists are held as single Strings, not collections; any
     * splitting or joining happens in the code that calls these accessors.
     */
    private String bat1List;

    public String getBat1List() {
        return bat1List;
    }

    public void setBat1List(String bat1List) {
        this.bat1List = bat1List;
    }

    private String bat2List;

    public String getBat2List() {
        return bat2List;
    }

    public void setBat2List(String bat2List) {
        this.bat2List = bat2List;
    }

    private String bowl1List;

    public String getBowl1List() {
        return bowl1List;
    }

    public void setBowl1List(String bowl1List) {
        this.bowl1List = bowl1List;
    }

    private String bowl2List;

    public String getBowl2List() {
        return bowl2List;
    }

    public void setBowl2List(String bowl2List) {
        this.bowl2List = bowl2List;
    }

    /**
     * Current bowler id; its getter and setter sit further down, after the extras fields.
     */
    private int BOWLER_ID;

    private int wides;

    public int getWides() {
        return wides;
    }
    public void setWides(int wides) {
        this.wides = wides;
    }

    private int noballs;

    public int getNoballs() {
        return noballs;
    }

    public void setNoballs(int noballs) {
        this.noballs = noballs;
    }

    private int byes;

    public int getByes() {
        return byes;
    }

    public void setByes(int byes) {
        this.byes = byes;
    }

    private int lbyes;

    public int getLbyes() {
        return lbyes;
    }

    public void setLbyes(int lbyes) {
        this.lbyes = lbyes;
    }

    /**
     * Stored separately from wides, noballs, byes and lbyes and never recomputed from them: after
     * setWides(2) on a fresh object, getExtras() still returns 0 until setExtras is called.
     */
    private int extras;

    public int getExtras() {
        return extras;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public int getBOWLER_ID() {
        return BOWLER_ID;
    }

    public void setBOWLER_ID(int BOWLER_ID) {
        this.BOWLER_ID = BOWLER_ID;
    }

    /**
     * Id of the bowler who bowled before the current one, paired with the LAST_BOWLER name and
     * LAST_BOWLER_DATA strings, which are also set separately.
     */
    private int LAST_BOWLER_ID;

    private String this_ball_summary;

    public String getThis_ball_summary() {
        return this_ball_summary;
    }

    public void setThis_ball_summary(String this_ball_summary) {
        this.this_ball_summary = this_ball_summary;
    }

    public int getLAST_BOWLER_ID() {
        return LAST_BOWLER_ID;
    }

    public void setLAST_BOWLER_ID(int LAST_BOWLER_ID) {
        this.LAST_BOWLER_ID = LAST_BOWLER_ID;
    }

    /**
     * Fall-of-wicket text, one String per innings; the constructor fills both from its last two
     * parameters.
     */
    private String FOW1;


    public String getFOW1() {
        return FOW1;
    }

    public void setFOW1(String FOW1) {
        this.FOW1 = FOW1;
    }

    private String FOW2;

    public String getFOW2() {
        return FOW2;
    }
    public void setFOW2(String FOW2) {
        this.FOW2 = FOW2;
    }


    /**
     * These display strings are set only by the 17-argument constructor or by their setters; after
     * the no-arg constructor they are all null.
     */
    private String STRIKER;

    private String NON_STRIKER;

    private String BOWLER;

    private String EXTRA;

    private String BOWLER_DATA;

    private String TOTAL_SCORE;

    private String PATNERSHIP;

    private String THIS_OVER;

    private String LAST_BOWLER;

    private String LAST_BOWLER_DATA;

    /**
     * Per-batsman counts for the current striker and non-striker; these four are filled by the
     * 17-argument constructor, but the fours and sixes counts declared further down are not.
     */
    private int STRIKER_SCORE;

    private int STRIKER_BALLS;

    private int NON_STRIKER_SCORE;

    private int NON_STRIKER_BALLS;

    /**
     * Boxed Double, so it is null after the no-arg constructor and unboxing it, for example in
     * arithmetic on getOVERS(), throws a NullPointerException.
     */
    private Double OVERS;

    /**
     * Sets only the fields named in its parameters; ids, innings, the extras counters, fours and
     * sixes, partnership fields, list strings, this_ball_summary and new_player_data keep their
     * defaults of 0 or null. The parameter NON_STRIKERS_BALLS fills NON_STRIKER_BALLS.
     */
    public CurrentData(String STRIKER, String NON_STRIKER, String BOWLER, String EXTRA, String BOWLER_DATA, String TOTAL_SCORE, String PATNERSHIP, String THIS_OVER, String LAST_BOWLER, String LAST_BOWLER_DATA, int STRIKER_SCORE, int STRIKER_BALLS, int NON_STRIKER_SCORE, int NON_STRIKERS_BALLS, Double OVERS,String fow1,String fow2) {
        this.STRIKER = STRIKER;
        this.NON_STRIKER = NON_STRIKER;
        this.BOWLER = BOWLER;
        this.EXTRA = EXTRA;
        this.BOWLER_DATA = BOWLER_DATA;
        this.TOTAL_SCORE = TOTAL_SCORE;
        this.PATNERSHIP = PATNERSHIP;
        this.THIS_OVER = THIS_OVER;
        this.LAST_BOWLER = LAST_BOWLER;
        this.LAST_BOWLER_DATA = LAST_BOWLER_DATA;
        this.STRIKER_SCORE = STRIKER_SCORE;
        this.STRIKER_BALLS = STRIKER_BALLS;
        this.NON_STRIKER_SCORE = NON_STRIKER_SCORE;
        this.NON_STRIKER_BALLS = NON_STRIKERS_BALLS;
        this.OVERS = OVERS;
        this.FOW1 = fow1;
        this.FOW2 = fow2;
    }

    /**
     * Leaves every int at 0 and every String and OVERS at null, so callers must set what they
     * later read.
     */
    public CurrentData() {

    }

    public String getLAST_BOWLER() {
        return LAST_BOWLER;
    }

    public void setLAST_BOWLER(String LAST_BOWLER) {
        this.LAST_BOWLER = LAST_BOWLER;
    }

    public String getLAST_BOWLER_DATA() {
        return LAST_BOWLER_DATA;
    }


    /**
     * Boundary counts for both batsmen; none of them is set by either constructor, so they start
     * at 0.
     */
    private int STRIKER_FOURES;

    private int STRIKER_SIXES;

    private int NON_STRIKER_FOURS;

    public int getSTRIKER_FOURES() {
        return STRIKER_FOURES;
    }

    public void setSTRIKER_FOURES(int STRIKER_FOURES) {
        this.STRIKER_FOURES = STRIKER_FOURES;
    }

    public int getSTRIKER_SIXES() {
        return STRIKER_SIXES;
    }

    public void setSTRIKER_SIXES(int STRIKER_SIXES) {
        this.STRIKER_SIXES = STRIKER_SIXES;
    }

    public int getNON_STRIKER_FOURS() {
        return NON_STRIKER_FOURS;
    }

    public void setNON_STRIKER_FOURS(int NON_STRIKER_FOURS) {
        this.NON_STRIKER_FOURS = NON_STRIKER_FOURS;
    }

    private int NON_STRIKER_SIXES;

    /**
     * Partnership details for two batsmen, each with name, runs, balls and id; nothing here ties
     * them to the striker and non-striker fields, so a swap of strike does not change them.
     */
    private String batsman1_patnership_name;

    private String batsman2_patnership_name;

    private int batsman1_patnership_runs;

    private int batsman2_patnership_runs;

    private int batsman1_patnership_id;

    private int batsman2_patnership_id;

    public String getBatsman1_patnership_name() {
        return batsman1_patnership_name;
    }

    public void setBatsman1_patnership_name(String batsman1_patnership_name) {
        this.batsman1_patnership_name = batsman1_patnership_name;
    }

    public String getBatsman2_patnership_name() {
        return batsman2_patnership_name;
    }

    public void setBatsman2_patnership_name(String batsman2_patnership_name) {
        this.batsman2_patnership_name = batsman2_patnership_name;
    }

    public String getNew_player_data() {
        return new_player_data;
    }

    public void setNew_player_data(String new_player_data) {
        this.new_player_data = new_player_data;
    }

    /**
     * Declared after its accessors; like the other Strings it is null until setNew_player_data is
     * called.
     */
    private String new_player_data;


    public int getBatsman1_patnership_runs() {
        return batsman1_patnership_runs;
    }

    public void setBatsman1_patnership_runs(int batsman1_patnership_runs) {
        this.batsman1_patnership_runs = batsman1_patnership_runs;
    }

    public int getBatsman2_patnership_runs() {
        return batsman2_patnership_runs;
    }

    public int getBatsman1_patnership_id() {
        return batsman1_patnership_id;
    }

    public void setBatsman1_patnership_id(int batsman1_patnership_id) {
        this.batsman1_patnership_id = batsman1_patnership_id;
    }

    public int getBatsman2_patnership_id() {
        return batsman2_patnership_id;
    }

    public void setBatsman2_patnership_id(int batsman2_patnership_id) {
        this.batsman2_patnership_id = batsman2_patnership_id;
    }

    public void setBatsman2_patnership_runs(int batsman2_patnership_runs) {
        this.batsman2_patnership_runs = batsman2_patnership_runs;
    }

    public int getBatsman1_patnership_balls() {
        return batsman1_patnership_balls;
    }

    public void setBatsman1_patnership_balls(int batsman1_patnership_balls) {
        this.batsman1_patnership_balls = batsman1_patnership_balls;
    }

    public int getBatsman2_patnership_balls() {
        return batsman2_patnership_balls;
    }

    public void setBatsman2_patnership_balls(int batsman2_patnership_balls) {
        this.batsman2_patnership_balls = batsman2_patnership_balls;
    }

    /**
     * Balls faced by each batsman in the partnership, with accessors declared above; both start at
     * 0.
     */
    private int batsman1_patnership_balls;

    private int batsman2_patnership_balls;


    public int getNON_STRIKER_SIXES() {
        return NON_STRIKER_SIXES;
    }

    public void setNON_STRIKER_SIXES(int NON_STRIKER_SIXES) {
        this.NON_STRIKER_SIXES = NON_STRIKER_SIXES;
    }

    public void setLAST_BOWLER_DATA(String LAST_BOWLER_DATA) {
        this.LAST_BOWLER_DATA = LAST_BOWLER_DATA;
    }

    public int getSTRIKER_SCORE() {
        return STRIKER_SCORE;
    }

    public void setSTRIKER_SCORE(int STRIKER_SCORE) {
        this.STRIKER_SCORE = STRIKER_SCORE;
    }

    public int getSTRIKER_BALLS() {
        return STRIKER_BALLS;
    }

    public void setSTRIKER_BALLS(int STRIKER_BALLS) {
        this.STRIKER_BALLS = STRIKER_BALLS;
    }

    public int getNON_STRIKER_SCORE() {
        return NON_STRIKER_SCORE;
    }

    public void setNON_STRIKER_SCORE(int NON_STRIKER_SCORE) {
        this.NON_STRIKER_SCORE = NON_STRIKER_SCORE;
    }

    public int getNON_STRIKER_BALLS() {
        return NON_STRIKER_BALLS;
    }

    public void setNON_STRIKER_BALLS(int NON_STRIKER_BALLS) {
        this.NON_STRIKER_BALLS = NON_STRIKER_BALLS;
    }

    public Double getOVERS() {
        return OVERS;
    }

    /**
     * Accepts null, which getOVERS then returns unchanged.
     */
    public void setOVERS(Double OVERS) {
        this.OVERS = OVERS;
    }

    public String getSTRIKER() {
        return STRIKER;
    }

    public void setSTRIKER(String STRIKER) {
        this.STRIKER = STRIKER;
    }

    public String getNON_STRIKER() {
        return NON_STRIKER;
    }

    public void setNON_STRIKER(String NON_STRIKER) {
        this.NON_STRIKER = NON_STRIKER;
    }

    public String getBOWLER() {
        return BOWLER;
    }

    public void setBOWLER(String BOWLER) {
        this.BOWLER = BOWLER;
    }

    public String getEXTRA() {
        return EXTRA;
    }

    public void setEXTRA(String EXTRA) {
        this.EXTRA = EXTRA;
    }

    public String getBOWLER_DATA() {
        return BOWLER_DATA;
    }

    public void setBOWLER_DATA(String BOWLER_DATA) {
        this.BOWLER_DATA = BOWLER_DATA;
    }

    public String getTOTAL_SCORE() {
        return TOTAL_SCORE;
    }

    public void setTOTAL_SCORE(String TOTAL_SCORE) {
        this.TOTAL_SCORE = TOTAL_SCORE;
    }

    public String getPATNERSHIP() {
        return PATNERSHIP;
    }

    public void setPATNERSHIP(String PATNERSHIP) {
        this.PATNERSHIP = PATNERSHIP;
    }

    public String getTHIS_OVER() {
        return THIS_OVER;
    }

    public void setTHIS_OVER(String THIS_OVER) {
        this.THIS_OVER = THIS_OVER;
    }
}
