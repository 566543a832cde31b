package com.alveren.intellicoating.util;

import android.content.Context;

import java.text.ParsePosition;

/**
 * Checks and messages for typed numbers.
 */
public class TextUtil {

    /**
     * True when the whole text is a number in the context's number format that lies between min
     * and max, both included.
     */
    public static boolean isInRange(String text, double min, double max, Context context) {
        ParsePosition position = new ParsePosition(0);
        Number value = ViewUtil.getNumberFormat(context).parse(text, position);
        if (value == null || position.getIndex() != text.length()) {
            return false;
        }
        return value.doubleValue() >= min && value.doubleValue() <= max;
    }

    /** Gives "message min and max". */
    public static String joinParts(String message, String min, String max, String and) {
        return message + " " + min + " " + and + " " + max;
    }
}
