/*
 * JUnit test of UniqueIntegerList. Both add and addUnique return false for a value already in the
 * list and leave the list unchanged, so the list ends as [3, 1, 2] in the order each value was
 * first added.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class UniqueIntegerListTest {
    @Test
    public void addKeepsFirstOccurrenceOrderAndRejectsDuplicates() {
        UniqueIntegerList list = new UniqueIntegerList(0);
        assertTrue(list.add(3));
        assertTrue(list.add(1));
        assertFalse(list.add(3));
        assertFalse(list.addUnique(1));
        assertTrue(list.addUnique(2));
        assertEquals(Arrays.asList(3, 1, 2), list);
    }
}
