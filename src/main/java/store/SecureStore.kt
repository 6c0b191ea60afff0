package store

import storage.SecureStorage

/** Reads and writes of the values kept in [SecureStorage] (brand colour, deploy environment ...). */
object SecureStore {

    @JvmStatic fun getInstance(): SecureStore = this

    fun getString(key: String): String = SecureStorage.getInstance().getString(key)

    fun putString(key: String, value: String?) = SecureStorage.getInstance().putString(key, value)
}
