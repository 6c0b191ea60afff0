/*
 * Plain JUnit tests of HeaderBuilder, whose headers list holds names and values in alternating
 * order. They cover splitting lenient header lines, a case-insensitive lookup that returns the
 * last matching value or null, and removing every pair that carries a given name.
 */
package app.ui4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class HeaderBuilderTest {
    @Test
    public void lenientLinesSplitAtFirstColonAfterTheFirstCharacter() {
        HeaderBuilder h = new HeaderBuilder(2);
        // ":authority:x" skips the colon at index 0 and splits at the next one. "Host: a:b "
        // splits at its first colon and gives "a:b" once trimmed. ":only" has no colon after its
        // first character, so its name is "" and its value is "only" with the leading colon
        // dropped. "novalue" gives "" and "novalue".
        h.addLenient(":authority:x");
        h.addLenient("Host: a:b ");
        h.addLenient(":only");
        h.addLenient("novalue");
        assertEquals(Arrays.asList(":authority", "x", "Host", "a:b", "", "only", "", "novalue"), h.headers);
    }

    @Test
    public void getReturnsLastValueIgnoringCaseOrNull() {
        HeaderBuilder h = new HeaderBuilder(2);
        h.addUnchecked("Accept", "a");
        h.addUnchecked("ACCEPT", "b");
        assertEquals("b", h.get2("accept"));
        assertNull(h.get2("Cookie"));
    }

    @Test
    public void removeAllDropsEveryPairOfTheNameIncludingAdjacentOnes() {
        HeaderBuilder h = new HeaderBuilder(2);
        h.addUnchecked("X", "1");
        h.addUnchecked("x", "2");
        h.addUnchecked("Y", "3");
        // The two X pairs added one after the other and the later X pair are all removed, and only
        // Y remains.
        h.addUnchecked("X", "4");
        h.removeAll("X");
        assertEquals(Arrays.asList("Y", "3"), h.headers);
    }
}
