/*
 * Immutable holder of the limits of the four application weight inputs, kept as text. The
 * constructor takes all four minimums first and then all four maximums, unlike CoilLengthLimits,
 * which pairs each minimum with its maximum.
 */
package com.alveren.intellicoating.inputrange;

/**
 * Minimum and maximum of the four application weight inputs: the four minimums, then the four
 * maximums.
 */
public class CoatingWeightRange {

    private final String firstMin, secondMin, thirdMin, fourthMin;
    private final String firstMax, secondMax, thirdMax, fourthMax;

    /**
     * Every parameter is a String, so swapped arguments still compile and only show up as wrong
     * limits. Values are stored as given, and null or unparsable text is not checked here.
     */
    public CoatingWeightRange(String firstMin, String secondMin, String thirdMin, String fourthMin,
                              String firstMax, String secondMax, String thirdMax, String fourthMax) {
        this.firstMin = firstMin;
        this.secondMin = secondMin;
        this.thirdMin = thirdMin;
        this.fourthMin = fourthMin;
        this.firstMax = firstMax;
        this.secondMax = secondMax;
        this.thirdMax = thirdMax;
        this.fourthMax = fourthMax;
    }

    public String getFirstMin() {
        return firstMin;
    }

    public String getSecondMin() {
        return secondMin;
    }

    public String getThirdMin() {
        return thirdMin;
    }

    public String getFourthMin() {
        return fourthMin;
    }

    public String getFirstMax() {
        return firstMax;
    }

    public String getSecondMax() {
        return secondMax;
    }

    public String getThirdMax() {
        return thirdMax;
    }

    public String getFourthMax() {
        return fourthMax;
    }
}
