/*
 * Exercises the tool at grid position 0, which turns an outer diameter, a core diameter and a
 * material thickness into a material length. The tests cover the output screen, range messages
 * that disable calculate, refusal of an outer diameter that is not above the core, reset and the
 * enlarged picture, and inch and foot units. Two binding checks follow: a fragment whose view is
 * rebuilt must start one screen per click, and swapping the form's view model must leave exactly
 * one text watcher per field.
 */
package com.alveren.intellicoating;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.alveren.intellicoating.databinding.CoilLengthBinding;

import com.alveren.intellicoating.view.activity.CoilLengthOutputActivity;
import com.alveren.intellicoating.view.activity.HomeActivity;
import com.alveren.intellicoating.viewmodel.CoilLengthViewModel;
import com.b.a.a.a_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoilLengthTest extends ScreenTest {

    @Test
    public void calculateOpensOutputWithInputsAndMaterialLength() throws Exception {
        HomeActivity home = openTool(0);
        assertEquals("1000", text(home, R.id.outerDiameterInput));
        assertEquals("508", text(home, R.id.coreDiameterInput));
        assertEquals("0.5", text(home, R.id.materialThicknessInput));

        // Only the outer diameter changes; the core stays at its preset 508 and the thickness at
        // 0.5, which the output echoes below.
        type(home, R.id.outerDiameterInput, "1200");
        click(home, R.id.calculateButton);

        CoilLengthOutputActivity output = (CoilLengthOutputActivity) follow(home);
        assertEquals("1200", text(output, R.id.outerDiaParamValue));
        assertEquals("508", text(output, R.id.coreDiaParamValue));
        assertEquals("0.5", text(output, R.id.materialThicknessParamValue));
        // pi * (1200^2 - 508^2) / (4 * 0.5) mm = 1856.6 m, shown whole
        assertEquals("1856", text(output, R.id.materialLengthParamValue));
        assertEquals("m", text(output, R.id.materialLengthParamUnits));
        assertEquals("mm", text(output, R.id.outerDiaParamUnits));
        assertTrue(text(output, R.id.outerDiaParamTitle).endsWith(" D"));
    }

    @Test
    public void outOfRangeInputShowsItsRangeAndDisablesCalculateUntilCorrected() {
        HomeActivity home = openTool(0);

        // 20 is under 50, the lower bound of the core diameter range.
        type(home, R.id.coreDiameterInput, "20");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvCoreDiameterErrorMsg).getVisibility());
        assertEquals("Please enter a value between 50 and 1000", text(home, R.id.tvCoreDiameterErrorMsg));
        assertFalse(home.findViewById(R.id.calculateButton).isEnabled());

        type(home, R.id.coreDiameterInput, "300");
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tvCoreDiameterErrorMsg).getVisibility());
        assertTrue(home.findViewById(R.id.calculateButton).isEnabled());

        // An empty field counts as out of range and shows the same range message as a bad number.
        type(home, R.id.materialThicknessInput, "");
        assertEquals("Please enter a value between 0.01 and 10", text(home, R.id.tvMaterialThicknessErrorMsg));
        assertFalse(home.findViewById(R.id.calculateButton).isEnabled());
    }

    @Test
    public void outerDiameterNotAboveCoreIsRefused() {
        HomeActivity home = openTool(0);

        // 508 equals the core preset, so equal diameters are refused too, and the field's message
        // then shows the refusal text instead of a range.
        type(home, R.id.outerDiameterInput, "508");
        click(home, R.id.calculateButton);

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.outer_dia_larger), ShadowToast.getTextOfLatestToast());
        assertEquals(home.getString(R.string.outer_dia_larger), text(home, R.id.tvOuterDiameterErrorMsg));
    }

    @Test
    public void resetRestoresPresetsAndImageButtonOpensEnlargedImage() throws Exception {
        HomeActivity home = openTool(0);
        type(home, R.id.outerDiameterInput, "1500");

        click(home, R.id.resetPresetsButton);
        assertEquals("1000", text(home, R.id.outerDiameterInput));

        click(home, R.id.expandImageButton);
        assertOpensEnlarged(home, R.drawable.coil_length_enlarged);
    }

    @Test
    public void imperialUnitsUseInchesFeetAndInchRanges() throws Exception {
        a_2.b("SI_unit_selected", false);
        HomeActivity home = openTool(0);
        assertEquals("in", text(home, R.id.tvOuterDiameterUnits));
        assertEquals("ft", text(home, R.id.tvResultUnits));

        // With imperial units the outer diameter is checked against 2 to 80 inches, so 100 is
        // refused.
        type(home, R.id.outerDiameterInput, "100");
        assertEquals("Please enter a value between 2 and 80", text(home, R.id.tvOuterDiameterErrorMsg));

        type(home, R.id.outerDiameterInput, "40");
        click(home, R.id.calculateButton);
        CoilLengthOutputActivity output = (CoilLengthOutputActivity) follow(home);
        // pi * (40^2 - 20^2) / (4 * 0.02) in = 3926.99 ft
        assertEquals("3926", text(output, R.id.materialLengthParamValue));
        assertEquals("ft", text(output, R.id.materialLengthParamUnits));
        assertEquals("in", text(output, R.id.coreDiaParamUnits));
    }

    @Test
    public void viewRecreatedWhileFragmentLivesHandlesCalculateOnce() {
        HomeActivity home = openTool(0);
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment coil = fragments.findFragmentById(R.id.fragment_container);
        // Detaching and then attaching destroys and rebuilds the fragment's view while the
        // fragment instance stays, so one click afterwards must still start exactly one screen.
        fragments.beginTransaction().detach(coil).commitNow();
        fragments.beginTransaction().attach(coil).commitNow();
        ShadowLooper.idleMainLooper();

        click(home, R.id.calculateButton);
        // getNextStartedActivity removes the intent it returns, so a null on the second call shows
        // that the click started exactly one screen.
        assertNotNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rebindingTheFormKeepsOneWatcherPerFieldAndNoneWithoutViewModel() {
        HomeActivity home = openTool(0);
        Fragment coil = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The form's binding is read from the tag on the fragment's root view.
        CoilLengthBinding binding = (CoilLengthBinding) coil.getView().getTag();
        EditText outer = home.findViewById(R.id.outerDiameterInput);

        // With no view model bound, typing must neither crash nor leave a watcher on the field.
        binding.setViewModel(null);
        ShadowLooper.idleMainLooper();
        type(home, R.id.outerDiameterInput, "20");
        assertEquals(0, shadowOf(outer).getWatchers().size());

        // ViewModelProviders returns the view model already held for this fragment, or creates
        // one, so the form rebinds to the same state.
        binding.setViewModel(ViewModelProviders.of(coil).get(CoilLengthViewModel.class));
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(outer).getWatchers().size());
        // 20 lies outside the outer diameter range, so the single restored watcher shows the error
        // again.
        type(home, R.id.outerDiameterInput, "20");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvOuterDiameterErrorMsg).getVisibility());
    }
}
