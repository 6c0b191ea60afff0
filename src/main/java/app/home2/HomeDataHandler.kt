/*
 * Applies the result of a home listing request to one of two view models: kind 0 drives a
 * HomeFeedViewModel, and any other kind drives the HomeViewModel from app.carousel2. Unless
 * isRefresh is set, the model's list is emptied first. A listing reply is then passed to the
 * model's handleListingResponse and may be saved as JSON under the key "HomeTable". The model's
 * request flag is cleared at the end on every path through either branch.
 */
package app.home2

import app.util.AppUtils
import android.content.Context
import androidx.lifecycle.ViewModel
import com.oblalin.aurora.commons.database.core.tables.HomeCaching
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.modelnew.home.HomeViewData
import com.oblalin.aurora.zeus.model.ErrorResponse
import com.oblalin.aurora.zeus.modelnew.home.HomeScreenState
import app.core.state.AppPreferences
import app.content3.ApiResponse
import model.content.ContentListResponse
import zeusutil.ZeusAppUtils
import app.carousel2.HomeViewModel as ZeusHomeViewModel
import app.json.JsonParser
import app.database.queries.DatabaseCache
import app.database.queries2.CacheRepository
import app.net.AppPreferences as ZeusPreferences

class HomeDataHandler(
    private val isRefresh: Boolean,
    private val viewModel: ViewModel,
    private val context: Context,
    private val shouldCache: Boolean,
    private val siteId: String,
    private val kind: Int

) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Inside the with block, names such as feedItems, handleListingResponse and
            // isRequesting resolve on the cast view model. context and siteId are therefore
            // qualified with this@HomeDataHandler so that they reach this handler's own fields.
            0 -> {
                (p1 as ApiError?).let { response ->
                    with(viewModel as HomeFeedViewModel) {
                        if (!isRefresh) {
                            feedItems.clear()
                        }
                        // A null reply, or a reply of another type, skips both the handling and
                        // the caching and goes straight to clearing the flag.
                        if (response is ContentListResponse) {
                            handleListingResponse(response, this@HomeDataHandler.context)
                            // The reply is saved only when three conditions all hold: the home
                            // carousel is off, shouldCache is true, and AppUtils.isValidText
                            // rejects siteId. A siteId that it accepts skips the save, even when
                            // caching was requested.
                            if (!AppPreferences.isHomeCarousalOn() && shouldCache && !AppUtils.isValidText(
                                    this@HomeDataHandler.siteId
                                )
                            ) {
                                // The listing is wrapped in a HomeViewData before it is
                                // serialised, so the cached row holds the wrapper and not the bare
                                // response.
                                val homeViewData = HomeViewData()
                                homeViewData.listingData = response
                                DatabaseCache.getInstance().saveHomeCaching(
                                    HomeCaching(
                                        "HomeTable",
                                        JsonParser().toJson(homeViewData)
                                    )
                                )
                            }
                        }
                        // The flag is cleared after the type check rather than inside it, so it
                        // does not stay set after a null reply or a reply of another type.
                        isRequesting = false
                    }
                }
            }
            else -> {
                (p1 as ErrorResponse?).let { response ->
                    with(viewModel as ZeusHomeViewModel) {
                        if (!isRefresh) {
                            items.clear()
                        }
                        // These are the same steps as kind 0 but with the Zeus types. A new Latest
                        // is passed to handleListingResponse, and the JSON of a HomeScreenState
                        // goes through CacheRepository into the zeus HomeCaching table.
                        if (response is ApiResponse) {
                            handleListingResponse(response, this@HomeDataHandler.context, Latest())
                            if (!ZeusPreferences.isHomeCarousalOn() && shouldCache && !ZeusAppUtils.isValidString(
                                    this@HomeDataHandler.siteId
                                )
                            ) {
                                val homeScreenState = HomeScreenState()
                                homeScreenState.listingData = response
                                CacheRepository.getInstance()
                                    .saveHomeCaching(
                                        com.oblalin.aurora.commons.database.zeus.tables.HomeCaching(
                                            "HomeTable",
                                            JsonParser().toJson(homeScreenState)
                                        )
                                    )
                            }
                        }
                        // This flag is likewise cleared on every path through this branch.
                        isRequestInFlight = false
                    }
                }
            }
        }
    }

}
