/*
 * Turns style strings into color ints and style enum values. parseColor accepts "0x" hex, or any
 * string Color.parseColor accepts, and first reorders nine-character "#" strings so the trailing
 * alpha moves to the front. parseProperty looks up the four camelCase padding keys in a map and
 * otherwise uppercases the key to an enum name.
 */
package sdk.pendo.io.styling;

import android.graphics.Color;

import app.common.CommonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ViewStyleParser {
    private static int argbLength;
    private static String hashPrefix;
    private static String hexPrefix;
    private static String paddingBottomKey;
    private static Map<String, StyleProperties.StyleProperty> paddingKeyMap;
    private static String paddingLeftKey;
    private static String paddingRightKey;
    private static String paddingTopKey;

    static {
        paddingLeftKey = "paddingLeft";
        paddingRightKey = "paddingRight";
        paddingTopKey = "paddingTop";
        paddingBottomKey = "paddingBottom";
        hexPrefix = "0x";
        hashPrefix = "#";
        // Nine characters: "#" followed by eight hex digits.
        argbLength = 9;
        // Built after the key fields are assigned, because the getters read them; placed earlier,
        // the map would hold null keys.
        paddingKeyMap = new HashMap<String, StyleProperties.StyleProperty>() {
            {
                put(ViewStyleParser.getPaddingLeftKey(), StyleProperties.StyleProperty.PADDING_LEFT);
                put(ViewStyleParser.getPaddingRightKey(), StyleProperties.StyleProperty.PADDING_RIGHT);
                put(ViewStyleParser.getPaddingTopKey(), StyleProperties.StyleProperty.PADDING_TOP);
                put(ViewStyleParser.getPaddingBottomKey(), StyleProperties.StyleProperty.PADDING_BOTTOM);
            }
        };
    }

    // Moves the last two hex digits of a "#" color to the front
    private static String convertArgbToRgba(String str) {
        if (!str.startsWith(hashPrefix)) {
            return str;
        }
        // Example: "#11223344" becomes "#" + "44" + "112233" = "#44112233"; only called with
        // nine-character strings.
        return CommonUtils.newBuilderFrom(CommonUtils.appendTwoStrings(new StringBuilder(), hashPrefix, str.substring(7))).append(str.substring(1, 7)).toString();
    }

    public static String getPaddingBottomKey() {
        return paddingBottomKey;
    }

    public static String getPaddingLeftKey() {
        return paddingLeftKey;
    }

    public static String getPaddingRightKey() {
        return paddingRightKey;
    }

    public static String getPaddingTopKey() {
        return paddingTopKey;
    }

    public static int parseColor(String str) {
        if (str.startsWith(hexPrefix)) {
            // Parsed as long so values above 0x7FFFFFFF do not overflow; "0xFF000000" casts to
            // -16777216. Uppercase "0X" does not match this branch, and bad hex throws
            // NumberFormatException.
            return (int) Long.parseLong(str.substring(2), 16);
        }
        // Other lengths such as "#RRGGBB" pass through unchanged; Color.parseColor throws
        // IllegalArgumentException for strings it cannot read.
        return Color.parseColor(str.length() == argbLength ? convertArgbToRgba(str) : str);
    }

    public static StyleProperties.StyleProperty parseProperty(String key) {
        StyleProperties.StyleProperty styleProperty = paddingKeyMap.get(key);
        // Keys not in the map are uppercased with Locale.US and then trimmed, e.g. " textColor "
        // becomes "TEXTCOLOR"; valueOf throws IllegalArgumentException when no constant has that
        // name.
        return styleProperty != null ? styleProperty : StyleProperties.StyleProperty.valueOf(key.toUpperCase(Locale.US).trim());
    }

    public static StyleProperties.ValueType parseValueType(String s) {
        // Locale.US keeps case mapping the same on every device locale, so letters such as "i"
        // always map to "I".
        return StyleProperties.ValueType.valueOf(s.toUpperCase(Locale.US).trim());
    }
}
