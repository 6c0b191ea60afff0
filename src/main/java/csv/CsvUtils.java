/*
 * Holds static string helpers for the CSV translators. indexOf searches any CharSequence, and
 * replace uses it to substitute every occurrence of a string, as CsvEscaper does to double quotes
 * and CsvUnescaper does to undo that.
 */
package csv;

import java.util.regex.Pattern;

public abstract class CsvUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    /**
     * Calls the indexOf of String, StringBuilder or StringBuffer directly and falls back to
     * toString for other sequences; a null argument gives -1.
     */
    public static int indexOf(CharSequence cs, CharSequence searchChar, int start) {
        if (cs != null && searchChar != null) {
            if (cs instanceof String) {
                return ((String) cs).indexOf(searchChar.toString(), start);
            } else if (cs instanceof StringBuilder) {
                return ((StringBuilder) cs).indexOf(searchChar.toString(), start);
            } else {
                return cs instanceof StringBuffer ? ((StringBuffer) cs).indexOf(searchChar.toString(), start) : cs.toString().indexOf(searchChar.toString(), start);
            }
        } else {
            return -1;
        }
    }

    /**
     * Returns text itself when text or searchString is null or empty, when replacement is null, or
     * when nothing matches. Otherwise it copies the unchanged runs between matches with the
     * replacement after each, so a"b with " replaced by "" gives a""b.
     */
    public static String replace(String text, String searchString, String replacement) {
        int start = 0;
        if (!(text == null || text.length() == 0 || searchString == null || searchString.length() == 0 || replacement == null)) {
            int end = indexOf(text, searchString, 0);
            if (end != -1) {
                int replLength = searchString.length();
                int increase = replacement.length() - replLength;
                // The starting capacity adds sixteen times the growth per match, or nothing when
                // the replacement is not longer; a 10-character text with a 1-to-2 replacement
                // starts at 26.
                StringBuilder buf = new StringBuilder(text.length() + ((increase < 0 ? 0 : increase) * 16));
                // A negative limit means every occurrence is replaced
                int max = -1;
                while (end != -1) {
                    buf.append(text, start, end).append(replacement);
                    start = end + replLength;
                    if (--max == 0) {
                        break;
                    }
                    end = indexOf(text, searchString, start);
                }
                buf.append(text, start, text.length());
                return buf.toString();
            }
        }
        return text;
    }
}
