package app.match;

import com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comparator that orders items by how well their field matches the query, best match first.
 * A value beginning with the query scores higher, then the share of the value covered by the query counts.
 */
public final class FieldMatchComparator implements Comparator {
    /**
     * Kind 0 compares sfcore FieldToMatch items, any other kind zeus ones; both score the same
     * way.
     */
    public final int kind;
    public final String query;

    public FieldMatchComparator(String query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    /***
     * Method to find the percentage of the key matching with a value
     * @param value value to match
     */
    public final double matchScore(String value) {
        switch (kind){
            case 0:
                // Matching ignores case. A field not containing the query scores 0. An empty field
                // with an empty query divides 0 by 0 and gives NaN.
                value = value.toLowerCase();
                String lowerQuery = query.toLowerCase();
                double score = 0;
                if (value.contains(lowerQuery)) {
                    Pattern p = Pattern.compile(Pattern.quote(lowerQuery));
                    Matcher m = p.matcher(value);
                    int position = m.find() ? m.start() : -1;
                    // Example: query "ab" in "abcd" scores 0.5 + 2/4 = 1.0; in "xabc" it scores 0
                    // + 2/4 = 0.5.
                    score = (position == 0) ? 0.5 : 0; // Assigning 0.5 score if a key is matched at beginning of a string
                    score += (double) lowerQuery.length() / value.length(); // Appending the total calculated matched percentage of a key from a string
                }
                return score;
            default:
                value = value.toLowerCase();
                String lowerQueryDefault = query.toLowerCase();
                double scoreDefault = 0;
                if (value.contains(lowerQueryDefault)) {
                    Pattern p = Pattern.compile(Pattern.quote(lowerQueryDefault));
                    Matcher m = p.matcher(value);
                    int position = m.find() ? m.start() : -1;
                    scoreDefault = (position == 0) ? 0.5 : 0; // Assigning 0.5 score if a key is matched at beginning of a string
                    scoreDefault += (double) lowerQueryDefault.length() / value.length(); // Appending the total calculated matched percentage of a key from a string
                }
                return scoreDefault;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind){
            case 0:
                ScoreComparator.FieldToMatch matchObj1 = (ScoreComparator.FieldToMatch) o1;
                ScoreComparator.FieldToMatch matchObj2 = (ScoreComparator.FieldToMatch) o2;
                // Higher scores sort first. Each score is recomputed on every call, so a long list
                // runs the regex many times.
                if (matchScore(matchObj1.getFieldToMatch()) < (matchScore(matchObj2.getFieldToMatch()))) {
                    return 1;
                } else if (matchScore(matchObj1.getFieldToMatch()) == (matchScore(matchObj2.getFieldToMatch()))) {
                    return 0;
                }
                return -1;
            default:
                com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch matchObjDefault1 = (com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch) o1;
                com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch matchObjDefault2 = (com.oblalin.aurora.zeus.utils.matchpercentage.ScoreComparator.FieldToMatch) o2;
                if (matchScore(matchObjDefault1.getFieldToMatch()) < (matchScore(matchObjDefault2.getFieldToMatch()))) {
                    return 1;
                } else if (matchScore(matchObjDefault1.getFieldToMatch()) == (matchScore(matchObjDefault2.getFieldToMatch()))) {
                    return 0;
                }
                return -1;
        }

    }
}
