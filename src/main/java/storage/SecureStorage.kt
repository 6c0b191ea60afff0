package storage

import app.database.queries.DatabaseCache

/** Tokens and redirect targets, kept in the app database's key/value table rather than in plain preferences. */
class SecureStorage private constructor() {

    fun put(key: String, value: String?) {
        if (value != null) DatabaseCache.getInstance().setValue(key, value)
    }

    fun putString(key: String, value: String?) = put(key, value)

    fun getString(key: String): String = DatabaseCache.getInstance().getValue(key) ?: ""

    companion object {
        private val instance = SecureStorage()

        @JvmStatic
        fun getInstance(): SecureStorage = instance
    }
}
