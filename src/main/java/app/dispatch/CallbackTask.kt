/*
 * Packs several unrelated callback roles into one class: each interface method casts the
 * constructor's target and argument to the types it needs, and execute and subscribe also branch
 * on kind. A caller must pair each kind with a target and argument of matching types, or a
 * ClassCastException is thrown when the method runs, not at construction. The subscribe branches
 * each start one asynchronous network request on a repository's API and give the Rx emitter to a
 * callback object, which does all further emitting. No mutable state is kept, since all three
 * fields are fixed at construction.
 */
package app.dispatch

import app.album.AlbumCallback
import app.album.data.AlbumRepository
import app.awareness.EmitterCallback
import app.awareness.FileDownloader
import app.awareness.NorneToRepository
import app.home2.ListingCallback
import app.home2.DashboardRepository
import app.favouritecallbacks.FavouritesCallback
import app.favourites.FavouritesRepository
import app.repository.FeedRepository
import filedetails.FileDetailsRepository
import app.files.FavouriteFilesCallback
import app.files.FavouriteFilesRepository
import datasource.MediaDataSource
import app.mediaupload.MediaRepository
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import app.pages.PageDetailCallback
import app.pages.PageRepository
import app.people.PeopleRepository
import app.peoplecallbacks.PeopleCallback
import app.content.flow.BaseRepository
import app.base.ResponseCallback as VideoDetailsCallback
import app.requests.RequestModel
import app.sync2.ApiCallback2 as ResponseCallback
import app.savedcallbacks.SavedContentCallback
import app.savedcontent.SavedContentRepository
import app.sitedashboard.SiteDashboardCallback
import app.sitedashboard.SiteDashboardRepository
import app.video.VideoResponseCallback
import app.network.callbacks.VideoRepository
import app.zeus.BaseZeusRepository
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.database.connection.ConnectionTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.database.core.d_2
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import external.sdk.pendo.io.mozilla.javascript.Context
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.Script
import external.sdk.pendo.io.mozilla.javascript.optimizer.OptRuntime
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.IScope
import org.json.JSONObject
import java.util.concurrent.ScheduledExecutorService

// Shared implementation of several callbacks; [kind] selects the branch that runs.
class CallbackTask(val kind: Int, val target: Any?, val argument: Any?) :
        SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any>, ConnectionTokenProvider, ObservableOnSubscribe<Any>, ContextAction<Any?>, Scope.IWithTransaction {
    /**
     * Ignores kind: target must be a String array and argument a Script, and both go with the
     * context to OptRuntime.a, whose result is returned unchanged.
     */
    override fun run(context: Context): Any? {
        val owner0 = target as Array<String>
        val owner2 = argument as Script
        return OptRuntime.a(owner0, owner2, context)
    }

    /**
     * Runs as a critical section under a SynchronizationGuard; kind 0 marks a batch of persisted
     * events as successful, and every other kind treats argument as a map of drop counts.
     */
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val owner0 = target as EventMetricsRecorder
                val owner1 = argument as Iterable<PersistedEvent>
                owner0.eventStore.recordSuccess(owner1)
                return null
            }
            else -> {
                val owner0 = target as EventMetricsRecorder
                val owner1 = argument as Map<*, *>
                // Each map entry becomes one dropped-event record, e.g. an entry "k" to 3 records
                // count 3L under key "k"; a non-String key or non-Int value fails its cast partway
                // through the loop, after earlier entries are already recorded.
                for (entry in owner1.entries) {
                    val count = (entry.value as Int).toLong()
                    // The same reason constant is used for every entry, whatever its key.
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    owner0.clientHealthMetricsStore.recordLogEventDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Passes one provider to two handlers in order, target first and then argument; if the first
     * throws, the second is never called.
     */
    override fun handle(provider: Provider<Any>) {
        val owner0 = target as Deferred.DeferredHandler<Any>
        val owner1 = argument as Deferred.DeferredHandler<Any>
        owner0.handle(provider)
        owner1.handle(provider)
    }

    /**
     * forceRefresh passes through unchanged, but the TokenProvider receives an object built by d_2
     * from the executor and the original callback rather than the callback itself.
     */
    override fun getToken(forceRefresh: Boolean, callback: ConnectionTokenProvider.GetTokenCallback) {
        val owner0 = target as TokenProvider
        val owner2 = argument as ScheduledExecutorService
        owner0.getToken(forceRefresh, d_2(owner2, callback))
    }

    override fun accept(transaction: ITransaction?) {
        val owner0 = target as ITransaction
        val owner1 = argument as IScope
        // Compares by identity, so an equal but distinct transaction, or null, leaves the scope's
        // transaction in place.
        if (transaction === owner0) {
            owner1.clearTransaction()
        }
    }

    /**
     * Each branch enqueues a request and returns at once, and results reach the emitter only
     * through the callback. Where the API holder or the call is reached with ?., a null at that
     * point means nothing is enqueued and the emitter gets nothing from this method.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            4 -> {
                val owner0 = target as FileDownloader
                val url = argument as String
                // argument is the whole download URL, and the call is enqueued, so the response
                // arrives on the callback later.
                owner0.apiService.downloadFileWithDynamicUrlSync(url)?.enqueue(EmitterCallback(emitter, 0))
            }
            5 -> {
                val owner0 = target as FavouritesRepository
                val data = argument as String
                // Kinds 5 and 6 share FavouritesCallback but pass mode 0 for the first fetch and 1
                // for the update, so one callback class can handle both responses; kinds 7 to 10
                // use the same 0/1 pattern.
                owner0.restApi?.getFavriouteData_firstTime(data)?.enqueue(FavouritesCallback(emitter, owner0, 0))
            }
            6 -> {
                val owner0 = target as FavouritesRepository
                val hashMap = argument as Map<String, String?>
                owner0.restApi?.updateFavrioute(hashMap)?.enqueue(FavouritesCallback(emitter, owner0, 1))
            }
            7 -> {
                val owner0 = target as FavouriteFilesRepository
                val data = argument as String
                owner0.restApi?.getFiles_Favourite(data)?.enqueue(FavouriteFilesCallback(emitter, owner0, 0))
            }
            8 -> {
                val owner0 = target as FavouriteFilesRepository
                val hashMap = argument as Map<String, String?>
                owner0.restApi?.updateFavrioute(hashMap)?.enqueue(FavouriteFilesCallback(emitter, owner0, 1))
            }
            9 -> {
                val owner0 = target as SavedContentRepository
                val hashMap = argument as Map<String, String?>
                owner0.restApi?.updateFavrioute(hashMap)?.enqueue(SavedContentCallback(emitter, owner0, 1))
            }
            10 -> {
                val owner0 = target as SavedContentRepository
                val data = argument as String
                owner0.restApi?.getFavriouteData_firstTime(data)?.enqueue(SavedContentCallback(emitter, owner0, 0))
            }
            11 -> {
                val owner0 = target as DashboardRepository
                val mapData = argument as Map<String, String?>
                // The map is sent as a JSON string, e.g. a map of siteId to "1" becomes
                // {"siteId":"1"}.
                owner0.restApi?.getDashboardCarousal(JSONObject(mapData).toString())?.enqueue(ListingCallback(emitter, owner0, 0))
            }
            12 -> {
                val owner0 = target as NorneToRepository
                val data = argument as String
                // ResponseCallback here is the import alias for ApiCallback2, used with mode 3 and
                // again in kind 14 with mode 21.
                owner0.apiService?.getUserAllContentsListApi(data)?.enqueue(ResponseCallback(emitter, owner0, 3))
            }
            13 -> {
                val owner0 = target as DashboardRepository
                // A null url is passed on as it is, with no check.
                val url = argument as String?
                owner0.restApi?.getVideoFileDetails(url)?.enqueue(VideoDetailsCallback(emitter, owner0, 0))
            }
            14 -> {
                val owner0 = target as FileDetailsRepository
                // A null data string is passed to updateFileDetails as it is.
                val data = argument as String?
                owner0.restApi?.updateFileDetails(data)?.enqueue(ResponseCallback(emitter, owner0, 21))
            }
            15 -> {
                val owner0 = target as VideoRepository
                val jsonData = argument as String
                // api and the returned call are used without safe calls here, so both must be
                // non-null or this throws.
                owner0.api.addVideoToCategory(jsonData).enqueue(EmitterCallback(emitter, 5))
            }
            16 -> {
                val owner0 = target as VideoRepository
                val map = argument as Map<String, String>
                // The endpoint address is fixed and the map carries the request parameters; the
                // fallback branch sends the same address through a different repository's API with
                // EmitterCallback mode 13 instead of 7.
                owner0.api.getUploadId("https://www.kaltura.com/api_v3/service/uploadtoken/action/add", map).enqueue(EmitterCallback(emitter, 7))
            }
            17 -> {
                val owner0 = target as FeedRepository
                val jsonData = argument as String?
                owner0.restApi.interactWithFeed(jsonData).enqueue(EmitterCallback(emitter, 9))
            }
            18 -> {
                val owner0 = target as AlbumRepository
                val string = argument as String
                // AlbumCallback takes the repository before the emitter, the reverse of the
                // favourites callbacks' argument order.
                owner0.restApi.getAlbumDetailCall(string).enqueue(AlbumCallback(owner0, emitter, 0))
            }
            19 -> {
                val owner0 = target as AlbumRepository
                val hashMap = argument as Map<String, String>
                owner0.restApi.getLikeUnlikeMediaContent(hashMap).enqueue(AlbumCallback(owner0, emitter, 1))
            }
            20 -> {
                val owner0 = target as PageRepository
                val mapData = argument as Map<String, String>
                // Only the siteId and contentId entries are read, and a missing key becomes a null
                // argument.
                owner0.restApi.getPageDetailAPI(mapData["siteId"], mapData["contentId"])
                        ?.enqueue(PageDetailCallback(owner0, emitter, 1))
            }
            21 -> {
                val owner0 = target as PeopleRepository
                val requestModel = argument as RequestModel
                owner0.restApi?.getFavriouteData_People(requestModel)?.enqueue(PeopleCallback(owner0, emitter, 0))
            }
            22 -> {
                val owner0 = target as SiteDashboardRepository
                val requestModel = argument as RequestModel
                // SiteDashboardCallback modes are 1 for the content list, 0 for the carousel (kind
                // 23) and 2 for the site dashboard (kind 24).
                owner0.restApi?.getContentList(requestModel)?.enqueue(SiteDashboardCallback(owner0, emitter, 1))
            }
            23 -> {
                val owner0 = target as SiteDashboardRepository
                val mapData = argument as Map<String, String>
                owner0.restApi?.getDashboardCarousal(mapData)?.enqueue(SiteDashboardCallback(owner0, emitter, 0))
            }
            24 -> {
                val owner0 = target as SiteDashboardRepository
                val siteId = argument as String
                owner0.restApi?.getSiteDashboard(siteId)?.enqueue(SiteDashboardCallback(owner0, emitter, 2))
            }
            25 -> {
                // target is cast to MediaDataSource but typed as BaseZeusRepository, so restApi is
                // reached through that base type.
                val owner0: BaseZeusRepository = target as MediaDataSource
                val data = argument as Map<String, String>
                // VideoResponseCallback takes its mode first, before the repository and emitter.
                owner0.restApi?.norneTo(JSONObject(data).toString())?.enqueue(VideoResponseCallback(2, owner0, emitter))
            }
            26 -> {
                val owner0 = target as SiteDashboardRepository
                val id = argument as String
                // Makes the same request as kind 24 but with mode 1, the mode kind 22 gives its
                // content list.
                owner0.restApi?.getSiteDashboard(id)?.enqueue(SiteDashboardCallback(owner0, emitter, 1))
            }
            else -> {
                // Every kind not listed above, including 0 to 3, reaches this branch, so target
                // must then be a MediaRepository.
                val owner0: BaseZeusRepository = target as MediaRepository
                val map = argument as Map<String, String>
                owner0.restApi?.getUploadId("https://www.kaltura.com/api_v3/service/uploadtoken/action/add", map)?.enqueue(EmitterCallback(emitter, 13))
            }
        }
    }
}
