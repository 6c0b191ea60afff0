/*
 * Wraps an exception so that results compare and hash by the wrapped exception alone.
 */
package app.core.event

class ExceptionResult(val exception : Exception)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExceptionResult) return false

        // Equality uses the exception's own equals, so two distinct throwables with the same
        // message are unequal unless their type overrides equals.
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(exception=$exception)"
    }
}
