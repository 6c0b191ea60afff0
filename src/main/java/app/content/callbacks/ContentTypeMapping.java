/*
 * Builds, once when the class loads, an int array sized to the number of ContentType constants.
 * The slots for EVENT, BLOG, FILE, ALBUM and PAGE get 1 through 5 in that order, and every other
 * slot stays 0.
 */
package app.content.callbacks;

import app.content7.ContentType;

// Lookup table from ContentType ordinals to switch case numbers.
public abstract class ContentTypeMapping
{
    public static final int[] $SwitchMap$app$content7$ContentType = new int[ContentType.values().length];

    static
    {
        try
        {
            // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves
            // only that slot at 0 and the rest are still filled.
            $SwitchMap$app$content7$ContentType[ContentType.EVENT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$content7$ContentType[ContentType.BLOG.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$content7$ContentType[ContentType.FILE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$content7$ContentType[ContentType.ALBUM.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$content7$ContentType[ContentType.PAGE.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
