/*
 * Holds DEFAULT_KEY, fixed at 0 when the class loads.
 */
package app.sparse;

import android.util.SparseArray;

public abstract class SparseArrayConstants {

    public static final int DEFAULT_KEY;

    static {
        DEFAULT_KEY = 0;
        new SparseArray();
    }
}
