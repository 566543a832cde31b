/*
 * Covers the home screen: the splash delay before it opens, and entering a calculator from the
 * grid and returning. It also checks back-key handling for the keyboard and for exit, the logo
 * tap, and the legal and terms links. Last comes the units popup, which opens only on the grid and
 * whose column choice sets the units of the next calculator opened.
 */
package com.alveren.intellicoating;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alveren.intellicoating.view.activity.HomeActivity;
import com.alveren.intellicoating.view.activity.LegalActivity;
import com.alveren.intellicoating.view.activity.SplashScreenActivity;
import com.alveren.intellicoating.view.activity.TermsOfUse;
import com.b.a.a.a_2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends ScreenTest {

    @Test
    public void splashOpensHomeOnceReady() throws Exception {
        SplashScreenActivity splash = open(SplashScreenActivity.class, null);
        // Before any looper time passes, the splash has started nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Two seconds of looper time is enough for the splash's delayed start of the home screen
        // to run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        HomeActivity home = (HomeActivity) follow(splash);
        assertTrue(splash.isFinishing());
        assertEquals(home.getString(R.string.app_name), text(home, R.id.toolbar_title));
    }

    @Test
    public void gridTapOpensCalculatorWithTitleAndUpArrowThenBackReturnsToGrid() {
        HomeActivity home = openTool(2);

        assertEquals(home.getString(R.string.mixing_ratio), text(home, R.id.toolbar_title));
        assertEquals(View.GONE, home.findViewById(R.id.gridView).getVisibility());
        assertTrue(home.findViewById(R.id.coatingAmountInput).isShown());
        // The DISPLAY_HOME_AS_UP bit means the toolbar shows an up arrow while the calculator is
        // open.
        assertTrue((home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        home.onSupportNavigateUp();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, home.findViewById(R.id.gridView).getVisibility());
        // A null lookup shows that the calculator's view was removed, not just hidden, and
        // isFinishing shows that up did not close the activity.
        assertNull(home.findViewById(R.id.coatingAmountInput));
        assertEquals(home.getString(R.string.app_name), text(home, R.id.toolbar_title));
        assertFalse(home.isFinishing());
    }

    @Test
    public void backInCalculatorHidesOpenKeyboardFirst() {
        HomeActivity home = openTool(0);
        InputMethodManager keyboard = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(home.findViewById(R.id.outerDiameterInput), 0);
        // Done after showSoftInput so the window looks covered by a keyboard, which is the state
        // this back press is expected to handle.
        coverBottomOfWindow(home, 300);

        home.onBackPressed();

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The calculator stays on screen, so this press only closed the keyboard.
        assertTrue(home.findViewById(R.id.outerDiameterInput).isShown());
    }

    /** Makes the window reach below its visible frame, as when a soft keyboard covers it. */
    private static void coverBottomOfWindow(HomeActivity home, int pixels) {
        View window = home.getWindow().getDecorView();
        // Keeps the width and adds the pixels to the current height, so the decor view's bounds
        // exceed the frame by exactly that amount.
        window.layout(0, 0, window.getWidth(), window.getHeight() + pixels);
    }

    @Test
    public void backOnGridWarnsFirstAndClosesOnSecondPress() {
        HomeActivity home = open(HomeActivity.class, null);

        home.onBackPressed();
        assertEquals(home.getString(R.string.exitAlert), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoTapHidesLogoAndAdText() {
        HomeActivity home = open(HomeActivity.class, null);

        click(home, R.id.logoImage);

        assertEquals(View.GONE, home.findViewById(R.id.logoImage).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.adText).getVisibility());
    }

    @Test
    public void linksOpenLegalAndTermsScreens() {
        HomeActivity home = open(HomeActivity.class, null);

        click(home, R.id.actionText);
        // Each getNextStartedActivity call removes the intent it returns, so the second check sees
        // only the intent for the terms screen.
        assertEquals(LegalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.linkText);
        assertEquals(TermsOfUse.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unitsPopupChoiceSetsTheUnitsOfTheNextCalculator() {
        HomeActivity home = open(HomeActivity.class, null);

        chooseUnits(home, R.id.other_unit);
        assertFalse(a_2.a("SI_unit_selected", true));
        // openCoilLength taps grid position 0, so its unit label shows what the popup choice set.
        openCoilLength(home);
        assertEquals(home.getString(R.string.units_inch), text(home, R.id.tvOuterDiameterUnits));
        // Back from a calculator with no keyboard shown returns to the grid, which the second
        // openCoilLength needs.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();

        chooseUnits(home, R.id.si_unit);
        assertTrue(a_2.a("SI_unit_selected", false));
        openCoilLength(home);
        assertEquals(home.getString(R.string.units_millimeter), text(home, R.id.tvOuterDiameterUnits));
    }

    @Test
    public void unitsPopupOpensOnTheGridOnly() {
        HomeActivity home = openTool(3);
        PopupWindow before = latestPopup();

        // A calculator is open, so the toolbar action must create no popup and the latest one
        // stays the same object.
        click(home, R.id.action_changeUnits);

        assertEquals(before, latestPopup());
    }

    private static PopupWindow latestPopup() {
        // Robolectric tracks the latest popup window on the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void openCoilLength(HomeActivity home) {
        ((android.widget.GridView) home.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the units popup from the toolbar and taps a column title. */
    private static void chooseUnits(HomeActivity home, int columnTitle) {
        PopupWindow before = latestPopup();
        click(home, R.id.action_changeUnits);
        PopupWindow popup = latestPopup();
        // A different popup object shows that the click created a new popup rather than leaving an
        // older one.
        assertNotSame(before, popup);
        assertTrue(popup.isShowing());

        ListView list = popup.getContentView().findViewById(R.id.list);
        // Row 1 of the popup list holds the column titles, and getView with no convertView builds
        // a fresh row.
        View titles = list.getAdapter().getView(1, null, list);
        titles.findViewById(columnTitle).performClick();
        // A second fresh row must show the title selected, so the choice is kept by the adapter,
        // not only on the clicked view.
        View redrawn = list.getAdapter().getView(1, null, list);
        assertTrue(redrawn.findViewById(columnTitle).isSelected());
        // Dismissed so the popup does not stay open over the calculator opened next.
        popup.dismiss();
    }
}
