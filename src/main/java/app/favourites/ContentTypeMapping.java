/*
 * Holds a lookup table that gives EVENT, BLOG, ALBUM and PAGE the case numbers 1 to 4, indexed by
 * ContentType ordinal.
 */
package app.favourites;

import app.content7.ContentType;

public abstract class ContentTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each ContentType ordinal to its switch case index.
    static {
        int[] mapping = new int[ContentType.values().length];
        // Each assignment is caught on its own, so if a constant is absent at run time its slot
        // stays 0 and the rest still fill. Constants not listed here also read 0.
        try {
            mapping[ContentType.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.BLOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.ALBUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
