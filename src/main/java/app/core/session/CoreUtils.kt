package app.core.session

import com.oblalin.aurora.commons.model.Resource
import retrofit2.Response

/**
 * Base of the repositories whose flows turn responses into resources (an empty successful body is
 * NoData), and the logging calls the database and network layers use.
 */
open class CoreUtils {

    fun toEmptyResource(response: Response<*>): Resource<Any?> = Conversions.toEmptyResource(response)

    companion object {
        @JvmStatic
        fun logError(tag: String, message: String?) = SessionUtils.logError(tag, message)

        @JvmStatic
        fun logException(e: Throwable?) = SessionUtils.logException(e)
    }
}
