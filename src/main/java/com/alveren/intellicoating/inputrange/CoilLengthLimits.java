/*
 * Immutable holder of the minimum and maximum strings for the three coil length inputs, taken in
 * min, max pairs per input.
 */
package com.alveren.intellicoating.inputrange;

/**
 * Minimum and maximum of the coil length inputs, as the resource strings give them.
 */
public class CoilLengthLimits {

    private final String firstMin, firstMax, secondMin, secondMax, thirdMin, thirdMax;

    /**
     * All six parameters are Strings, so a reversed pair compiles silently and gives an inverted
     * range. No value is parsed or checked here.
     */
    public CoilLengthLimits(String firstMin, String firstMax, String secondMin, String secondMax,
                            String thirdMin, String thirdMax) {
        this.firstMin = firstMin;
        this.firstMax = firstMax;
        this.secondMin = secondMin;
        this.secondMax = secondMax;
        this.thirdMin = thirdMin;
        this.thirdMax = thirdMax;
    }

    public String getFirstMin() {
        return firstMin;
    }

    public String getFirstMax() {
        return firstMax;
    }

    public String getSecondMin() {
        return secondMin;
    }

    public String getSecondMax() {
        return secondMax;
    }

    public String getThirdMin() {
        return thirdMin;
    }

    public String getThirdMax() {
        return thirdMax;
    }
}
