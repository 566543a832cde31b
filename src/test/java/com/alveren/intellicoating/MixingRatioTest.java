/*
 * Tests the mixing ratio tool at grid position 2, which splits a coating amount into the amounts
 * of parts A and B by their ratio. The tests cover the preset result and a recalculation, and the
 * range messages for the amount and both parts. They also cover the amount unit picker with its
 * unit-dependent limits, the imperial unit lists with the ratio unit picker, and reset with the
 * enlarged picture. The typed amount and picked unit must still be there when the tool is
 * reopened.
 */
package com.alveren.intellicoating;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.alveren.intellicoating.view.activity.HomeActivity;
import com.b.a.a.a_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MixingRatioTest extends ScreenTest {

    @Test
    public void calculateShowsAmountsOfBothComponentsAndStoresInputs() {
        HomeActivity home = openTool(2);
        assertEquals("1000", text(home, R.id.coatingAmountInput));
        assertEquals("100", text(home, R.id.partAInput));
        assertEquals("25", text(home, R.id.partBInput));
        // The presets give 1000 * 100 / 125 = 800 for A and 1000 * 25 / 125 = 200 for B, each
        // shown with one decimal.
        assertEquals("800.0", text(home, R.id.tvResult));
        assertEquals("200.0", text(home, R.id.tvResult1));
        assertEquals("g", text(home, R.id.tvResultUnits));

        type(home, R.id.coatingAmountInput, "600");
        type(home, R.id.partBInput, "50");
        // After an edit the result stays disabled until calculate enables it again.
        assertFalse(home.findViewById(R.id.tvResult).isEnabled());

        click(home, R.id.calculateButton);

        assertTrue(home.findViewById(R.id.tvResult).isEnabled());
        // 600 with a ratio of 100:50 gives 600 * 100 / 150 = 400 and 600 * 50 / 150 = 200.
        assertEquals("400.0", text(home, R.id.tvResult));
        assertEquals("200.0", text(home, R.id.tvResult1));
        assertEquals("600", a_2.a("mixing_rat_coat_amt_g", ""));
        assertEquals("50", a_2.a("mixing_rat_mix_rat_2", ""));
    }

    @Test
    public void outOfRangeAmountOrPartShowsRangeAndDisablesCalculate() {
        HomeActivity home = openTool(2);

        // 20000 exceeds the gram amount limit of 10000, while 0 and 101 below fall outside the 1
        // to 100 part range.
        type(home, R.id.coatingAmountInput, "20000");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvCoatingAmountErrorMsg).getVisibility());
        assertEquals("Please enter a value between 1 and 10000", text(home, R.id.tvCoatingAmountErrorMsg));
        assertFalse(home.findViewById(R.id.calculateButton).isEnabled());
        type(home, R.id.coatingAmountInput, "500");
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tvCoatingAmountErrorMsg).getVisibility());
        assertTrue(home.findViewById(R.id.calculateButton).isEnabled());

        type(home, R.id.partAInput, "0");
        assertEquals("Please enter a value between 1 and 100", text(home, R.id.tvMixingRatio1ErrorMsg));
        assertFalse(home.findViewById(R.id.calculateButton).isEnabled());
        type(home, R.id.partAInput, "4");
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tvMixingRatio1ErrorMsg).getVisibility());

        type(home, R.id.partBInput, "101");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvMixingRatio2ErrorMsg).getVisibility());
        assertFalse(home.findViewById(R.id.calculateButton).isEnabled());
    }

    @Test
    public void amountUnitPickChangesLabelsAndLimitsAndItsAmountIsKeptOnReopening() {
        HomeActivity home = openTool(2);

        click(home, R.id.coatingAmountUnitButton);
        ListView units = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(4, units.getCount());
        // Picks the fourth and last of the four SI amount units, which the labels below show as l.
        units.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();

        assertEquals(3, a_2.a("mixing_rat_coat_amt_unit_si", 0));
        assertEquals("l", text(home, R.id.tvCoatingAmount));
        assertEquals("l", text(home, R.id.tvResultUnits1));
        // Changing the unit clears the amount, and the range below becomes 1 to 10 for that unit.
        assertEquals("", text(home, R.id.coatingAmountInput));
        type(home, R.id.coatingAmountInput, "50");
        assertEquals("Please enter a value between 1 and 10", text(home, R.id.tvCoatingAmountErrorMsg));

        type(home, R.id.coatingAmountInput, "5");
        click(home, R.id.calculateButton);
        // 5 split 100:25 gives 4.0 and 1.0.
        assertEquals("4.0", text(home, R.id.tvResult));
        assertEquals("1.0", text(home, R.id.tvResult1));
        home.onSupportNavigateUp();
        ShadowLooper.idleMainLooper();
        // Reopening the tool after up must restore the typed 5 and the picked unit instead of the
        // presets.
        tapTool(home, 2);

        assertEquals("5", text(home, R.id.coatingAmountInput));
        assertEquals("l", text(home, R.id.tvCoatingAmount));
    }

    @Test
    public void imperialAmountUnitsAreListedRatioUnitPickIsShownAndDramsAmountIsKept() {
        a_2.b("SI_unit_selected", false);
        HomeActivity home = openTool(2);
        // With imperial units the amount starts in oz, and five amount units are offered rather
        // than four.
        assertEquals("oz", text(home, R.id.tvCoatingAmount));

        click(home, R.id.coatingAmountUnitButton);
        assertEquals(5, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        ShadowDialog.getLatestDialog().dismiss();

        // Index 1 of the ratio unit list then appears on the button as by volume.
        click(home, R.id.ratioUnitButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, a_2.a("mixing_rat_unit", 0));
        assertEquals("by volume", text(home, R.id.ratioUnitButton));

        // Index 4, the last of the five imperial units, shows as drams when the tool is reopened
        // below.
        click(home, R.id.coatingAmountUnitButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        ShadowLooper.idleMainLooper();
        type(home, R.id.coatingAmountInput, "12");
        click(home, R.id.calculateButton);
        home.onSupportNavigateUp();
        ShadowLooper.idleMainLooper();
        tapTool(home, 2);
        assertEquals("12", text(home, R.id.coatingAmountInput));
        assertEquals("drams", text(home, R.id.tvCoatingAmount));
    }

    @Test
    public void resetFillsPresetsAndImageButtonOpensEnlargedImage() throws Exception {
        HomeActivity home = openTool(2);
        // 3 differs from the part A preset of 100, so the effect of reset can be seen.
        type(home, R.id.partAInput, "3");

        click(home, R.id.resetPresetsButton);
        assertEquals("100", text(home, R.id.partAInput));

        click(home, R.id.expandImageButton);
        assertOpensEnlarged(home, R.drawable.mixing_ratio_enlarged);
    }
}
