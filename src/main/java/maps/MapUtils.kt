/*
 * Each call builds a new WeakHashMap. weakMapOf and weakHashMapOf only forward to newWeakMap and
 * createWeakMap.
 */
package maps

import java.util.WeakHashMap

/** Builds the key-value maps that request bodies and query parameters are made from. */
object MapUtils {

    @JvmStatic
    fun newWeakMap(key: String, value: Any?): WeakHashMap<String, Any?> =
        WeakHashMap<String, Any?>().apply { put(key, value) }

    @JvmStatic
    fun weakMapOf(key: String, value: Any?): WeakHashMap<String, Any?> = newWeakMap(key, value)

    /**
     * key2 is put after key1, so equal keys leave one entry holding value2: ("a",1,"a",2) gives
     * {a=2}.
     */
    @JvmStatic
    fun createWeakMap(key1: String, value1: Any?, key2: String, value2: Any?): WeakHashMap<String, Any?> =
        newWeakMap(key1, value1).apply { put(key2, value2) }

    @JvmStatic
    fun weakHashMapOf(key1: String, value1: Any?, key2: String, value2: Any?): WeakHashMap<String, Any?> =
        createWeakMap(key1, value1, key2, value2)
}
