package platform;

/**
 * The major version of the Java platform the app runs on, read once from "java.version": "1.8.0"
 * gives 8, "11.0.2" gives 11, Android's "0" gives 0; a value that cannot be read counts as 6.
 */
public final class AwarenessRepository {

    public static final int javaVersion = majorVersion(System.getProperty("java.version"));

    private AwarenessRepository() {
    }

    static int majorVersion(String version) {
        int major = parseDotted(version);
        if (major == -1) {
            major = leadingInt(version);
        }
        return major == -1 ? 6 : major;
    }

    // "1.8.0_181" gives 8 (the old scheme), "9.0.4" gives 9.
    private static int parseDotted(String version) {
        if (version == null) {
            return -1;
        }
        try {
            String[] parts = version.split("[._]");
            int first = Integer.parseInt(parts[0]);
            return first == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : first;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // "10-ea" gives 10.
    private static int leadingInt(String version) {
        if (version == null) {
            return -1;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < version.length() && Character.isDigit(version.charAt(i)); i++) {
            digits.append(version.charAt(i));
        }
        try {
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
