package app.clicks2

import androidx.lifecycle.ViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.question3.QuestionDetailViewModel
import app.ui2.ScreenViewModel
import app.core.session.getActivityViewModel
import app.core.session.getFragmentViewModel
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment

class ViewModelFactory(
    val fragment: QuestionListFragment,
    val kind: Int
) : () -> ViewModel {

    /**
     * Kinds 0 and 1 are scoped to the fragment; every other kind gets the activity-scoped
     * ScreenViewModel, which is shared with other fragments.
     */
    override fun invoke(): ViewModel {
        return when (kind) {
            0 -> getFragmentViewModel(
                fragment,
                RepositoryViewModelFactory("question_list_view_model",0),
                QuestionListViewModel::class
            )
            1 -> getFragmentViewModel(
                fragment,
                fragment.viewModelFactory,
                QuestionDetailViewModel::class
            )
            else -> getActivityViewModel(
                fragment,
                fragment.viewModelFactory,
                ScreenViewModel::class
            )
        }
    }
}
