/*
 * Submits help feedback through the inherited restApi, running the call on the IO scheduler and
 * handling its result on the main thread. The outcome is published on submitState (false for
 * success, true for failure) and mirrored in the "feedbackDataDirty" preference, which a success
 * clears and a non-success status sets. A success also starts a DbTask on the shared thread pool.
 * The map overload only builds the payload and delegates to the typed submit.
 */
package app.feedback

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data2.SettingsStore
import app.database.queries2.CacheRepository
import app.database.queries2.DbTask
import app.help2.HelpFeedbackPayload
import app.home2.ViewUtils
import app.share.BaseShareHandler
import com.oblalin.aurora.zeus.network.NetworkResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.WeakHashMap

class FeedbackViewModel : BaseShareHandler() {
    companion object{
        @JvmField var instance: FeedbackViewModel? = null
    }

    private val submitState = MutableLiveData<Boolean?>()

    /** Whether the last feedback submit failed (true) or succeeded (false). */
    val submitFailed: MutableLiveData<Boolean?>
        get() = submitState


    /**
     * Assigned on each submit and disposed by both callbacks; reading it before the first submit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackSubmitDisposable: Disposable

    override fun createRequest(tag: String, requestMap: WeakHashMap<String, Any?>?): LiveData<*> {
        return null as MutableLiveData<NetworkResponse<*>>
    }

    /** The form the feedback screens build: the payload's fields under their JSON names. */
    fun submitFeedback(fields: Map<String, Any?>) {
        // Missing keys give null fields; a present value of the wrong type throws
        // ClassCastException here.
        submitFeedback(
            HelpFeedbackPayload(
                helpTopics = fields["helpTopics"] as String?,
                feedbackMsg = fields["feedbackMsg"] as String?,
                pageUrl = fields["pageUrl"] as String?,
                pageTitle = fields["pageTitle"] as String?,
                emailProductResearch = fields["emailProductResearch"] as Boolean?
            )
        )
    }

    public fun submitFeedback(helpFeedbackPayload: HelpFeedbackPayload) {
        feedbackSubmitDisposable = restApi.submitFeedback(helpFeedbackPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if ("success" == result?.status) {
                        submitState.postValue(false)
                        SettingsStore.getPreferences().edit().putBoolean("feedbackDataDirty", false).apply()
                        DbTask(CacheRepository.getInstance(), 16, 0).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR)
                    } else {
                        // Any status but "success", including a null result, lands here and marks
                        // the data dirty.
                        ViewUtils.putBooleanPref(SettingsStore.getPreferences(), "feedbackDataDirty", true)
                        submitState.postValue(true)
                    }
                    feedbackSubmitDisposable.dispose()
                }) {
                    // A thrown error reports failure but leaves the dirty preference unchanged.
                    submitState.postValue(true)
                    feedbackSubmitDisposable.dispose()
                }
    }

}
