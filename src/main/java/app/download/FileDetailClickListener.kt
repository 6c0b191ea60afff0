/*
 * Handles the buttons of a file detail edit screen, where index 0 saves and any other index only
 * navigates back. Saving copies the title, description and selected language into the fragment's
 * edit model. When online, it then observes the view model's update result, starts the update on
 * the IO dispatcher, publishes the edited model on SiteEvents and leaves the screen.
 */
package app.download

import android.view.View
import app.common.CommonUtils
import app.events4.SiteEvents
import util.AppUtils
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.LiveDataObserver
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment
import drawing.DrawableUtils
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import concurrency.CoroutineLauncher
import strings.StringUtils
import viewmodel.FileDataLoader

class FileDetailClickListener(
    private val fragment: FileDetailEditDetailFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val etName = fragment.binding.etName
                val nameText = etName.text.toString()
                // If either the name text or the selected language fails StringUtils.hasText, the
                // click does nothing at all: no message and no navigation.
                if (StringUtils.hasText(nameText) && StringUtils.hasText(fragment.selectedLanguage)) {

                    val fileDetail = fragment.editModel()
                    // Title comes from the view model's title data (the name field feeds it), and
                    // falls back to an empty string when that is null.
                    val titleState = fragment.viewModel().titleData.value
                    fileDetail.title = titleState ?: ""

                    val subtitle = fragment.binding.etDescription.text.toString()
                    fragment.editModel().subtitle = subtitle

                    fragment.editModel().languageCode = fragment.selectedLanguageId()

                    fragment.editModel().language = fragment.languageNameFor(fragment.selectedLanguageId())

                    // Offline, the edit model keeps the values just assigned, but no request is
                    // sent and the screen stays open.
                    if (AppUtils.isNetworkAvailable()) {
                        val observer = LiveDataObserver(7)
                        fragment.fileUpdatedObserver = observer

                        // The observer is stored on the fragment before it is attached, and it is
                        // tied to the view lifecycle owner, so it stops receiving once that view
                        // is destroyed.
                        fragment.viewModel().fileUpdatedLiveData
                            .observe(fragment.getViewLifecycleOwner(), fragment.fileUpdatedObserver)

                        // The request values are read back from the edit model after the
                        // assignments above, so they carry the title, description and language
                        // code just set; a null subtitle is sent as an empty description.
                        val viewModel = fragment.viewModel()
                        val fileId = fragment.editModel().id
                        val name = fragment.editModel().title
                        val description2 = fragment.editModel().subtitle ?: ""
                        val languageId = fragment.editModel().languageCode

                        val params = WeakHashMap<String, String>()
                        params["name"] = name
                        params["description"] = description2
                        params["languageId"] = languageId

                        CoroutineLauncher.launch(DrawableUtils.scopeOf(viewModel), Dispatchers.IO, null,
                            FileDataLoader(viewModel, fileId, params, null), 2)

                        // Publishing and popping happen in the same click, without this method
                        // waiting for the update's outcome.
                        SiteEvents.subject.onNext(fragment.editModel())
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        CommonUtils.showZeusNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            fragment.activity as NetworkActivity
                        )
                    }
                }
            }
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
