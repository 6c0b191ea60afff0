package sorting;

import java.util.Collections;
import java.util.List;

import app.match.FieldMatchComparator;

/** Orders mention and topic suggestions by how well they match what was typed. */
public final class ListUtils {

    private ListUtils() {
    }

    /** Best matches first: an early match of [query], then the share of the name it covers. */
    @SuppressWarnings("unchecked")
    public static void sortByQuery(String query, List<?> items) {
        if (query == null || items == null) return;
        Collections.sort((List<Object>) items, new FieldMatchComparator(query, 0));
    }
}
