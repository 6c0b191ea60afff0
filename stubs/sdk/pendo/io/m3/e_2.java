// Stand-in for the Pendo SDK's comparable version number (dot-separated numbers; a missing part counts as 0).
package sdk.pendo.io.m3;

public final class e_2 implements Comparable<e_2> {

    private final int[] parts;

    public e_2(String version) {
        String[] pieces = version.split("\\.");
        parts = new int[pieces.length];
        for (int i = 0; i < pieces.length; i++) {
            String digits = pieces[i].replaceAll("\\D.*", "");
            parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
    }

    @Override
    public int compareTo(e_2 other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return Integer.compare(mine, theirs);
            }
        }
        return 0;
    }
}
