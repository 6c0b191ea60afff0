/*
 * Acts both as a text cursor with read, match and consume operations for parsing and as a Firebase
 * Remote Config value whose conversions read text. position is shared between the two roles, so it
 * is the read index and also the source the conversions test; at 0 they return each type's
 * default. kind decides how toString renders the object.
 */
package app.core.session;

import app.flags.FeatureFlagStore;
import app.remoteconfig.ConfigParameterHandler;
import app.text.NumberStringUtils;
import strings.StringConcat;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public final class ValueCursor implements FirebaseRemoteConfigValue {

    /**
     * toString renders kind 4 as position and text, kind 5 as the unread text, and any other kind
     * with Object's default.
     */
    public final int kind;
    public final String text;
    // Read position; for config values it also holds the value source
    public int position;

    /**
     * Only kind 5 rejects a null text, with NullPointerException; both paths start at position 0.
     */
    public ValueCursor(String text, int type) {
        this.kind = type;
        if (type != 5) {
            this.text = text;
            this.position = 0;

            return;
        }
        this.position = 0;
        java.util.Objects.requireNonNull(text);
        this.text = text;
    }

    /**
     * Each run of n backslashes shrinks to n - 1: one backslash vanishes, two become one, three
     * become two. All other characters pass through unchanged.
     */
    public static String unescapeBackslashes(String input) {
        StringBuilder sb = NumberStringUtils.newBuilder();
        char prev = 0;
        char[] charArray = input.toCharArray();
        char curr = 0;
        for (char ch : charArray) {
            curr = ch;
            if (ch == '\\') {
                if (prev != 0 && prev == '\\') {
                    sb.append(ch);
                }
            } else {
                sb.append(ch);
            }
            prev = curr;
        }

        return NumberStringUtils.finish(sb);
    }

    public ValueCursor(String text, int start, int type) {
        this.kind = type;
        this.text = text;
        this.position = start;
    }

    /**
     * Same as the previous constructor with the first two arguments swapped; neither checks text
     * for null.
     */
    public ValueCursor(int start, String text, int type) {
        this.kind = type;
        this.position = start;
        this.text = text;
    }

    public ValueCursor(int start, String format, Object[] args) {
        this.kind = 4;
        this.text = String.format(format, args);
        this.position = start;
    }

    /**
     * Kind 4 with position 3 and text bad token gives 3: bad token. Kind 5 with text abc and
     * position 1 gives bc.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                int index = this.position;
                String content = this.text;
                return index + ": " + content;
            case 5:
                content = this.text;
                index = this.position;
                return content.substring(index);
        }
        return super.toString();
    }

    /**
     * At the end of the text, String.charAt throws StringIndexOutOfBoundsException.
     */
    public final char nextChar() {
        int index = position;
        position = index + 1;
        return text.charAt(index);
    }

    public final boolean isAtEnd() {
        return text.length() - position == 0;
    }

    @Override
    public final int getSource() {
        return position;
    }

    /**
     * Returns the text between the first openingChar and its matching closingChar and leaves
     * position just past the closer. A character right after a backslash is never taken as a quote
     * or a marker. Example: (a(b)c) reaches depths 1, 2, 1, 0 and returns a(b)c. If the first
     * character read is not the opener, depth stays 0, the loop stops after that one character,
     * and the result is empty.
     */
    public final String extractBalanced(char openingChar, char closingChar) {
        char last = 0;
        int start = -1;
        int end = -1;
        boolean inDoubleQuote = false;
        boolean inSingleQuote = false;
        int depth = 0;
        while (!isAtEnd()) {
            char ch = nextChar();
            quoted: {
                if (last == 0 || last != '\\') {
                    if (ch == '\'' && ch != openingChar && !inDoubleQuote) {
                        inSingleQuote = !inSingleQuote;
                    } else if (ch == '"' && ch != openingChar && !inSingleQuote) {
                        inDoubleQuote = !inDoubleQuote;
                    }
                    // Markers inside quotes are not counted
                    if (inSingleQuote || inDoubleQuote) {
                        last = ch;
                        break quoted;
                    }
                    if (ch == openingChar) {
                        depth++;
                        if (start == -1) {
                            start = position;
                        }
                    } else if (ch == closingChar) {
                        depth--;
                    }
                }
                // last is 0 only for the first character, so the opener itself never sets end, and
                // end stops just before the final closer.
                if (depth > 0 && last != 0) {
                    end = position;
                }
                last = ch;
            }
            if (depth <= 0) {
                break;
            }
        }

        String result = end >= 0
                ? text.substring(start, end)
                : "";

        // A missing closer throws, with the text gathered so far in the message.
        if (depth > 0) {
            throw new IllegalArgumentException(StringConcat.concat("Did not find balanced marker at '", result, "'"));
        }
        return result;
    }

    public final boolean matchesAt(String pattern) {
        return text.regionMatches(true, position, pattern, 0, pattern.length());
    }

    /**
     * Matching ignores case, and a mismatch throws without moving position.
     */
    public final void consume(String pattern) {
        if (matchesAt(pattern)) {
            int n = pattern.length();
            if (n > this.text.length() - this.position) {
                throw new IllegalStateException("Queue not long enough to consume sequence");
            }
            this.position += n;

            return;
        }

        throw new IllegalStateException("Queue did not match expected sequence");
    }

    /**
     * Example: abc)def read from 0 returns abc and leaves position at 4. With no ) it returns the
     * rest of the text.
     */
    public final String readUntilParen() {
        int parenIndex = text.indexOf(")", this.position);
        String consumed;
        if (parenIndex != -1) {
            consumed = text.substring(this.position, parenIndex);
            this.position = consumed.length() + this.position;
        } else {
            consumed = readRest();
        }
        tryConsume(")");
        return consumed;
    }

    public final boolean tryConsume(String pattern) {
        if (matchesAt(pattern)) {
            this.position += pattern.length();
            return true;
        }
        return false;
    }

    public final boolean matchesAny(String... patterns) {
        for (String pattern : patterns) {
            if (matchesAt(pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a run of letters and digits, in Character's Unicode sense, plus the characters in
     * sepChars. Example: from 0 in ab1 c it returns ab1 and stops at the space.
     */
    public final String readIdentifier() {
        int start = this.position;

        while (!isAtEnd()) {
            if (!isLetterOrDigitAhead()) {
                char[] sepChars = new char[] { 45, 95 };
                boolean isSeparator = false;
                if (!isAtEnd()) {
                    for (char sep : sepChars) {
                        if (text.charAt(position) == sep) {
                            isSeparator = true;
                            break;
                        }
                    }
                }
                if (!isSeparator) {
                    break;
                }
            }
            position++;
        }
        return text.substring(start, position);
    }

    public final boolean isLetterOrDigitAhead() {
        return !isAtEnd() && Character.isLetterOrDigit(text.charAt(position));
    }

    /**
     * Returns true if at least one character that NumberStringUtils counts as whitespace was
     * skipped.
     */
    public final boolean skipWhitespace() {
        boolean skipped = false;
        while (!isAtEnd()) {
            char ch = text.charAt(position);
            if (NumberStringUtils.isWhitespace(ch)) {
                position += 1;
                skipped = true;
            } else {
                break;
            }
        }
        return skipped;
    }

    public final String readRest() {
        int start = position;
        String total = text;
        String result = total.substring(start, total.length());
        int stop = total.length();
        position = stop;
        return result;
    }

    /**
     * Each char at or above 0xD800 contributes its low 13 bits and means another char follows. The
     * first char below 0xD800 ends the value and is shifted above the bits gathered so far.
     * Example: 0xE005 then 0x0002 gives 5 | 2 << 13 = 16389.
     */
    public final int readCodePoint() {
        int index = position;
        position = index + 1;
        char c = text.charAt(index);
        if (c < '\uD800') {
            return c;
        }
        int bits = 13;
        int result = c & '\u1fff';
        do {
            index = position;
            position = index + 1;
            c = text.charAt(index);
            if (c < '\uD800') {
                return result | c << bits;
            }
            result |= (c & '\u1fff') << bits;
            bits += 13;
        } while (true);
    }

    @Override
    public final long asLong() {
        // A source of 0 yields 0. Otherwise the trimmed text is parsed, so ' 42 ' gives 42, and
        // unparseable text becomes an IllegalArgumentException that names the value.
        if (position == 0) {
            return 0L;
        }
        String value = asString().trim();
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    String.format("[Value: %s] cannot be converted to a %s.", value, "long"), e);
        }
    }

    @Override
    public final double asDouble() {
        // Follows the same rules as asLong, parsed with Double.valueOf, so ' 1.5 ' gives 1.5.
        if (position == 0) {
            return 0d;
        }
        String value = asString().trim();
        try {
            return Double.valueOf(value).doubleValue();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    String.format("[Value: %s] cannot be converted to a %s.", value, "double"), e);
        }
    }

    @Override
    public final String asString() {
        if (position == 0) {
            return "";
        }
        // text can be null only through the constructors other than the kind 5 one.
        if (text == null) {
            throw new IllegalArgumentException(
                    "Value is null, and cannot be converted to the desired type.");
        }
        return text;
    }

    @Override
    public final byte[] asByteArray() {
        // A source of 0 returns the shared FeatureFlagStore.EMPTY_BYTES array.
        if (position == 0) {
            return FeatureFlagStore.EMPTY_BYTES;
        }
        return text.getBytes(ConfigParameterHandler.BYTES_CHARSET);
    }

    @Override
    public final boolean asBoolean() {
        if (position == 0) {
            return false;
        }
        String value = asString().trim();
        // TRUE_PATTERN is tried before FALSE_PATTERN, and text that matches neither throws.
        if (ConfigParameterHandler.TRUE_PATTERN.matcher(value).matches()) {
            return true;
        } else if (ConfigParameterHandler.FALSE_PATTERN.matcher(value).matches()) {
            return false;
        } else {
            throw new IllegalArgumentException(
                    String.format("[Value: %s] cannot be converted to a %s.", value, "boolean"));
        }
    }
}
