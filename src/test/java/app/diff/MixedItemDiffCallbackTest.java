/*
 * Checks the list events MixedItemDiffCallback produces for company value lists. Each case builds
 * before and after lists of CompanyValueItem, runs the diff through ListEvents.ofDiff and compares
 * the recorded insert, change and remove events.
 */
package app.diff;

import static org.junit.Assert.assertEquals;

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MixedItemDiffCallbackTest {

    private static CompanyValueItem value(String id, String name) {
        // The name is the first constructor argument and the id the second; the remaining flags
        // and the "collapsed" state are the same for every item here.
        return new CompanyValueItem(name, id, null, null, false, false, "collapsed", false, false, false);
    }

    /** The list events a company values list receives when its data is replaced. */
    private static List<String> update(List<Object> before, List<Object> after) {
        return ListEvents.ofDiff(new MixedItemDiffCallback(before, after, 0));
    }

    @Test
    public void aRenamedValueIsRedrawnInPlaceAndANewOneInserted() {
        List<Object> before = Arrays.asList(value("1", "Integrity"), value("2", "Courage"));
        List<Object> after = Arrays.asList(value("1", "Integrity"), value("2", "Bravery"), value("3", "Care"));
        // Id 2 keeps its slot but is renamed, so row 1 is redrawn; id 3 is new at index 2; the
        // dispatched order is the insertion and then the change.
        assertEquals(Arrays.asList("insert 2+1", "change 1+1"), update(before, after));
    }

    @Test
    public void anUnchangedListGivesNoEventsAndADroppedValueIsRemoved() {
        List<Object> before = Arrays.asList(value("1", "Integrity"), value("2", "Courage"));
        assertEquals(new ArrayList<String>(), update(before, Arrays.asList(value("1", "Integrity"), value("2", "Courage"))));
        // Dropping id 1 from the front removes row 0, and the remaining Courage item causes no
        // change event.
        assertEquals(Arrays.asList("remove 0+1"), update(before, Arrays.asList(value("2", "Courage"))));
    }
}
