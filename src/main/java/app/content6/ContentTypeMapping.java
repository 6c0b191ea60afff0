/*
 * Table from each ContentType ordinal to a case number: EVENT 1, BLOG 2, ALBUM 3, PAGE 4, and 0
 * for any other constant.
 */
package app.content6;

import app.content7.ContentType;

public abstract class ContentTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum at run time; each store catches NoSuchFieldError, so a constant
        // missing at run time leaves its slot at 0 instead of failing class set-up.
        int[] mapping = new int[ContentType.values().length];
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
