/*
 * Checks the stopwatch tool at grid position 3, which starts timing as soon as it opens. The tests
 * take it through a stop, a reset and a restart, and also open its enlarged picture. Looper time
 * is advanced to move the clock, and the chronometer is read through its base and a private
 * started flag.
 */
package com.alveren.intellicoating;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import com.alveren.intellicoating.view.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FlowTimeTest extends ScreenTest {

    @Test
    public void stopwatchRunsStopsResetsAndStartsAgain() throws Exception {
        HomeActivity home = openTool(3);
        Chronometer stopWatch = home.findViewById(R.id.stopWatch);
        assertEquals(View.VISIBLE, home.findViewById(R.id.stopButton).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.startButton).getVisibility());
        assertTrue(isStarted(stopWatch));

        // Under Robolectric, advancing the main looper also moves SystemClock, which the
        // chronometer counts from.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        click(home, R.id.stopButton);
        assertEquals(View.VISIBLE, home.findViewById(R.id.resetButton).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.stopButton).getVisibility());
        // -5000 with 100 ms tolerance: stopping kept the five seconds counted so far.
        assertEquals(-5000, elapsed(stopWatch), 100);
        assertFalse(isStarted(stopWatch));

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        click(home, R.id.resetButton);
        assertEquals("00:00", stopWatch.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.startButton).getVisibility());

        click(home, R.id.startButton);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Only 2000 ms: reset dropped both the earlier 5 s and the 3 s spent stopped.
        assertEquals(-2000, elapsed(stopWatch), 100);
        assertTrue(isStarted(stopWatch));
        assertEquals(View.VISIBLE, home.findViewById(R.id.stopButton).getVisibility());
    }

    private static boolean isStarted(Chronometer stopWatch) throws Exception {
        // Reads the private mStarted field by reflection, so this depends on that field name
        // existing in the framework classes the tests run against.
        Field started = Chronometer.class.getDeclaredField("mStarted");
        started.setAccessible(true);
        return started.getBoolean(stopWatch);
    }

    /** The chronometer's base against now: minus the time it shows. */
    private static long elapsed(Chronometer stopWatch) {
        return stopWatch.getBase() - SystemClock.elapsedRealtime();
    }

    @Test
    public void imageButtonOpensEnlargedImageScreen() throws Exception {
        HomeActivity home = openTool(3);

        click(home, R.id.expandImageButton);

        assertOpensEnlarged(home, R.drawable.flow_time_enlarged);
    }
}
