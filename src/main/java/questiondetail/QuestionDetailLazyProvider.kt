/*
 * Each invoke builds the object that matches the kind fixed at construction. Kind 0 gives the
 * question view model from the activity's factory, kind 1 a new MentionAdapter, and any other kind
 * a MentionsViewModel from a RepositoryViewModelFactory. Being a Function0, it can back a Kotlin
 * lazy delegate.
 */
package questiondetail

import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import extensions.DrawableUtils
import mentions.MentionsViewModel
import app.mention2.MentionAdapter
import app.question3.QuestionDetailViewModel
import app.album.viewmodel.RepositoryViewModelFactory

/** Creates the view models and the mention adapter used by QuestionDetailActivity. */
class QuestionDetailLazyProvider(
    private val activity: QuestionDetailActivity, private val kind: Int
) : Function0<Any?> {
    /**
     * The result is typed Any?, so callers must cast to the type that matches their kind.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> DrawableUtils.createViewModel(
            activity,
            activity.viewModelFactory,
            QuestionDetailViewModel::class
        ) as QuestionDetailViewModel
        1 -> MentionAdapter(activity)
        else -> DrawableUtils.createViewModel(
            activity,
            RepositoryViewModelFactory("mentionRepositoryNew", 0),
            MentionsViewModel::class
        ) as MentionsViewModel
    }
}
