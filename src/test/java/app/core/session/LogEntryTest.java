/*
 * Checks LogEntry.parse on logcat-style "level/tag (pid): message" lines. Lines from the given pid
 * yield a level, trimmed tag and message, and lines from another pid or of another shape throw
 * MalformedLineException.
 */
package app.core.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogEntryTest {
    @Test
    public void parsesLevelTagAndMessageOfOwnProcessLines() {
        LogEntry entry = LogEntry.parse(123, "W/MyTag ( 123): disk low");
        assertEquals(LogPriority.WARNING, entry.level);
        assertEquals("MyTag", entry.tag);
        assertEquals("disk low", entry.message);
        // An unknown level letter, X, falls back to DEBUG, and a pid with no space before it is
        // accepted.
        assertEquals(LogPriority.DEBUG, LogEntry.parse(7, "X/Other(7): x").level);
    }

    @Test
    public void rejectsOtherProcessesAndLinesOutsideTheFormat() {
        assertThrows(MalformedLineException.class, () -> LogEntry.parse(123, "I/MyTag ( 456): hi"));
        assertThrows(MalformedLineException.class, () -> LogEntry.parse(123, "--------- beginning of main"));
    }
}
