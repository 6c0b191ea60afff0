/*
 * Click handler for the question list fragment. Kind 0 marks loading and shows the sort popup if
 * one exists, and any other kind launches question creation.
 */
package app.clicks2

import android.view.View
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment

class FragmentClickListener(
    val fragment: QuestionListFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.viewModel.loadingStatus.setValue(true)
                fragment.mSortPopup?.show()
            }
            1 -> {
                fragment.launchCreateQuestion()}
            else -> {
                fragment.launchCreateQuestion()
            }
        }

    }
}
