/*
 * Keeps the help and feedback form state as LiveData that views observe. Subject and description
 * feed a mediator that allows submitting only when both hold non-blank text. The init block wires
 * up those sources, hides the progress and send views, loads the stored research-email opt-in and
 * fills the fixed category map.
 */
package helpfeedback.viewmodel

import android.content.SharedPreferences
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.feed.viewmodel.BaseViewModel
import app.callbacks4.LiveDataObserver

import io.AnalyticsTracker

import app.feedback.FeedbackViewModel as HelpFeedbackRepository

class HelpFeedbackViewModel(helpFeedbackReprositiory: HelpFeedbackRepository) : BaseViewModel(helpFeedbackReprositiory) {

    val repository = helpFeedbackReprositiory
    val subject = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    /**
     * Starts at -1, which is not one of the keys 0 to 3 in categories.
     */
    var selectedCategory = -1
    val submitEnabled = MediatorLiveData<Boolean>()
    val emailProductResearch = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    /** Set to true once a feedback submission has been sent; observers show the thank-you state. */
    val feedbackSubmitted = MutableLiveData<Boolean>()
    val canSend = MediatorLiveData<Int>()
    val categories = LinkedHashMap<Int, String>()
    init {
        // Each change to subject or description reruns the check.
        submitEnabled.addSource(subject, LiveDataObserver(15) {
            updateSubmitEnabled()
        })
        submitEnabled.addSource(description, LiveDataObserver(16) {
            updateSubmitEnabled()
        })
        // Both hold View visibility constants, so they start hidden.
        canSend.value = View.GONE
        progress.value = View.GONE
        // Falls back to false if the key was never saved; the cast requires the tracker's store to
        // be a SharedPreferences.
        emailProductResearch.value = (AnalyticsTracker.getInstance().store as SharedPreferences).getBoolean("emailProductResearch", false)
        categories[0] = "problem"
        categories[1] = "suggestion"
        categories[2] = "question"
        categories[3] = "other"
    }

    override fun onCleared() {
        submitEnabled.removeSource(subject)
        super.onCleared()
    }

    // Submitting is allowed only when both subject and description have text
    private fun updateSubmitEnabled() {
        val enabled = !subject.value.isNullOrBlank() && !description.value.isNullOrBlank()
        submitEnabled.value = enabled
    }
}
