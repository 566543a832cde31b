/*
 * A popup row with only a title; because isHeader returns true, MenuUnitAdapter casts it to
 * HeaderItem and inflates a header row for it.
 */
package com.alveren.intellicoating.inputrange;

import com.alveren.intellicoating.callback.MenuItem2;

/**
 * A section title of the units popup.
 */
public class HeaderItem implements MenuItem2 {

    private final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
