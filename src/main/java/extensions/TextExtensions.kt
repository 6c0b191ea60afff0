@file:OptIn(ExperimentalContracts::class)

package extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Checks on optional text and collections; true means present and usable.
 */
fun String?.hasText(): Boolean {
    contract { returns(true) implies (this@hasText != null) }
    return !isNullOrBlank()
}

fun String?.hasValue(): Boolean {
    contract { returns(true) implies (this@hasValue != null) }
    return !isNullOrEmpty()
}

fun String?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return !isNullOrBlank()
}

// Blank text and the literal "null" the server sometimes sends do not count.
fun String?.isValidString(): Boolean {
    contract { returns(true) implies (this@isValidString != null) }
    return !isNullOrBlank() && !equals("null", ignoreCase = true)
}

fun isNotNullOrEmpty(text: String?): Boolean {
    contract { returns(true) implies (text != null) }
    return !text.isNullOrEmpty()
}

fun Collection<*>?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

fun Collection<*>?.isIterable(): Boolean {
    contract { returns(true) implies (this@isIterable != null) }
    return !isNullOrEmpty()
}

// An ISO-8601 date or date-time the server sends, such as "2024-05-01T10:00:00".
fun String?.isValidDate(): Boolean {
    contract { returns(true) implies (this@isValidDate != null) }
    if (isNullOrBlank()) return false
    for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
        val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        try {
            format.parse(this)
            return true
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    return false
}

// The device's push registration token, sent with the first-login log.
fun buildTokenString(): String = app.net.AppPreferences.getFcmToken() ?: ""
