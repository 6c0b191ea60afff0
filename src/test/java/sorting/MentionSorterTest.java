/*
 * Checks the order that MentionSorter.sortByQuery and ListUtils.sortByQuery give to suggestions
 * for a typed query. The items are FieldToMatch lambdas built by named(), and names() reads them
 * back in their sorted order. Each sorter reorders the list it is given in place.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MentionSorterTest {
    /**
     * FieldToMatch is used here as a single-method type, so a lambda that returns the fixed name
     * is enough to stand in for a person or a topic.
     */
    private static ScoreComparator.FieldToMatch named(String name) {
        return () -> name;
    }

    private static List<String> names(List<ScoreComparator.FieldToMatch> items) {
        List<String> out = new ArrayList<>();
        for (ScoreComparator.FieldToMatch item : items) out.add(item.getFieldToMatch());
        return out;
    }

    @Test
    public void suggestionsStartingWithTheQueryComeFirstThenTheShareTheQueryCovers() {
        List<ScoreComparator.FieldToMatch> people = new ArrayList<>(Arrays.asList(
                named("Zed Nobody"), named("Mary Anna"), named("Anna"), named("Annabelle Smith")));
        // The expected order below traces as follows. "Anna" and "Annabelle Smith" both start with
        // "ANN" when case is ignored, and "Anna" comes first because the query covers three of its
        // four letters. "Mary Anna" has the query only inside it, and "Zed Nobody" has no match,
        // so it goes last.
        MentionSorter.sortByQuery("ANN", people);
        assertEquals(Arrays.asList("Anna", "Annabelle Smith", "Mary Anna", "Zed Nobody"), names(people));

        List<ScoreComparator.FieldToMatch> topics = new ArrayList<>(Arrays.asList(named("design"), named("signal")));
        // "sig" starts "signal" but sits inside "design", so the start-of-text rule alone puts
        // "signal" first.
        ListUtils.sortByQuery("sig", topics);
        assertEquals(Arrays.asList("signal", "design"), names(topics));
    }
}
