package coroutines

import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine starts and the small checks of the list screens (paging, text, favourites).
 */
object CoroutineLauncher {
    // Bit 1 of mask selects the empty context, bit 2 the default start.
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        concurrency.CoroutineLauncher.launch(scope, context, start, block, mask)

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    // A next-page token that is present and not the literal "null" means more pages follow.
    @JvmStatic
    fun hasNextPage(token: String?): Boolean = !token.isNullOrEmpty() && !token.equals("null", ignoreCase = true)

    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun hasNonEmptyText(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun hasValue(text: String?): Boolean = !text.isNullOrBlank() && !text.equals("null", ignoreCase = true)

    // action names the request (for example "favoritePeople"); the item type is not known here.
    @JvmStatic
    fun toggleFavourite(listener: FavouriteListener, id: String, action: String, isFavourite: Boolean) {
        listener.handleFavouriteClick(id, action, isFavourite, "")
    }
}
