/*
 * Wraps an ErrorResponse payload as a successful BaseSiteModel result. Equality, hash and toString
 * depend only on that payload.
 */
package app.home.sites

import com.oblalin.aurora.zeus.model.ErrorResponse

class SuccessResult(val data:ErrorResponse):BaseSiteModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SuccessResult) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }

}
