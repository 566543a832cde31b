package com.alveren.intellicoating.inputrange;

/**
 * Material length of a coil from its outer diameter D, core diameter d and material thickness t:
 * pi * (D^2 - d^2) / (4 * t), in the unit of the inputs.
 */
public class RingVolume {

    private double outerDiameter;
    private double innerDiameter;
    private double thickness;

    public RingVolume() {
    }

    public RingVolume(double outerDiameter, double innerDiameter, double thickness) {
        this.outerDiameter = outerDiameter;
        this.innerDiameter = innerDiameter;
        this.thickness = thickness;
    }

    public void setOuterDiameter(double outerDiameter) {
        this.outerDiameter = outerDiameter;
    }

    public void setInnerDiameter(double innerDiameter) {
        this.innerDiameter = innerDiameter;
    }

    public void setLength(double thickness) {
        this.thickness = thickness;
    }

    private double getLength() {
        return Math.PI * (outerDiameter * outerDiameter - innerDiameter * innerDiameter) / (4 * thickness);
    }

    /** Inputs in millimetres give the length in metres. */
    public double getMetricVolume() {
        return getLength() / 1000;
    }

    /** Inputs in inches give the length in feet. */
    public double getImperialVolume() {
        return getLength() / 12;
    }
}
