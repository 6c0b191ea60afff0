/*
 * Reacts to activity results on the question list screen, with the kind fixed at construction
 * deciding which outcomes it handles. Kind 0 handles deleted questions, newly written questions
 * and a fallback reload, while every other kind handles only deletions. Each branch acts only when
 * the result code is 300, then reads flags from the returned Intent to update the fragment's view
 * models or reload the list.
 */
package app.clicks2

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import retrofit2.a_2

class ActivityResultHandler(
    val fragment: QuestionListFragment,
    val kind: Int
) : ActivityResultCallback<Any> {

    /**
     * The result is typed Any so one class can serve as a generic callback; each branch casts it
     * to ActivityResult, which throws ClassCastException for anything else.
     */
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val result = result as ActivityResult
                if (result.resultCode == 300) {
                    val data: Intent? = result.data
                    if (data != null && data.getBooleanExtra("isFromDeleteQuestion", false)) {
                        fragment.handleQuestionDetailResult(data)
                    } else if (data != null && data.getBooleanExtra("isFromWriteQuestion", false)) {
                        // A written question can come back in two forms. A QuestionDetailResponse
                        // under questionItem is passed through a_2.e first. A ready QuestionItem
                        // under questionItemFeed is used only when the first form is absent.
                        val questionItem  = data.getParcelableExtra<QuestionDetailResponse>("questionItem")
                        if(questionItem!=null){
                            val newQuestion = a_2.e(questionItem)
                            fragment.viewModel.addQuestion(newQuestion)
                            fragment.sharedViewModel.emptyData.postValue(newQuestion)
                            // loadingData works as a counter, with a null value counting as 0. The
                            // first added question posts 1 and the next posts 2.
                            fragment.sharedViewModel.loadingData.postValue(((fragment.sharedViewModel.loadingData.value as Int?) ?: 0) + 1)
                        }else{
                            val questionItemFeed = data?.getParcelableExtra<QuestionItem>("questionItemFeed")
                            if (questionItemFeed != null) {
                                fragment.viewModel.addQuestion(questionItemFeed)
                                fragment.sharedViewModel.emptyData.postValue(questionItemFeed)
                                fragment.sharedViewModel.loadingData.postValue(((fragment.sharedViewModel.loadingData.value as Int?) ?: 0) + 1)
                            }
                        }

                    } else {
                        // Reached when neither flag is set. A missing QuestionResponse extra reads
                        // as 0, so the list resets to recent, unfiltered questions and reloads
                        // from scratch. A null Intent compares as null here, so nothing happens.
                        if (data?.getIntExtra("QuestionResponse", 0) == 0) {
                            fragment.viewModel.sortOrder = "recentlyPublished"
                            fragment.viewModel.filterType = "all"
                            fragment.loadQuestions(clearList = true)
                        }
                    }
                }
            }

            else -> {
                val result = result as ActivityResult
                if (result.resultCode == 300) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("isFromDeleteQuestion", false)) {
                        fragment.handleQuestionDetailResult(data)
                    }
                }
            }
        }

    }
}
