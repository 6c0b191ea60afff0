/*
 * Resolves view models for the create-recognition fragment by a fixed index: 0 attachment, 1
 * mention, 2 people, and anything else recognition. Every branch goes through
 * ViewModelUtils.getActivityViewModel and casts the result to the requested type. The companion
 * holds two generic helpers that build a ViewModelProvider directly.
 */
package app.recognition.ui

import app.album.viewmodel.RepositoryViewModelFactory
import app.attach.AttachmentViewModel
import app.core.session.ViewModelUtils
import app.recognition3.RecognitionViewModel
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.CreateRecognitionFragment
import mention.viewmodel.MentionViewModel
import people2.PeopleViewModel

// Resolves one of the fragment's view models, selected by index.
class FragmentViewModels(
    private val fragment: CreateRecognitionFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any =
        when (index) {
            0 -> {
                // The attachment and mention view models get a new RepositoryViewModelFactory,
                // built from a string key and the number 2, on each call rather than the
                // fragment's factory.
                ViewModelUtils.getActivityViewModel(
                    fragment,
                    RepositoryViewModelFactory("write_question_attachment_view_model", 2),
                    AttachmentViewModel::class
                ) as AttachmentViewModel
            }
            1 -> {
                ViewModelUtils.getActivityViewModel(
                    fragment,
                    RepositoryViewModelFactory("mentionRepositoryNew", 2),
                    MentionViewModel::class
                ) as MentionViewModel
            }
            // The people and recognition view models use the fragment's own viewModelFactory
            // instead.
            2 -> {
                ViewModelUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    PeopleViewModel::class
                ) as PeopleViewModel
            }
            else -> {
                ViewModelUtils.getActivityViewModel(
                    fragment,
                    fragment.viewModelFactory,
                    RecognitionViewModel::class
                ) as RecognitionViewModel
            }
        }

    /**
     * The two helpers differ only in the store owner: the fragment itself, or its host activity
     * from requireActivity(), which throws IllegalStateException if the fragment is not attached.
     */
    companion object {
        /** The view model of [type] held by [fragment], made by [factory] on first use. */
        @JvmStatic
        fun <T : androidx.lifecycle.ViewModel> getFragmentViewModel(
            fragment: androidx.fragment.app.Fragment,
            factory: androidx.lifecycle.ViewModelProvider.Factory,
            type: kotlin.reflect.KClass<T>
        ): T = androidx.lifecycle.ViewModelProvider(fragment, factory)[type.java]

        /** The view model of [type] held by [fragment]'s activity (shared by its fragments), made by [factory] on first use. */
        @JvmStatic
        fun <T : androidx.lifecycle.ViewModel> getActivityViewModel(
            fragment: androidx.fragment.app.Fragment,
            factory: androidx.lifecycle.ViewModelProvider.Factory,
            type: kotlin.reflect.KClass<T>
        ): T = androidx.lifecycle.ViewModelProvider(fragment.requireActivity(), factory)[type.java]
    }
}
