/*
 * Wraps a Throwable as a failed BaseSiteModel result. Equality, hash and text all come from that
 * throwable alone.
 */
package app.home.sites

class ErrorResult(val t: Throwable):BaseSiteModel(){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorResult) return false
        if (t != other.t) return false

        return true
    }

    override fun hashCode(): Int {
        return t.hashCode()
    }

    override fun toString(): String {
        return "Error(t=$t)"
    }
}
