/*
 * Holds one player's figures as a plain mutable bean: identity and image link, batting counts,
 * bowling figures, fielding counts and points totals. Nothing is computed here; rates such as SR,
 * ER and average, and the points values, are stored exactly as callers set them, with no check
 * that they agree with the raw counts. Fields start at 0 or null, so a freshly built object reads
 * as a player with no record until setters fill it in.
 */
package com.dorbevo.admin.scorecard.Model;

public class PlayerDetail {
    /**
     * Name, ImageURL and out_desc stay null until set; the name constructor fills only Name.
     */
    private String Name;
    private String ImageURL;
    private int Matches_played;
    private int Runs;
    private int Innings_played;
    private String out_desc;
    private int notouts;
    private int duckOuts;
    /**
     * Overs is a double, unlike the int counts, so it keeps whatever fractional value the caller
     * stores.
     */
    private double Overs;
    private int DotBallsBowled;
    private int RunsGiven;
    private int wickets;
    /**
     * Updating RunsGiven, Runs or BallsFaced leaves ER, SR and average at their old values until
     * their own setters are called.
     */
    private double ER;
    private int BallsFaced;
    /**
     * Player_id defaults to 0, so an object built by either constructor has id 0 until
     * setPlayer_id runs.
     */
    private int Player_id;
    /**
     * dots is a field separate from DotBallsBowled; each has its own accessors, and setting one
     * leaves the other unchanged.
     */
    private int  highestScore, dots, batsman1s, batsman2s, batsman3s, batsman4s, thirtys,
            batsman5s, batsman6s, hundreds, fiftys;
    /**
     * totalpoints is kept apart from battingPoints and bowlingPoints; setting either part does not
     * update it.
     */
    private double average, SR, battingPoints, bowlingPoints, totalpoints;
    private int catches,runouts;

    public int getPlayer_id() {
        return Player_id;
    }

    public void setPlayer_id(int player_id) {
        Player_id = player_id;
    }

    public String getOut_desc() {
        return out_desc;
    }

    public void setOut_desc(String out_desc) {
        this.out_desc = out_desc;
    }

    public double getTotalpoints() {
        return totalpoints;
    }

    public void setTotalpoints(double totalpoints) {
        this.totalpoints = totalpoints;
    }

    public int getCatches() {
        return catches;
    }

    public void setCatches(int catches) {
        this.catches = catches;
    }

    public int getRunouts() {
        return runouts;
    }

    public void setRunouts(int runouts) {
        this.runouts = runouts;
    }

    /**
     * Leaves every field at its default, for callers that fill the object field by field.
     */
    public PlayerDetail() {

    }

    public int getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(int highestScore) {
        this.highestScore = highestScore;
    }

    /**
     * The field is a primitive double but the accessors use Double: the getter boxes it, and
     * passing null to setAverage throws NullPointerException on unboxing.
     */
    public Double getAverage() {
        return average;
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    public int getNotouts() {
        return notouts;
    }

    public void setNotouts(int notouts) {
        this.notouts = notouts;
    }

    public int getFiftys() {
        return fiftys;
    }

    public void setFiftys(int fiftys) {
        this.fiftys = fiftys;
    }

    public int getHundreds() {
        return hundreds;
    }

    public void setHundreds(int hundreds) {
        this.hundreds = hundreds;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getMatches_played() {
        return Matches_played;
    }

    public void setMatches_played(int matches_played) {
        Matches_played = matches_played;
    }

    public int getRuns() {
        return Runs;
    }

    public void setRuns(int runs) {
        Runs = runs;
    }

    public int getInnings_played() {
        return Innings_played;
    }

    public void setInnings_played(int innings_played) {
        Innings_played = innings_played;
    }

    public int getBallsFaced() {
        return BallsFaced;
    }

    public void setBallsFaced(int ballsFaced) {
        BallsFaced = ballsFaced;
    }

    public int getDots() {
        return dots;
    }

    public void setDots(int dots) {
        this.dots = dots;
    }

    public int getBatsman1s() {
        return batsman1s;
    }

    public void setBatsman1s(int batsman1s) {
        this.batsman1s = batsman1s;
    }

    public int getBatsman2s() {
        return batsman2s;
    }

    public void setBatsman2s(int batsman2s) {
        this.batsman2s = batsman2s;
    }

    public int getBatsman3s() {
        return batsman3s;
    }

    public void setBatsman3s(int batsman3s) {
        this.batsman3s = batsman3s;
    }

    public int getBatsman4s() {
        return batsman4s;
    }

    public void setBatsman4s(int batsman4s) {
        this.batsman4s = batsman4s;
    }

    public int getThirtys() {
        return thirtys;
    }

    public void setThirtys(int thirtys) {
        this.thirtys = thirtys;
    }

    public int getBatsman5s() {
        return batsman5s;
    }

    public void setBatsman5s(int batsman5s) {
        this.batsman5s = batsman5s;
    }

    public int getBatsman6s() {
        return batsman6s;
    }

    public void setBatsman6s(int batsman6s) {
        this.batsman6s = batsman6s;
    }

    /**
     * Both rate accessors expose the stored double directly, so whatever scale or rounding the
     * caller used comes back unchanged.
     */
    public double getSR() {
        return SR;
    }

    public void setSR(double SR) {
        this.SR = SR;
    }

    public int getDuckOuts() {
        return duckOuts;
    }

    public void setDuckOuts(int duckOuts) {
        this.duckOuts = duckOuts;
    }

    public double getOvers() {
        return Overs;
    }

    public void setOvers(double overs) {
        Overs = overs;
    }

    public int getDotBallsBowled() {
        return DotBallsBowled;
    }

    public void setDotBallsBowled(int dotBallsBowled) {
        DotBallsBowled = dotBallsBowled;
    }

    public int getRunsGiven() {
        return RunsGiven;
    }

    public void setRunsGiven(int runsGiven) {
        RunsGiven = runsGiven;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public double getER() {
        return ER;
    }

    public void setER(double ER) {
        this.ER = ER;
    }

    public double getBattingPoints() {
        return battingPoints;
    }

    public void setBattingPoints(double battingPoints) {
        this.battingPoints = battingPoints;
    }

    public double getBowlingPoints() {
        return bowlingPoints;
    }

    public void setBowlingPoints(double bowlingPoints) {
        this.bowlingPoints = bowlingPoints;
    }

    /**
     * Sets only the name; all counts, rates and the id stay at zero.
     */
    public PlayerDetail(String name) {
        Name = name;
    }
}
