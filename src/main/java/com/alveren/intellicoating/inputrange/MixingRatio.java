/*
 * Divides a total between components A and B in proportion to their ratio parts. For example,
 * total 100 with A 3 and B 1 gives A 100*3/4 = 75 and B 25.
 */
package com.alveren.intellicoating.inputrange;

/**
 * Splits a total amount into components A and B by the ratio A : B.
 */
public class MixingRatio {

    private double total;
    private double partA;
    private double partB;

    public MixingRatio() {
    }

    public MixingRatio(double total, double partA, double partB) {
        this.total = total;
        this.partA = partA;
        this.partB = partB;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setPartA(double partA) {
        this.partA = partA;
    }

    public void setPartB(double partB) {
        this.partB = partB;
    }

    /**
     * If the parts sum to zero, the double division gives NaN or infinity rather than throwing.
     */
    public double getAmountA() {
        return total * partA / (partA + partB);
    }

    public double getAmountB() {
        return total * partB / (partA + partB);
    }
}
