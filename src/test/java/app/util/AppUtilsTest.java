/*
 * Robolectric tests of AppUtils helpers under the en-US locale. They cover formatting server dates
 * with the stored time-zone offset, short file sizes, adding an https prefix, doubling single
 * quotes, day differences and extracting an iframe's src.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.state.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class AppUtilsTest {

    @Test
    public void serverDatesAreShiftedByTheUsersStoredTimeZoneOffset() {
        // The offset is 2 h in milliseconds, 7,200,000. 23:30 on Mar 5 plus 2 h is 01:30 on Mar 6,
        // and an unparseable string gives "".
        AppPreferences.setCurrentUserTimeZone(2L * 60 * 60 * 1000);
        assertEquals("Mar 06, 2024", AppUtils.formatServerDateTime("2024-03-05T23:30:00"));
        assertEquals("", AppUtils.formatServerDateTime("not a date"));
    }

    @Test
    public void fileSizesUseTheLargestUnitWithDecimalsOnlyFromMegabytesUp() {
        // 1536 B is 1.5 KB but is shown as "2 KB", with no decimals below megabytes. 1536 × 1024 B
        // is shown as "1.5 MB" and keeps its decimal.
        assertEquals("999 B", AppUtils.formatFileSizeShort(999));
        assertEquals("2 KB", AppUtils.formatFileSizeShort(1536));
        assertEquals("1.5 MB", AppUtils.formatFileSizeShort(1536L * 1024));
    }

    @Test
    public void linksWithoutASchemeGetHttps() {
        assertEquals("https://intranet.example/page", AppUtils.ensureHttpsPrefix("intranet.example/page"));
        assertEquals("http://intranet.example", AppUtils.ensureHttpsPrefix("http://intranet.example"));
        // a "://" that only occurs inside the query does not count as the link's scheme
        assertEquals("https://intranet.example?next=http://x", AppUtils.ensureHttpsPrefix("intranet.example?next=http://x"));
    }

    @Test
    public void singleQuotesAreDoubledForTheCacheAndRestoredWhenRead() {
        assertEquals("it''s", AppUtils.escapeSingleQuotes("it's"));
        assertEquals("it's", AppUtils.unescapeSingleQuotes(AppUtils.escapeSingleQuotes("it's")));
    }

    @Test
    public void daysBetweenCountsAcrossYearEndsInEitherOrder() {
        Calendar dec30 = new GregorianCalendar(2023, Calendar.DECEMBER, 30);
        Calendar jan2 = new GregorianCalendar(2024, Calendar.JANUARY, 2);
        // From Dec 30 to Jan 2 is 3 days (the 31st, the 1st and the 2nd). The reversed order also
        // gives 3, so the result does not depend on order.
        assertEquals(3, AppUtils.daysBetween(dec30, jan2));
        assertEquals(3, AppUtils.daysBetween(jan2, dec30));
    }

    @Test
    public void embeddedVideoSourceIsTakenFromTheIframe() {
        assertEquals("https://player.example/v/42",
                AppUtils.extractIframeSrc("<iframe width=\"560\" src=\"https://player.example/v/42\" frameborder=\"0\"></iframe>"));
        // Markup without an iframe gives "".
        assertEquals("", AppUtils.extractIframeSrc("<p>no frame</p>"));
    }
}
