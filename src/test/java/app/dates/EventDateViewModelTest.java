/*
 * Checks the date text that EventDateViewModel publishes for one list row. The publish helper
 * makes the call the event lists make, runs the main looper so that the posted model reaches
 * eventDetails, and checks that the model carries the row's position. Each case then compares the
 * formatted startDate, and for timed events monthDate, against the user's zone, which @Before sets
 * to UTC.
 */
package app.dates;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.core.state.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EventDateViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final EventDateViewModel viewModel = new EventDateViewModel();

    @Before
    public void userInUtc() {
        // Every expectation below is written for a user in UTC, so this must run before each case
        // publishes.
        AppPreferences.setUserTimezoneIso("UTC");
    }

    /** Publishes one row's date as the event lists do and returns what their observer receives. */
    private EventDetailDateModel publish(int position, String zoneIso, String zoneName, long eventOffset,
            String start, String end, boolean allDay, boolean group) {
        viewModel.publishDateModel(zoneIso, context, position, zoneName, eventOffset, start, end,
                allDay, group, Locale.US, 0L);
        // The model is read straight after this, so the main-thread work queued by
        // publishDateModel has to run first or getValue would still hold the earlier row.
        ShadowLooper.idleMainLooper();
        EventDetailDateModel model = viewModel.eventDetails.getValue();
        assertEquals(position, model.position);
        return model;
    }

    private static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    @Test
    public void timedEventShowsDayAndTimeInTheUsersZone() {
        EventDetailDateModel model = publish(4, "UTC", "Coordinated Universal Time", 0L,
                "2030-03-05T17:30:00.000+0200", "2030-03-05T18:30:00.000+0200", false, false);
        // 17:30 at +0200 is 15:30 in UTC, the user's zone, so the start shows 3:30 PM on Tuesday 5
        // March.
        assertEquals("Tue, Mar 5 at 3:30 PM", model.startDate);
        // The list's day and month badges are read from monthDate.
        assertEquals("Tue, Mar 5", model.monthDate);
    }

    @Test
    public void allDayEventInAnotherZoneKeepsItsOwnDayAndNamesTheZone() {
        EventDetailDateModel model = publish(0, "America/Los_Angeles", "Pacific Standard Time",
                -28800000L, "2030-03-05T00:00:00.000-0800", "2030-03-07T23:59:00.000-0800", true, true);
        // The offset of -28800000 ms is eight hours behind UTC, matching the -0800 strings, so the
        // range keeps the 5th to the 7th of the event's own zone and ends with its PST label.
        assertEquals("Tue, Mar 05 - Mar 07 (PST)", model.startDate);
    }

    @Test
    public void eventStartingTodayAndEndingTomorrowSaysSo() {
        long now = org.robolectric.shadows.ShadowSystem.currentTimeMillis(); // the clock the app sees
        // Rounds down to UTC midnight of the app's current day; for example, now = 1.5 days of
        // millis gives dayStart = 1 day.
        long dayStart = now - now % 86400000L;
        String start = iso(dayStart + 9 * 3600000L);
        String end = iso(dayStart + 86400000L + 9 * 3600000L);
        EventDetailDateModel model = publish(1, "UTC", "Coordinated Universal Time", 0L,
                start, end, false, true);
        // Start is 09:00 UTC today and end is 09:00 UTC tomorrow, which in the user's UTC zone
        // read as Today and Tomorrow.
        assertEquals("Today at 9:00 AM - Tomorrow", model.startDate);
    }
}
