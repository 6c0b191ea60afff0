/*
 * Wraps a nullable status, message and search result in a type extending ErrorResponse.
 */
package app.autocomplete

import com.oblalin.aurora.zeus.model.ErrorResponse

data class AutoCompleteSearch(
    val status: Int?,
    val message: String?,
    val result: AutoCompleteSearchResult?
) : ErrorResponse() {
    override fun hashCode(): Int {
        // Named result1 to avoid shadowing the result property; null fields count as 0.
        var result1 = status?.hashCode() ?: 0
        result1 = 31 * result1 + (message?.hashCode() ?: 0)
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "AutoCompleteSearch(status=" + status + ", message=" + message + ", result=" + result + ")"
    }
}
