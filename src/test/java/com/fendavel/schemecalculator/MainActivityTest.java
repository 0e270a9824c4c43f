/*
 * Checks the activity's start state and its navigation from the main screen, and supplies start,
 * shown and open, which CalculatorTest also calls. Each helper idles the main looper after acting
 * because fragment transactions are committed asynchronously, so without it the container would
 * still hold the old fragment.
 */
package com.fendavel.schemecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns whatever fragment currently sits in the container, or null if there is none.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fregment_container);
    }

    /** Clicks a main-screen button and returns the screen that it opens. */
    static Fragment open(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    @Test
    public void startShowsMainScreenAndBanner() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof mainFragment);
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void mainScreenOpensEachScreenAndBackReturns() {
        MainActivity activity = start();
        int[] buttons = {R.id.rdbutton, R.id.misbutton, R.id.fixedbutton, R.id.storebutton};
        Class<?>[] screens = {mlyFragment.class, misFragment.class, compiFragment.class, storeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            Fragment screen = open(activity, buttons[i]);
            assertEquals(screens[i], screen.getClass());
            assertTrue(screen.isResumed());
            // Back pops the entry that mainFragment added with addToBackStack, so each pass starts
            // again from the main screen, where the next button can be found.
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown(activity) instanceof mainFragment);
        }
    }
}
