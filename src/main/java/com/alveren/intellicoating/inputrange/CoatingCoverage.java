package com.alveren.intellicoating.inputrange;

/**
 * Application weight: the weight gained by coating a sample, per area of the sample.
 */
public class CoatingCoverage {

    private double length;
    private double width;
    private double startWeight;
    private double endWeight;

    public CoatingCoverage(double length, double width, double startWeight, double endWeight) {
        this.length = length;
        this.width = width;
        this.startWeight = startWeight;
        this.endWeight = endWeight;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setStartWeight(double startWeight) {
        this.startWeight = startWeight;
    }

    public void setEndWeight(double endWeight) {
        this.endWeight = endWeight;
    }

    private double getCoverage() {
        return (endWeight - startWeight) / (length * width);
    }

    /** Grams over square millimetres, given in g/m². */
    public double getMetricCoverage() {
        return getCoverage() * 1000000;
    }

    /** Ounces over square inches, given in lb/ft² (144 in² per ft², 16 oz per lb). */
    public double getImperialCoverage() {
        return getCoverage() * 9;
    }
}
