package com.alveren.intellicoating.callback;

/**
 * A row of the units popup: a section header or a row of units.
 */
public interface MenuItem2 {

    boolean isHeader();
}
