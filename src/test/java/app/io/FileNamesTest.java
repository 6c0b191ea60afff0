/*
 * Checks FileNames.getExtension: the text after the last dot of the last path segment, empty when
 * that segment has no dot or ends with one, and null for a null name.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FileNamesTest {
    @Test
    public void extensionIsTextAfterTheLastDotOfTheLastSegment() {
        assertEquals("pdf", FileNames.getExtension("report.pdf"));
        assertEquals("gz", FileNames.getExtension("x.tar.gz"));
        // Both slash and backslash end a segment, so only a.txt is looked at.
        assertEquals("txt", FileNames.getExtension("dir.d/sub\\a.txt"));
    }

    @Test
    public void noExtensionGivesEmptyAndNullGivesNull() {
        assertEquals("", FileNames.getExtension("README"));
        assertEquals("", FileNames.getExtension("x."));
        // The dot belongs to a directory segment, and the last segment c has none.
        assertEquals("", FileNames.getExtension("a.b/c"));
        assertEquals("", FileNames.getExtension("a.b\\c"));
        assertNull(FileNames.getExtension(null));
    }
}
