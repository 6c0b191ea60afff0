package coroutines

import android.content.Context
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import links.StringUtils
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

    // Same start as launch, for the jobs a screen keeps to cancel later.
    @JvmStatic
    fun submitJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        launch(scope, context, start, block, mask)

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

    // No page token yet (absent, empty or the literal "null") means the first page is loading.
    @JvmStatic
    fun isFirstPage(token: String?): Boolean = !hasNextPage(token)

    // Present, not empty and not the literal "null".
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrEmpty() && !text.equals("null", ignoreCase = true)

    /** The web view whose internal link is being opened (kept with the other link state). */
    @JvmStatic
    var webViewOffset: WebViewTragetOffset?
        get() = StringUtils.webViewTargetOffset
        set(value) {
            StringUtils.webViewTargetOffset = value
        }

    @JvmStatic
    fun openInternalLink(context: Context, url: String?, isTrackEmailEvent: Boolean, needToClose: Boolean) =
        StringUtils.openInternalLink(context, url, isTrackEmailEvent, needToClose)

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

    /** [dp] in pixels on [context]'s screen. */
    @JvmStatic
    fun dpToPx(dp: Int, context: android.content.Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

}
