/*
 * Runs the given transform on each response and casts its result: types 0 to 7 expect a
 * BaseComponent, any other type a BaseSiteModel, and a result of another class throws
 * ClassCastException.
 */
package app.listing4

import app.home.sites.BaseSiteModel
import io.reactivex.functions.Function

class Mapper(private val type: Int, private val transform: (Any) -> Any?) : Function<Any, Any> {
    @Throws(Exception::class)
    override fun apply(response: Any): Any {
        return when (type) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                transform(response) as BaseComponent
            }
            else -> transform(response) as BaseSiteModel
        }
    }
}
