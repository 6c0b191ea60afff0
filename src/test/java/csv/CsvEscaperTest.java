/*
 * Checks the CSV escaper and unescaper through the shared Translator call, including a round trip
 * and the rule that translation must start at index 0.
 */
package csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringWriter;

import translator.Translator;
import org.junit.Test;

public class CsvEscaperTest {
    /**
     * Translates the whole input and asserts the return value equals the input's code point count,
     * for example 3 for abc; a surrogate pair counts as one.
     */
    private static String run(Translator t, String in) throws IOException {
        StringWriter w = new StringWriter();
        assertEquals(in.codePointCount(0, in.length()), t.translate(in, 0, w));
        return w.toString();
    }

    @Test
    public void escapeQuotesOnlyValuesWithSpecialCharactersAndDoublesQuotes() throws IOException {
        CsvEscaper e = new CsvEscaper();
        assertEquals("abc", run(e, "abc"));
        // A comma or quote forces wrapping in quotes and each inner quote is doubled: a,"b becomes
        // "a,""b".
        assertEquals("\"a,\"\"b\"", run(e, "a,\"b"));
        assertEquals("\"a\nb\"", run(e, "a\nb"));
        assertEquals("\"a\rb\"", run(e, "a\rb"));
    }

    @Test
    public void unescapeUnwrapsOnlyQuotedValuesThatNeededQuoting() throws IOException {
        CsvUnescaper u = new CsvUnescaper();
        assertEquals("a,\"b", run(u, "\"a,\"\"b\""));
        // A quoted value with no comma, quote or line break inside is left as is, quotes included,
        // and so are an empty pair and an unclosed quote.
        assertEquals("\"abc\"", run(u, "\"abc\""));
        assertEquals("\"\"", run(u, "\"\""));
        assertEquals("\"abc", run(u, "\"abc"));
        assertEquals("plain", run(u, "plain"));
    }

    @Test
    public void escapeThenUnescapeRoundTrips() throws IOException {
        for (String s : new String[]{"x,y", "say \"hi\"", "l1\r\nl2"}) {
            assertEquals(s, run(new CsvUnescaper(), run(new CsvEscaper(), s)));
        }
    }

    @Test
    public void anyIndexButZeroThrows() throws IOException {
        for (Translator t : new Translator[]{new CsvEscaper(), new CsvUnescaper()}) {
            try {
                // Index 1 must raise IllegalStateException from both translators; fail runs only
                // if none is thrown.
                t.translate("a,b", 1, new StringWriter());
                fail();
            } catch (IllegalStateException expected) {
            }
        }
    }
}
