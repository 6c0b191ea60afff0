package app.listing4;

import static org.junit.Assert.assertEquals;

import io.sentry.k2_2;
import org.junit.Test;

public class SortComparatorTest {
    /** Kind 13 puts entries without a date first; two of them compare as equal, either way round. */
    @Test
    public void twoEntriesWithoutADateAreEqual() {
        SortComparator byDate = new SortComparator(13);
        assertEquals(0, byDate.compare(new k2_2(null), new k2_2(null)));
    }
}
