package app.core.util

import com.oblalin.aurora.sfcore.home.mapper.BaseMapper

/** Helpers the tile repositories use to turn a response into the list their screens show. */
object StringUtils {

    /**
     * Runs [data] through [mapper] (the mappers here pick the output shape from their own state,
     * so no type label is passed) and hands back the mapped value as the type the caller stores.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> applyMapper(mapper: BaseMapper<Any?, Any?>, data: Any?): T =
        mapper.mapToAnotherClass(data, "") as T
}
