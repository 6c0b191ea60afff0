/*
 * Holds a feedback form's subject and description and keeps submitEnabled true only while both are
 * non-blank. Each of the two text LiveData fields is a source of submitEnabled, and any change
 * runs a ValidationCallback that recomputes the flag. The form and progress views start hidden,
 * and four category labels are keyed 0 to 3.
 */
package help.feedback

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.feedback.FeedbackViewModel
import app.feed.viewmodel.BaseViewModel

class HelpFeedbackViewModel(
    val helpFeedbackRepository: FeedbackViewModel
) : BaseViewModel(helpFeedbackRepository) {

    val subject = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    /**
     * Starts at -1, which matches none of the category keys 0 to 3.
     */
    var selectedCategory: Int = -1

    val submitEnabled = MediatorLiveData<Boolean>()

    val progressVisibility = MutableLiveData<Int>()
    val statusMessage = MutableLiveData<Boolean?>()
    val formVisibility = MediatorLiveData<Int>()

    val categories = mutableMapOf<Int, String>()

    init {
        submitEnabled.addSource(subject, ValidationCallback(this, 0))
        submitEnabled.addSource(description, ValidationCallback(this, 1))

        formVisibility.value = View.GONE
        progressVisibility.value = View.GONE
        categories[0] = "problem"
        categories[1] = "suggestion"
        categories[2] = "question"
        categories[3] = "other"
    }

    fun updateSubmitEnabled() {
        // Whitespace counts as blank, so subject "Bug" with description "  " gives false.
        submitEnabled.value = subject.value.isNullOrBlank().not() &&
                description.value.isNullOrBlank().not()
    }

    override fun onCleared() {
        submitEnabled.removeSource(subject)
        super.onCleared()
    }
}
