/*
 * Reverses CsvEscaper for one field. translate handles only index 0 and reports the whole input as
 * consumed by returning its code point count. A value is unwrapped only when it is at least two
 * characters long, starts and ends with a double quote, and the text between the quotes holds a
 * comma, quote, CR or LF. In that case the outer quotes are dropped and each doubled quote becomes
 * one; any other input is written as it came.
 */
package csv;

import translator.Translator;

import java.io.IOException;
import java.io.StringWriter;

/**
 * <p>Unescapes values for text in 'Comma Separated Values' (CSV) format.</p>
 */
public final class CsvUnescaper extends Translator {
    public static final String QUOTE = String.valueOf('"');
    public static final char[] SPECIAL_CHARS = new char[]{',', '"', '\r', '\n'};

    public CsvUnescaper() {
    }

    @Override
    public final int translate(CharSequence input, int j, StringWriter writer) throws IOException {
        if (j == 0) {
            // The input must be non-empty, because charAt(0) is read before any length check.
            boolean startMatch = input.charAt(0) == '\"';
            if (startMatch && input.length() > 1 && input.charAt(input.length() - 1) == '\"') {
                String text = input.subSequence(1, input.length() - 1).toString();
                int zero = CsvUtils.ZERO;
                boolean containsSpecial = false;
                char[] array = SPECIAL_CHARS;
                if (text != null && text.length() != 0 && array != null && array.length != 0) {
                    int textLength = text.length();
                    int numSpecial = array.length;
                    int lastTextIndex = textLength - 1;
                    int lastSpecialIndex = numSpecial - 1;
                    search:
                    for (int i = 0; i < textLength; i++) {
                        char ch = text.charAt(i);
                        for (int k = 0; k < numSpecial; k++) {
                            if (array[k] == ch && (!Character.isHighSurrogate(ch) || k == lastSpecialIndex
                                    || i < lastTextIndex && array[k + 1] == text.charAt(i + 1))) {
                                containsSpecial = true;
                                break search;
                            }
                        }
                    }
                }
                // Example: "a,""b" becomes a,"b, while "ab" holds no special character and keeps
                // its quotes.
                if (containsSpecial) {
                    writer.write(CsvUtils.replace(text, QUOTE + QUOTE, QUOTE));
                } else {
                    writer.write(input.toString());
                }
                return Character.codePointCount(input, 0, input.length());
            }
            writer.write(input.toString());
            return Character.codePointCount(input, 0, input.length());
        }
        // Any nonzero index throws, since index 0 already consumed the whole input.
        throw new IllegalStateException("CsvUnescaper should never reach the [1] index");
    }
}
