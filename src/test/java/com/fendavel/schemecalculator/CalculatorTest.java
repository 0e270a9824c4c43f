/*
 * Drives each of the three calculator screens through the real activity under Robolectric and
 * checks the text it shows for a chosen scheme and entered amount. Each test calls open first,
 * because it sets the shared screen field, then selects a scheme, types an amount and picks a
 * frequency. Every helper flushes the main looper afterwards, so listeners and toasts have run
 * before the assertions read the views.
 */
package com.fendavel.schemecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Each calculator opened from the main screen, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Root view of the calculator opened by the current test; every other helper looks up views in
     * it, so it is null until open runs.
     */
    private View screen;

    /** Opens a calculator; its spinner starts on the prompt, which has no row. */
    private void open(int button) {
        screen = MainActivityTest.open(MainActivityTest.start(), button).getView();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ACCOUNT NUMBER NOT FOUND", shadowOf(alert).getMessage().toString());
        alert.dismiss();
    }

    /**
     * Selects every item equal to scheme, so the last match wins; if none matches, the selection
     * stays where it was and later assertions fail instead.
     */
    private void pick(int spinner, String scheme) {
        Spinner sp = screen.findViewById(spinner);
        for (int i = 0; i < sp.getCount(); i++) {
            if (scheme.equals(sp.getItemAtPosition(i))) {
                sp.setSelection(i);
            }
        }
        idle();
    }

    private void type(int field, String amount) {
        // Clears the toast record first so shownToastCount counts only the toasts this input
        // produces.
        ShadowToast.reset();
        ((EditText) screen.findViewById(field)).setText(amount);
        idle();
    }

    private void click(int radio) {
        screen.findViewById(radio).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Pairs expected[i] with ids[i], so expected must be at least as long as ids.
     */
    private void assertShows(String[] expected, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(ids[i]));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rdComputesEachFrequency() {
        open(R.id.rdbutton);
        pick(R.id.spinner1, "M-5 HOME POINT");
        assertShows(new String[]{"5 YEARS", "8% P.A.", "LIFE COVER"},
                R.id.tenere, R.id.intrestrate, R.id.extrabenift);
        int[] results = {R.id.pricipl, R.id.maturity, R.id.totalintest};
        type(R.id.enteramt, "500");
        click(R.id.radiomly);
        // Principal is the amount times the instalments in five years: 500 × 60 = 30000 monthly,
        // and 20, 10 and 5 instalments give the lines below; total interest is maturity minus
        // principal, as 36000.0 − 30000 = 6000.0.
        assertShows(new String[]{"30000", "36000.0", "6000.0"}, results);
        click(R.id.radioquly);
        assertShows(new String[]{"10000", "12050.0", "2050.0"}, results);
        click(R.id.radiohyly);
        assertShows(new String[]{"5000", "6050.0", "1050.0"}, results);
        click(R.id.radioyrly);
        assertShows(new String[]{"2500", "3050.0", "550.0"}, results);

        type(R.id.enteramt, "1000");
        assertShows(new String[]{"5000", "6100.0", "1100.0"}, results);

        // Rejected input shows one toast and leaves the last accepted results, those for 1000
        // yearly, on screen.
        type(R.id.enteramt, "100");
        assertEquals(1, ShadowToast.shownToastCount());
        click(R.id.radiomly);
        assertEquals("ONLY GREATER THAN 200 AND SOME MULTIPALE OF 100 IS ACCEPTED",
                ShadowToast.getTextOfLatestToast());
        assertShows(new String[]{"5000", "6100.0", "1100.0"}, results);
    }

    @Test
    public void misComputesFromAmount() {
        open(R.id.misbutton);
        pick(R.id.spinner4, "GOLDEN E.BASERA");
        assertShows(new String[]{"1 YEAR", "9% P.A.", "MONTHLY INCOME"},
                R.id.tenere4, R.id.intrestrate4, R.id.extrabenift4);
        int[] results = {R.id.priciple4, R.id.maturity4, R.id.totalintest4};
        type(R.id.enteramt4, "5000");
        // Principal is twelve monthly payments, 5000 × 12 = 60000.
        assertShows(new String[]{"60000", "60000", "3750.0"}, results);

        type(R.id.enteramt4, "4000");
        assertEquals("ONLY GREATER THAN 5000 AND SOME MULTIPALE OF 1000 IS ACCEPTED",
                ShadowToast.getTextOfLatestToast());
        assertShows(new String[]{"60000", "60000", "3750.0"}, results);
    }

    @Test
    public void fixedComputesMonthlyAndQuarterly() {
        open(R.id.fixedbutton);
        pick(R.id.spinner5, "F-2 A SELECT");
        assertShows(new String[]{"1 YEAR", "10% P.A."}, R.id.tenere5, R.id.intrestrate5);
        int[] results = {R.id.priciple5, R.id.extrabenift5, R.id.maturity5, R.id.totalintest5};
        type(R.id.enteramt5, "5000");
        click(R.id.radiomly);
        // Total interest here is 10% of principal plus the extra benefit, 6000 + 2500 = 8500, and
        // maturity adds it to principal, 60000 + 8500 = 68500.
        assertShows(new String[]{"60000", "2500.0", "68500.0", "8500.0"}, results);
        click(R.id.radioquly);
        assertShows(new String[]{"60000", "7500.0", "73500.0", "13500.0"}, results);

        type(R.id.enteramt5, "6000");
        assertShows(new String[]{"72000", "9000.0", "88200.0", "16200.0"}, results);

        type(R.id.enteramt5, "4000");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("ONLY GREATER THAN 5000 AND SOME MULTIPALE OF 1000 IS ACCEPTED",
                ShadowToast.getTextOfLatestToast());
        assertShows(new String[]{"72000", "9000.0", "88200.0", "16200.0"}, results);
    }
}
