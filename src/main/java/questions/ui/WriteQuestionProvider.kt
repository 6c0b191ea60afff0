/*
 * Supplies one of the write-question fragment's view models, chosen by caseIndex. Index 0 gives an
 * AttachmentViewModel built by the fragment's own factory. Index 1 gives a WriteQuestionViewModel,
 * and any other index a MentionsViewModel, each built by a RepositoryViewModelFactory with a fixed
 * repository name. Every case goes through CommonUtils.getFragmentViewModel with the fragment as
 * owner.
 */
package questions.ui

import app.attachments.AttachmentViewModel
import app.attachments.WriteQuestionViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.core.session.CommonUtils
import com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion.WriteQuestionFragment
import mentions.MentionsViewModel

class WriteQuestionProvider(val fragment: WriteQuestionFragment, val caseIndex: Int) :
    Function0<Any> {
    /**
     * The result is typed Any, so callers cast it back to the class that matches their index.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> return CommonUtils.getFragmentViewModel(
                fragment,
                fragment.viewModelFactory, AttachmentViewModel::class
            ) as AttachmentViewModel
            1 -> return CommonUtils.getFragmentViewModel(
                fragment,
                RepositoryViewModelFactory("write_question_view_model", 0),
                WriteQuestionViewModel::class
            ) as WriteQuestionViewModel
            else -> return CommonUtils.getFragmentViewModel(
                fragment,
                RepositoryViewModelFactory("mentionRepositoryNew", 0),
                MentionsViewModel::class
            ) as MentionsViewModel
        }
    }

}
