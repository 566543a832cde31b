/*
 * Drives the tool at grid position 1 through ScreenTest's helpers. The tests cover a calculation
 * from the presets with a changed width, the range message beside each field, refusal when the
 * coated weight does not exceed the uncoated one, reset, the enlarged picture, and the imperial
 * labels and result. Each test opens its own home screen, so every field starts from its preset.
 */
package com.alveren.intellicoating;

import android.view.View;

import com.alveren.intellicoating.view.activity.AppWeightOutputActivity;
import com.alveren.intellicoating.view.activity.HomeActivity;
import com.b.a.a.a_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplicationWeightTest extends ScreenTest {

    @Test
    public void calculateOpensOutputWithInputsAndWeightPerArea() throws Exception {
        HomeActivity home = openTool(1);
        assertEquals("100", text(home, R.id.sampleLengthInput));
        assertEquals("10.5", text(home, R.id.coatedWeightInput));

        type(home, R.id.sampleWidthInput, "50");
        click(home, R.id.calculateButton);
        // the form's unit is g/m with a superscript 2
        assertEquals("g/m2", text(home, R.id.tvResultUnits));

        // follow opens whatever screen the calculate click started, so this cast fails if
        // calculate opened any other screen.
        AppWeightOutputActivity output = (AppWeightOutputActivity) follow(home);
        assertEquals("100", text(output, R.id.lengthParamValue));
        assertEquals("50", text(output, R.id.widthParamValue));
        // The uncoated weight is never typed; 10 is its preset, which gives 10.5 - 10 = 0.5 g of
        // coating.
        assertEquals("10", text(output, R.id.uncoatedWeightParamValue));
        assertEquals("10.5", text(output, R.id.coatedWeightParamValue));
        // 0.5 g / (100 mm * 50 mm) = 100 g/m²
        assertEquals("100", text(output, R.id.appWtParamValue));
        assertEquals("g/m²", text(output, R.id.appWtParamUnits));
        assertEquals("g", text(output, R.id.coatedWeightParamUnits));
    }

    @Test
    public void eachFieldChecksItsOwnRangeBesideIt() {
        HomeActivity home = openTool(1);
        int[][] fields = {
                {R.id.sampleLengthInput, R.id.tvSampleLengthErrorMsg},
                {R.id.sampleWidthInput, R.id.tvSampleWidthErrorMsg},
                {R.id.uncoatedWeightInput, R.id.tvUncoatedWeightErrorMsg},
                {R.id.coatedWeightInput, R.id.tvCoatedWeightErrorMsg}};
        // The ranges are in the same order as fields, and 5000 lies above every upper bound, so
        // each field trips its own message.
        String[] ranges = {"10 and 1000", "10 and 1000", "1 and 1000", "1 and 1000"};

        for (int i = 0; i < fields.length; i++) {
            String preset = text(home, fields[i][0]);
            type(home, fields[i][0], "5000");
            assertEquals(View.VISIBLE, home.findViewById(fields[i][1]).getVisibility());
            assertEquals("Please enter a value between " + ranges[i], text(home, fields[i][1]));
            assertFalse(home.findViewById(R.id.calculateButton).isEnabled());

            // Typing the preset back, rather than any valid value, returns the form to its
            // starting state, so the next field's message is the only one on screen.
            type(home, fields[i][0], preset);
            // INVISIBLE rather than GONE, so the message still takes up its space in the layout.
            assertEquals(View.INVISIBLE, home.findViewById(fields[i][1]).getVisibility());
            assertTrue(home.findViewById(R.id.calculateButton).isEnabled());
        }
    }

    @Test
    public void coatedWeightNotAboveUncoatedIsRefused() {
        HomeActivity home = openTool(1);

        // 10 equals the uncoated preset, so equal weights are refused, not only a coated weight
        // that is smaller.
        type(home, R.id.coatedWeightInput, "10");
        click(home, R.id.calculateButton);

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.coated_wt_larger), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvCoatedWeightErrorMsg).getVisibility());
    }

    @Test
    public void resetRestoresPresetsAndImageButtonOpensEnlargedImage() throws Exception {
        HomeActivity home = openTool(1);
        type(home, R.id.uncoatedWeightInput, "3");

        click(home, R.id.resetPresetsButton);
        assertEquals("10", text(home, R.id.uncoatedWeightInput));

        click(home, R.id.expandImageButton);
        assertOpensEnlarged(home, R.drawable.app_weight_enlarged);
    }

    @Test
    public void imperialUnitsUseInchesOuncesAndPoundsPerSquareFoot() throws Exception {
        // Made before openTool, so the form is built after this call; the checks below expect inch
        // and ounce labels.
        a_2.b("SI_unit_selected", false);
        HomeActivity home = openTool(1);
        assertEquals("in", text(home, R.id.tvSampleLengthUnits));
        assertEquals("oz", text(home, R.id.tvCoatedWeightUnits));

        // Calculated straight from the imperial presets, with nothing typed.
        click(home, R.id.calculateButton);
        assertEquals("lb/ft²", text(home, R.id.tvResultUnits));

        AppWeightOutputActivity output = (AppWeightOutputActivity) follow(home);
        // 0.15 oz / (4 in * 4 in) = 0.009375 oz/in² = 0.084 lb/ft²
        assertEquals("0.084", text(output, R.id.appWtParamValue));
        assertEquals("lb/ft²", text(output, R.id.appWtParamUnits));
        assertEquals("in", text(output, R.id.lengthParamUnits));
    }
}
