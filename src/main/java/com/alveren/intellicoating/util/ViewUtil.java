package com.alveren.intellicoating.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.intellicoating.R;

import java.text.NumberFormat;

/**
 * Number formats, messages, the soft keyboard and the text watchers of the form fields.
 */
public class ViewUtil {

    /** The context's locale without grouping, so that formatted limits parse again. */
    public static NumberFormat getNumberFormat(Context context) {
        NumberFormat format = NumberFormat.getInstance(context.getResources().getConfiguration().locale);
        format.setGroupingUsed(false);
        return format;
    }

    /** Formats a dot-decimal number, such as a resource value, for display. */
    public static String formatNumber(Context context, String dotDecimal) {
        return getNumberFormat(context).format(Double.valueOf(dotDecimal));
    }

    public static void showError(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The keyboard counts as shown while it covers more than a sixth of the window. */
    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return root.getHeight() - visible.bottom > root.getHeight() / 6;
    }

    public static void toggleKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /**
     * Gives the field this watcher in place of the one that an earlier binding pass gave it. A
     * null watcher leaves the field without one.
     */
    public static void setTextWatcher(TextView field, TextWatcher watcher) {
        field.removeTextChangedListener((TextWatcher) field.getTag(R.id.textWatcher));
        field.setTag(R.id.textWatcher, watcher);
        if (watcher != null) {
            field.addTextChangedListener(watcher);
        }
    }
}
