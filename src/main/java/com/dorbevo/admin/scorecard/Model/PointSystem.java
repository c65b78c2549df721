/*
 * Holds one points rule as a description and a value, both kept as strings, so any numeric use
 * needs the caller to parse pointValue.
 */
package com.dorbevo.admin.scorecard.Model;

public class PointSystem {
    public String getPointDesc() {
        return pointDesc;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    private String pointDesc;

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    private String pointValue;

}
