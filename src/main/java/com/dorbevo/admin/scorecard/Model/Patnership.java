/*
 * Holds one batting partnership: each batsman's id, runs and balls, the combined partnership runs
 * and balls, and a fall-of-wicket String. With no declared constructor, a new instance has every
 * int at 0 and FOW null. The combined totals are set independently of the per-batsman figures and
 * are never derived from them.
 */
package com.dorbevo.admin.scorecard.Model;

public class Patnership {

    public int getBatsman1Runs() {
        return batsman1Runs;
    }

    public void setBatsman1Runs(int batsman1Runs) {
        this.batsman1Runs = batsman1Runs;
    }

    public int getBatsman2Runs() {
        return batsman2Runs;
    }

    public void setBatsman2Runs(int batsman2Runs) {
        this.batsman2Runs = batsman2Runs;
    }

    public int getBatsman1Balls() {
        return batsman1Balls;
    }

    public void setBatsman1Balls(int batsman1Balls) {
        this.batsman1Balls = batsman1Balls;
    }

    public int getBatsman2Balls() {
        return batsman2Balls;
    }

    public void setBatsman2Balls(int batsman2Balls) {
        this.batsman2Balls = batsman2Balls;
    }

    private int batsman1Runs;
    private int batsman2Runs;

    private int batsman1Balls;
    private int batsman2Balls;

    /**
     * Not computed from the batsman figures: after setBatsman1Runs(20) and setBatsman2Runs(15),
     * getPatnershipRuns() still returns 0 until setPatnershipRuns(35) is called; the balls total
     * behaves the same way.
     */
    public int getPatnershipRuns() {
        return patnershipRuns;
    }

    public void setPatnershipRuns(int patnershipRuns) {
        this.patnershipRuns = patnershipRuns;
    }

    public int getPatnershipBalls() {
        return patnershipBalls;
    }

    public void setPatnershipBalls(int patnershipBalls) {
        this.patnershipBalls = patnershipBalls;
    }

    private int patnershipRuns;
    private int patnershipBalls;

    public String getFOW() {
        return FOW;
    }

    public void setFOW(String FOW) {
        this.FOW = FOW;
    }

    /**
     * Null until setFOW is called, since no constructor sets it.
     */
    private String FOW;

    public int getBatsman1ID() {
        return batsman1ID;
    }

    public void setBatsman1ID(int batsman1ID) {
        this.batsman1ID = batsman1ID;
    }

    private int batsman1ID;
    private int batsman2ID;

    public int getBatsman2ID() {
        return batsman2ID;
    }

    public void setBatsman2ID(int batsman2ID) {
        this.batsman2ID = batsman2ID;
    }

}
