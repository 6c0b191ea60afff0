/*
 * Tests CsvUtils.replace and indexOf on null, empty, absent and overlapping inputs.
 */
package csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CsvUtilsTest {
    @Test
    public void replacesEveryOccurrenceWithoutRescanningReplacedText() {
        assertEquals("\"\"a\"\"b\"\"", CsvUtils.replace("\"a\"b\"", "\"", "\"\""));
        // Matching resumes after each replacement: aaa matches aa at 0, then the search at 2 sees
        // one a, giving ba.
        assertEquals("ba", CsvUtils.replace("aaa", "aa", "b"));
    }

    @Test
    public void leavesTextAloneWhenNothingCanBeReplaced() {
        assertNull(CsvUtils.replace(null, "a", "b"));
        // An empty search string, a null replacement or no match returns the text unchanged; null
        // text returns null.
        assertEquals("abc", CsvUtils.replace("abc", "", "x"));
        assertEquals("abc", CsvUtils.replace("abc", "a", null));
        assertEquals("abc", CsvUtils.replace("abc", "z", "x"));
    }

    @Test
    public void indexOfSearchesEveryKindOfSequence() {
        // The search starts at 1, so the a at 0 is skipped and the one at 3 is found; the argument
        // is a StringBuilder rather than a String.
        assertEquals(3, CsvUtils.indexOf(new StringBuilder("abcabc"), "a", 1));
        assertEquals(-1, CsvUtils.indexOf(null, "a", 0));
    }
}
