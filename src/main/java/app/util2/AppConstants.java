package app.util2;

import app.adapter2.MultiTypeAdapter;

public final class AppConstants {

    /**
     * One shared instance; every caller sees the same object.
     */
    public static final MultiTypeAdapter DEFAULT_MARGIN = new MultiTypeAdapter(14, 0);

}
