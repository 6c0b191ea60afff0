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
            // Uses float ==, so NaN never equals itself and 0.0f equals -0.0f, while hashCode
            // treats those differently.
            return this.width == otherSize.width && this.height == otherSize.height;
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        // XOR makes a 2x3 size hash the same as 3x2, so swapped dimensions collide.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    @Override
    public final String toString()
    {
        return this.width + "x" + this.height;
    }
}
