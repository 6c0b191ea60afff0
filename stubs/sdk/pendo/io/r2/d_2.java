// Stand-in for the Pendo SDK's list of differing fields between two identifications.
package sdk.pendo.io.r2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2 {

    private final List<b_2> differences = new ArrayList<>();

    public void add(b_2 difference) {
        differences.add(difference);
    }

    public List<b_2> a() {
        return Collections.unmodifiableList(differences);
    }

    /** How many fields differ. */
    public int b() {
        return differences.size();
    }
}
