package com.alveren.intellicoating.inputrange;

/**
 * Limits of the mixing ratio inputs. Both ratio parts are checked against ratio 1's range; the
 * coating amount's range follows the chosen unit.
 */
public class MixingRatioLimits {

    private final String partMin;
    private final String partMax;
    private String totalMin;
    private String totalMax;

    public MixingRatioLimits(String ratio1Min, String ratio1Max, String ratio2Min, String ratio2Max,
                             String percent1Min, String percent1Max, String percent2Min, String percent2Max,
                             String amountMin, String amountMax) {
        this.partMin = ratio1Min;
        this.partMax = ratio1Max;
        this.totalMin = amountMin;
        this.totalMax = amountMax;
    }

    public String getPartMin() {
        return partMin;
    }

    public String getPartMax() {
        return partMax;
    }

    public String getTotalMin() {
        return totalMin;
    }

    public String getTotalMax() {
        return totalMax;
    }

    public void setMinCoatingAmount(String totalMin) {
        this.totalMin = totalMin;
    }

    public void setMaxCoatingAmount(String totalMax) {
        this.totalMax = totalMax;
    }
}
