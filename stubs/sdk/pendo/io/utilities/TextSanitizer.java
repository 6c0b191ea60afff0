// Stand-in for the Pendo SDK's text cleaner: trims, drops control characters and folds whitespace.
package sdk.pendo.io.utilities;

public final class TextSanitizer {

    private TextSanitizer() {
    }

    public static CharSequence sanitize(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\p{Cntrl}", " ").replaceAll("\\s+", " ").trim();
    }
}
