package translator;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Rewrites text piece by piece: {@link #translate(CharSequence, int, StringWriter)} handles the
 * input at one index, writes the result and says how many code points it consumed.
 */
public abstract class Translator {

    /**
     * Translates the input at {@code index} into {@code writer}; returns the number of code points
     * consumed, or 0 when this translator leaves that position alone.
     */
    public abstract int translate(CharSequence input, int index, StringWriter writer) throws IOException;

    /** The whole input translated; positions no translator consumed are copied unchanged. */
    public final String translate(CharSequence input) {
        if (input == null) return null;
        StringWriter writer = new StringWriter(input.length() * 2);
        try {
            int pos = 0;
            while (pos < input.length()) {
                int consumed = translate(input, pos, writer);
                if (consumed == 0) {
                    int codePoint = Character.codePointAt(input, pos);
                    writer.write(Character.toChars(codePoint));
                    pos += Character.charCount(codePoint);
                } else {
                    for (int i = 0; i < consumed; i++) {
                        pos += Character.charCount(Character.codePointAt(input, pos));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }
}
