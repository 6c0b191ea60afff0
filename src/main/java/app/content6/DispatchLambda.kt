/*
 * Routes one callback result by caseId. In case 0 it adds a page of favourite content to
 * FavouriteViewModel. In case 8 it hands a home screen state to HomeViewModel. Cases 3 and 9 take
 * a File and send it for upload, and most other cases take a Throwable and publish a favourite
 * toggle set to the opposite of flag on a stream chosen by caseId. The types of payload and extra
 * depend on caseId, so a caller must pass the pair that the case expects, or the casts throw
 * ClassCastException.
 */
package app.content6

import android.content.Context
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.modelnew.home.HomeScreenState
import eventbus.FileFavouriteEvents
import eventbus.PeopleFavouriteEvents
import io.SiteFavouriteEvents
import app.models.TitledToggle
import app.favorites.FavoriteListing
import app.io.FileNames
import app.carousel2.HomeViewModel
import app.notification.NotificationBaseModel
import okhttp3.MultipartBody
import notifications.NotificationViewModel
import app.net.AppPreferences
import app.http.logging.FileUploadBody
import app.base.UploadFilesTask
import zeusevents.FavouriteFileEvents
import zeusevents.FavouritePeopleEvents
import zeusevents.LatestFavouriteEvents
import zeusmodels.FavouriteToggle
import java.io.File
import java.util.WeakHashMap

/**
 * payload and extra are cast per case: for example a FavouriteViewModel and a Context in case 0, a
 * File and a ProfileFragmentNew in cases 3 and 9, and an item id String in extra for the toggle
 * cases.
 */
class DispatchLambda(
    private val caseId: Int,
    private val payload: Any?,
    private val extra: Any?,
    private val flag: Boolean,
) : (Any?) -> Unit {

    /**
     * Puts the view model into payload and the context into extra, the layout that cases 0 and 8
     * read.
     */
    constructor(viewModel: ViewModel, context: Context, flag: Boolean, caseId: Int) :
        this(caseId, viewModel, context, flag)

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val favouriteListing = p1 as? FavoriteListing
                if (favouriteListing != null) {
                    val viewModel = payload as FavouriteViewModel
                    val list = viewModel.items
                    // Drop the trailing "load more" placeholder before appending the next page
                    if (viewModel.nextPageToken > 0 && list.size > 1 && list[list.size - 1] == null) {
                        list.removeAt(list.size - 1)
                    }
                    val context = extra as Context
                    viewModel.contentVisibility.postValue(View.GONE)
                    // flag asks for a refresh, so the old rows are cleared after the placeholder
                    // is dropped and before the new page is added.
                    if (flag) {
                        list.clear()
                    }
                    viewModel.apply {
                        favouriteListing.result?.let {
                            nextPageToken = it.getNextPageTokenContent()
                        }
                        favouriteListing.result?.getContents()?.let { contents ->
                            list.addAll(contents)
                            if (nextPageToken > 0) {
                                list.add(null)
                            }
                        }
                        // An empty list here means a refresh or first load returned nothing, so
                        // the shared empty state is shown.
                        if (list.isEmpty()) {
                            showError(context, Throwable("Genric"))
                        }
                        loading.postValue(false)
                        liveItems.postValue(list)
                    }
                }
                (payload as FavouriteViewModel).isLoading = false
            }
            // Cases 1, 2 and 4 to 7 expect a Throwable; handleError switches on caseId again to
            // pick the action.
            1 -> handleError(p1 as Throwable)
            2 -> handleError(p1 as Throwable)
            3 -> handleFile(p1 as File)
            4 -> handleError(p1 as Throwable)
            5 -> handleError(p1 as Throwable)
            6 -> handleError(p1 as Throwable)
            7 -> handleError(p1 as Throwable)
            8 -> {
                val viewModel = payload as HomeViewModel
                val outputState = p1 as HomeScreenState
                viewModel.handleHomeResult(outputState, extra as Context, !flag)
                // The in-flight flag is cleared only after handleHomeResult returns.
                viewModel.isRequestInFlight = false
            }
            9 -> handleFile(p1 as? File ?: File(p1 as String)) // the image compression task (t_2) emits the compressed file's path
            else -> handleError(p1 as Throwable)
        }
    }

    /**
     * payload is a temporary file that is deleted before anything else when flag is true and it
     * still exists; the file argument is the one that gets uploaded.
     */
    fun handleFile(file: File) {
        val fileToDelete = payload as File
        if (fileToDelete.exists() && flag) {
            fileToDelete.delete()
        }
        when (caseId) {
            3 -> {
                val fragment = extra as ProfileFragmentNew
                // The progress indicator is shown only while the fragment is attached to an
                // activity; the upload below runs either way.
                if (fragment.activity != null) {
                    fragment.setProgressVisible(true)
                }
                // The !! throws NullPointerException if the fragment has no upload view model at
                // this point.
                val uploadViewModel = fragment.uploadViewModel!!
                val params = WeakHashMap<String, Any?>()
                params["fileToDelete"] = file.absolutePath
                params["uploadtype"] = "uploadcover"
                val request = uploadViewModel.uploadRequest
                request.params = params
                // Case 3 sends the file as a multipart part named "fileData" and its path as
                // "fileToDelete", the temporary file removed after the upload; the other cases put
                // the File itself in params.
                request.call = MultipartBody.Part.createFormData("fileData", file.name, FileUploadBody(file, "multipart/form-data"))
                // A cover upload goes through the multipart upload task, which sets the uploaded
                // file as the cover ("uploadcover"); uploadLiveData runs plain file requests only.
                UploadFilesTask.getInstance().runRequest(request.url, params, request.call)
            }
            else -> {
                // Case 9 reaches this branch. It builds the entries for a plain file request
                // (name, size, the File, MIME type, people id) and posts them for the observer of
                // uploadLiveData.
                val uploadViewModel =
                    (extra as com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew).uploadViewModel!!
                val peopleId = AppPreferences.getPeopleId()
                val params = WeakHashMap<String, Any?>()
                params["file_name"] = file.name
                params["size"] = file.length()
                params["file"] = file
                // The MIME type comes from the file extension alone; an unknown extension stores
                // null under mime_type.
                params["mime_type"] = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(FileNames.getExtension(file.absolutePath))
                params["peopleId"] = peopleId
                val request = uploadViewModel.request
                request.entries = params
                uploadViewModel.uploadLiveData.postValue(request)
            }
        }
    }

    /**
     * error is read only in case 4. The toggle cases publish the opposite of flag for the item id
     * held in extra.
     */
    fun handleError(error: Throwable) {
        when (caseId) {
            // Cases 1, 2 and 5 publish a TitledToggle; cases 6, 7 and the fallback publish a
            // FavouriteToggle.
            1 -> {
                val id = extra as String
                val toggle = TitledToggle().also {
                    it.title = id
                    it.isSelected = !flag
                }
                FileFavouriteEvents.getInstance().source.onNext(toggle)
            }
            2 -> {
                val id = extra as String
                val toggle = TitledToggle().also {
                    it.title = id
                    it.isSelected = !flag
                }
                PeopleFavouriteEvents.getInstance().source.onNext(toggle)
            }
            4 -> {
                val viewModel = payload as NotificationViewModel
                val filterOn = viewModel.isFilterOn
                val list = viewModel.notifications
                // The error view is skipped while a filter is on, but the cleanup below still
                // runs.
                if (!filterOn) {
                    viewModel.showError(extra as Context, error, list.size, flag)
                }
                // A trailing row that is not a NotificationBaseModel, such as a loading row, is
                // removed, and the trimmed list is posted again.
                if (list.isNotEmpty() && list.last() !is NotificationBaseModel) {
                    list.removeLast()
                    viewModel.notificationsLiveData.postValue(list)
                }
                // The request flags are reset on every error, so a later request can start.
                viewModel.isRequesting = false
                viewModel.loadingLiveData.postValue(false)
            }
            5 -> {
                val id = extra as String
                val toggle = TitledToggle().also {
                    it.title = id
                    it.isSelected = !flag
                }
                SiteFavouriteEvents.getInstance().subject.onNext(toggle)
            }
            6 -> {
                val id = extra as String
                val toggle = FavouriteToggle().also {
                    it.title = id
                    it.isSelected = !flag
                }
                FavouriteFileEvents.getInstance().source.onNext(toggle)
            }
            7 -> {
                val id = extra as String
                val toggle = FavouriteToggle().also {
                    it.title = id
                    it.isSelected = !flag
                }
                FavouritePeopleEvents.getInstance().source.onNext(toggle)
            }
            else -> {
                // Reached from invoke for any caseId above 9 or below 0; the toggle goes to the
                // latest-favourites stream.
                val id = extra as String
                val toggle = FavouriteToggle().also {
                    it.title = id
                    it.isSelected = !flag
                }
                LatestFavouriteEvents.getInstance().source.onNext(toggle)
            }
        }
    }
}
