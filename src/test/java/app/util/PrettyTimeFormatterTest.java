/*
 * JUnit test of PrettyTimeFormatter with the English locale and a fixed reference time. It checks
 * that the largest fitting unit is chosen on both sides of the reference, that a few seconds count
 * as JustNow, and that an earlier date is reported as being in the past.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.ocpsoft.prettytime.units.JustNow;

public class PrettyTimeFormatterTest {
    @Test
    public void picksTheLargestFittingUnitOnEitherSideOfTheReference() {
        PrettyTimeFormatter formatter = new PrettyTimeFormatter(0);
        formatter.applyLocale(Locale.ENGLISH);
        // A fixed reference time keeps the results independent of the clock.
        formatter.reference = new Date(1_700_000_000_000L);
        long hour = 60L * 60L * 1000L;
        assertEquals("3 hours", formatter.format(new Date(1_700_000_000_000L - 3 * hour)));
        // 49 hours is just over two days, so days is the unit and the count is 2.
        assertEquals("2 days", formatter.format(new Date(1_700_000_000_000L + 49 * hour)));
        assertTrue(formatter.calculateDuration(new Date(1_700_000_000_000L - 5_000L)).unit instanceof JustNow);
        assertTrue(formatter.calculateDuration(new Date(1_700_000_000_000L - 3 * hour)).isInPast());
    }
}
