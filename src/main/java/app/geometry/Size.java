package app.geometry;

/**
 * Immutable value pair; equality and hashing use the exact float values, so no tolerance is
 * applied.
 */
public final class Size
{
    public final float width;

    public final float height;

    public Size(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }

        if (this == object)
        {
            return true;
        }

        if (object instanceof Size)
        {
            Size otherSize = (Size) object;
            // Uses float ==, so NaN never equals itself and 0.0f equals -0.0f; hashCode folds
            // -0.0f into 0.0f to stay consistent.
            return this.width == otherSize.width && this.height == otherSize.height;
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // XOR makes a 2x3 size hash the same as 3x2, so swapped dimensions collide.
        // Adding 0.0f turns -0.0f into 0.0f, matching equals.
        return Float.floatToIntBits(this.width + 0.0f) ^ Float.floatToIntBits(this.height + 0.0f);
    }

    @Override
    public final String toString()
    {
        return this.width + "x" + this.height;
    }
}
