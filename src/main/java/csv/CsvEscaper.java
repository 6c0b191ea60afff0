/*
 * Escapes one CSV field in a single pass. translate handles only index 0: it scans the whole input
 * for a comma, double quote, carriage return or line feed, and writes the input unchanged if none
 * appear. Otherwise it writes the value inside double quotes with each inner quote doubled through
 * CsvUtils.replace. It returns the input's code point count, so the whole input counts as
 * consumed.
 */
package csv;

import translator.Translator;

import java.io.IOException;
import java.io.StringWriter;

/**
 * <p>Escapes values for text in 'Comma Separated Values' (CSV) format.</p>
 */
public final class CsvEscaper extends Translator {
    public static final String QUOTE = String.valueOf('"');
    public static final char[] SPECIAL_CHARS = new char[]{',', '"', '\r', '\n'};

    public CsvEscaper() {
    }

    @Override
    public final int translate(CharSequence input, int j, StringWriter writer) throws IOException {
        int result = 1;
        if (j == 0) {
            String text = input.toString();
            int zero = CsvUtils.ZERO;
            if (text != null && SPECIAL_CHARS != null) {
                int target0Positions = text.length();
                int lastTarget0 = target0Positions - 1;
                int numSpecial = SPECIAL_CHARS.length;
                int theOne = numSpecial - 1;
                int i = 0;
                // result becomes 0 at the first special character found; the inner loop stops
                // there, but the outer scan still runs to the end.
                while (i < target0Positions) {
                    char ch = text.charAt(i);
                    int k = 0;
                    while (k < numSpecial) {
                        if (SPECIAL_CHARS[k] != ch || (Character.isHighSurrogate(ch) && k != theOne && (i >= lastTarget0 || SPECIAL_CHARS[k + 1] != text.charAt(i + 1)))) {
                            k++;
                        } else {
                            result = 0;
                            break;
                        }
                    }
                    i++;
                }
            }
            // Example: a,"b is written as "a,""b", while abc is written as abc.
            if (result != 0) {
                writer.write(input.toString());
            } else {
                writer.write(34);
                String replace = input.toString();
                String str = QUOTE;
                writer.write(CsvUtils.replace(replace, str, str + str));
                writer.write(34);
            }
            return Character.codePointCount(input, 0, input.length());
        }
        // Any nonzero index throws, since index 0 already consumed the whole input.
        throw new IllegalStateException("CsvEscaper should never reach the [1] index");
    }
}
