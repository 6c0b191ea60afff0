package app.util2;

import app.adapter2.MultiTypeAdapter;

public abstract class BackgroundHelper {

    /**
     * One shared instance; every caller sees the same object.
     */
    public static final MultiTypeAdapter DEFAULT_PADDING = new MultiTypeAdapter(13, 0);
}
