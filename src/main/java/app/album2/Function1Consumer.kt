/*
 * Adapts a Kotlin function to an RxJava Consumer so subscribers can pass a lambda. For every kind,
 * including 17 to 21 and 28, the received value goes to callback unchanged.
 */
package app.album2

import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment
import io.reactivex.functions.Consumer

class Function1Consumer(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            in 17..21 -> if (FavouriteContentFragment.ZERO != 0) {
                callback(t)
            } else {
                callback(t)
            }
            28 -> if (FavoriteFileFragment.NO_OFFSET != 0) {
                callback(t)
            } else {
                callback(t)
            }
            else -> callback(t)
        }
    }
}
