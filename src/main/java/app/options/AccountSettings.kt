package app.options

import android.accounts.Account
import androidx.collection.ArraySet

/**
 * The account a client runs for: the account (null for the default one), the scopes it needs, the
 * package and class of the app it acts for, and its [ClientOptions].
 */
data class AccountSettings(
    val account: Account?,
    val requiredScopes: ArraySet<*>?,
    val packageName: String?,
    val className: String?,
    val options: ClientOptions?
)
