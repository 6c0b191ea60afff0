package com.oblalin.aurora.zeus.utils.matchpercentage;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders search results by how well their match field fits the typed term, best first: an exact
 * match, then a match at the start, then at the start of a later word, then anywhere; ties keep
 * the shorter field first.
 */
public final class ScoreComparator implements Comparator<ScoreComparator.FieldToMatch> {

    /** An item that can be ranked against a search term by one text field (for a person, the name). */
    public interface FieldToMatch {
        String getFieldToMatch();
    }

    private final String term;

    public ScoreComparator(String term) {
        this.term = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
    }

    // 100 exact, 75 prefix, 50 word prefix, 25 anywhere, 0 no match.
    public int score(FieldToMatch item) {
        String field = item == null ? null : item.getFieldToMatch();
        if (field == null || term.isEmpty()) {
            return 0;
        }
        String value = field.trim().toLowerCase(Locale.ROOT);
        if (value.equals(term)) {
            return 100;
        }
        if (value.startsWith(term)) {
            return 75;
        }
        if (value.contains(" " + term)) {
            return 50;
        }
        return value.contains(term) ? 25 : 0;
    }

    @Override
    public int compare(FieldToMatch first, FieldToMatch second) {
        int byScore = Integer.compare(score(second), score(first));
        if (byScore != 0) {
            return byScore;
        }
        int firstLength = first == null || first.getFieldToMatch() == null ? Integer.MAX_VALUE : first.getFieldToMatch().length();
        int secondLength = second == null || second.getFieldToMatch() == null ? Integer.MAX_VALUE : second.getFieldToMatch().length();
        return Integer.compare(firstLength, secondLength);
    }
}
