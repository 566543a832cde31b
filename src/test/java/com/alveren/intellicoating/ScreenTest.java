package com.alveren.intellicoating;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.intellicoating.view.activity.HomeActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the app's screens as a user reaches them and closes them after each test, so that the
 * calculator fragments, which live once per process, start each test unattached.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Opens the screen that the given one started last. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Opens the enlarged-image screen that the given one started last and checks its picture. */
    protected void assertOpensEnlarged(Activity from, int picture) throws ClassNotFoundException {
        ImageView image = follow(from).findViewById(R.id.toolImage);
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /** Opens the home grid and taps the tool at the given position. */
    protected HomeActivity openTool(int position) {
        HomeActivity home = open(HomeActivity.class, null);
        tapTool(home, position);
        return home;
    }

    /** Taps the tool at the given position on the grid of an open home screen. */
    protected static void tapTool(HomeActivity home, int position) {
        GridView grid = home.findViewById(R.id.gridView);
        grid.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }
}
