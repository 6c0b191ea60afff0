/*
 * Returns one of three view models, chosen by `index` and looked up through `ViewModelUtils`.
 * Index 0 gives a fragment-scoped `MentionsViewModel` built by a `RepositoryViewModelFactory`.
 * Index 1 gives an activity-scoped `ReportViewModel`, and any other index an activity-scoped
 * `RecognitionComposeViewModel`, both from the fragment's `viewModelFactory`. The result is typed
 * `Any?`, so the caller must cast it.
 */
package app.recognition.hub

import app.album.viewmodel.RepositoryViewModelFactory
import app.core.session.ViewModelUtils
import app.recognition.hub2.RecognitionComposeViewModel
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment
import content.report.ReportViewModel
import mentions.MentionsViewModel

class LazyViewModelProvider(private val fragment : RecognitionHubGiveAwardFragment, private val index : Int) :
    () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 ->
                ViewModelUtils.getFragmentViewModel(
                    fragment,
                    RepositoryViewModelFactory("mentionRepositoryNew", 0),
                    MentionsViewModel::class
                )
            1 ->
                ViewModelUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    ReportViewModel::class
                )
            else ->
                ViewModelUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    RecognitionComposeViewModel::class
                )
        }
    }

}
