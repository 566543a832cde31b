package com.alveren.intellicoating.inputrange;

import com.alveren.intellicoating.callback.MenuItem2;

/**
 * A row of the units popup: a quantity with its SI unit and its other unit. The row with an empty
 * name holds the two column titles.
 */
public class UnitItem implements MenuItem2 {

    private final String name;
    private final String siUnit;
    private final String otherUnit;

    public UnitItem(String name, String siUnit, String otherUnit) {
        this.name = name;
        this.siUnit = siUnit;
        this.otherUnit = otherUnit;
    }

    public String getName() {
        return name;
    }

    public String getSiUnit() {
        return siUnit;
    }

    public String getOtherUnit() {
        return otherUnit;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
