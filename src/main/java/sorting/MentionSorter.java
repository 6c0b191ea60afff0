package sorting;

import java.util.Collections;
import java.util.List;

import app.match.FieldMatchComparator;

/** Orders the people and topics offered for a mention by how well they match the query. */
public final class MentionSorter {

    private MentionSorter() {
    }

    @SuppressWarnings("unchecked")
    public static void sortByQuery(String query, List<?> items) {
        if (query == null || items == null) return;
        Collections.sort((List<Object>) items, new FieldMatchComparator(query, 1));
    }
}
