/*
 * Holds a summary of one match: an id, the two team names, a creation value and each team's score,
 * all as Strings. The only constructor takes the two team names, so every instance has them set
 * from the start; MATCH_ID, CREATED_ON and both scores stay null until their setters are called.
 */
package com.dorbevo.admin.scorecard.Model;

public class MatchItem {
    private String MATCH_ID;

    private String TEAM1NAME;
    private String TEAM2NAME;

    public String getMATCH_ID() {
        return MATCH_ID;
    }

    public void setMATCH_ID(String MATCH_ID) {
        this.MATCH_ID = MATCH_ID;
    }

    public String getTEAM1NAME() {
        return TEAM1NAME;
    }

    public void setTEAM1NAME(String TEAM1NAME) {
        this.TEAM1NAME = TEAM1NAME;
    }

    public String getTEAM2NAME() {
        return TEAM2NAME;
    }

    public void setTEAM2NAME(String TEAM2NAME) {
        this.TEAM2NAME = TEAM2NAME;
    }

    public String getCREATED_ON() {
        return CREATED_ON;
    }

    public void setCREATED_ON(String CREATED_ON) {
        this.CREATED_ON = CREATED_ON;
    }

    private String CREATED_ON;

    public MatchItem(String TEAM1NAME, String TEAM2NAME
    ) {
        this.TEAM1NAME = TEAM1NAME;
        this.TEAM2NAME = TEAM2NAME;

    }

    /**
     * Scores are text, not numbers, so any arithmetic or ordering on them must parse them first.
     */
    private String TEAM1SCORE;
    private String TEAM2SCORE;

    public String getTEAM1SCORE() {
        return TEAM1SCORE;
    }

    public void setTEAM1SCORE(String TEAM1SCORE) {
        this.TEAM1SCORE = TEAM1SCORE;
    }

    public String getTEAM2SCORE() {
        return TEAM2SCORE;
    }

    public void setTEAM2SCORE(String TEAM2SCORE) {
        this.TEAM2SCORE = TEAM2SCORE;
    }

}
