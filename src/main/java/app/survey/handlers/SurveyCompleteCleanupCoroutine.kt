/*
 * Deletes the stored status row for the finished survey, then publishes a FlagSet with isChecked
 * set on the ValueStore subject from the fragment's lifecycle scope. The delete runs first, before
 * the launch. The class wraps the same call as a suspend lambda over a CoroutineScope, so it can
 * serve as a coroutine body.
 */
package app.survey.handlers

import app.core.ads.FlagSet
import app.core.ads.ValueStore
import app.core.prefs.AppPrefs
import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.survey.ui.SurveyCompleteFragment
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import base.AppContext
import binding.BindingAdapters
import kotlinx.coroutines.launch

suspend fun surveyCompleteCleanupCoroutine(fragment: SurveyCompleteFragment) {
    // If the database instance or its DAO is null, the safe calls skip the delete without any
    // error.
    AppCommonDatabase.getInstance(
        AppContext.instance,
        AppPrefs.getAccessToken()
    )?.getSurveyAlertDao()?.deleteSurveyStatus(fragment.surveyStatusResponse.surveyId)

    // Dispatchers.Main.immediate runs the emission at once when the caller is already on the main
    // thread.
    BindingAdapters.lifecycleScope(fragment).launch(Dispatchers.Main.immediate) {
        val flagSet = FlagSet()
        flagSet.isChecked = true
        (ValueStore.getInstance().subject as PublishSubject<Any>).onNext(flagSet)
    }
}

/** The launchable form of [surveyCompleteCleanupCoroutine] for [fragment]. */
class SurveyCompleteCleanupCoroutine(
    private val fragment: SurveyCompleteFragment,
    private val continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        surveyCompleteCleanupCoroutine(fragment)
    }
}
