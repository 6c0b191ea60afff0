package lists

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.state.AppPreferences
import app.orgchart3.OrganizationChild
import app.sync2.SyncManager
import base.AppContext
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.LoadChildParentClickInterface
import util.FirebaseUtils
import com.oblalin.aurora.commons.model.EnterpriseSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import model.response.ContentListItem
import kotlin.coroutines.CoroutineContext

/** Null-safe list checks and small helpers around lists, scopes and cached settings. */
object ListUtils {

    @JvmStatic
    fun hasItems(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()

    /** True when at least one of the lists in [lists] has an item. */
    @JvmStatic
    fun hasAnyItems(lists: Collection<*>?): Boolean =
        lists != null && lists.any { it != null && (it !is Collection<*> || it.isNotEmpty()) }

    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()

    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun isNotNull(value: Any?): Boolean = value != null

    @JvmStatic
    fun sizeOf(list: Collection<*>?): Int = list?.size ?: 0

    /** Request methods that change data on the server make the cached reply stale. */
    @JvmStatic
    fun invalidatesCache(method: String): Boolean =
        method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"

    /** Stores the enabled enterprise search providers and whether any is enabled. */
    @JvmStatic
    fun saveEnterpriseSearchList(searchProviders: List<EnterpriseSearch>?) =
        SyncManager.updateSearchProviders(null, searchProviders)

    @JvmStatic
    fun toScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Runs [block] in a child scope of the caller and returns when it and its children finish. */
    suspend fun execute(block: suspend (CoroutineScope) -> Unit) = coroutineScope { block(this) }

    suspend fun runInScope(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)

    /**
     * Orders suggestions for [query]: names that start with it first, then names that contain
     * it, then the rest, each group keeping its order.
     */
    @JvmStatic
    fun sortByQuery(query: String?, items: MutableList<Any?>) {
        val q = query?.trim()?.lowercase() ?: return
        if (q.isEmpty()) return
        val sorted = items.sortedBy { item ->
            val name = ((item as? ContentListItem)?.name ?: item?.toString() ?: "").lowercase()
            when {
                name.startsWith(q) -> 0
                name.contains(q) -> 1
                else -> 2
            }
        }
        items.clear()
        items.addAll(sorted)
    }

    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    @JvmStatic
    fun isNonEmptyList(list: Collection<*>?): Boolean = list != null && list.isNotEmpty()

    @JvmStatic
    fun isValid(list: Collection<*>?): Boolean = list != null

    /** How many items a listing page asks for, as the server configured it. */
    @JvmStatic
    fun getListingCount(): Int = AppPreferences.listingCount

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hands a tap on a user in the org chart to the chart, which loads and scrolls to that user. */
    @JvmStatic
    fun scrollToChild(
        clickInterface: LoadChildParentClickInterface,
        peopleId: String,
        nodePosition: Int,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        clickedItemIndex: Int,
        linearLayoutManager: LinearLayoutManager,
        isSwiped: Boolean,
        view: View?
    ) = clickInterface.handleUserLoadClicked(
        peopleId, nodePosition, listOfSiblingsAndUser, clickedItemIndex, linearLayoutManager, isSwiped, view
    )

    /** Reports a tap on an item of a home tile's show-all list. */
    @JvmStatic
    fun logTileItemClick(itemId: String, tileType: String, itemType: String, tileName: String, tileId: String?) {
        val bundle = Bundle()
        bundle.putString("user_id", AppPreferences.sfUserId)
        bundle.putString("item_id", itemId)
        bundle.putString("tile_type", tileType)
        bundle.putString("item_type", itemType)
        bundle.putString("tile_name", tileName)
        bundle.putString("tile_id", tileId)
        AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_tile_item_click"), bundle)
    }

    /**
     * Stores the decrypted organisation config of a variant-2 login: client id and instance URL,
     * and the organisation id, name and base URL where the config has them.
     */
    @JvmStatic
    fun processJson(orgInfo: JSONObject) {
        app.net.AppPreferences.setClientId(orgInfo.optString("client_id"))
        app.net.AppPreferences.setOrgSfInstanceUrl(orgInfo.optString("org_sf_oauth_url"))
        orgInfo.optString("org_id").takeIf { it.isNotEmpty() }?.let { app.net.AppPreferences.setOrgIdFromEmail(it) }
        orgInfo.optString("org_name").takeIf { it.isNotEmpty() }?.let { app.net.AppPreferences.setOrgName(it) }
        orgInfo.optString("simpplr_base_url").takeIf { it.isNotEmpty() }?.let { app.net.AppPreferences.setBaseUrl(it) }
        orgInfo.optString("client_secret").takeIf { it.isNotEmpty() }?.let { app.config2.AppConfig.clientSecret = it }
    }

    /** The element [offset] places from the end counting from the size: -1 is the last. */
    @JvmStatic
    fun elementAtOffset(list: List<*>, offset: Int): Any? = list[list.size + offset]

    /** Same as [elementAtOffset], under the name some callers use. */
    @JvmStatic
    fun fromEnd(list: List<*>, offset: Int): Any? = elementAtOffset(list, offset)

    /** The element [position] places from the end: 1 is the last. */
    @JvmStatic
    fun elementFromEnd(list: List<*>, position: Int): Any? = list[list.size - position]
}
