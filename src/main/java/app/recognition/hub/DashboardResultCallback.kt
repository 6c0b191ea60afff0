/*
 * Routes an activity result to one of three dashboard fragment reactions, with kind fixed at
 * construction choosing which one.
 */
package app.recognition.hub

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.recognition.hub2.ObserveAwardLambda
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDashboardFragment
import concurrency.CoroutineLauncher
import app.image3.DrawableUtils

class DashboardResultCallback(
    val fragment: RecognitionHubDashboardFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 0 ignores the result itself and launches ObserveAwardLambda for the fragment's
            // view model.
            0 -> {
                // Runs the view model's coroutine in its own scope
                val viewModel = fragment.viewModel
                CoroutineLauncher.launch(
                    DrawableUtils.viewModelScope(viewModel),
                    null,
                    null,
                    ObserveAwardLambda(viewModel),
                    3,
                )
            }
            // Kind 1 goes to the delegate handler and every other kind to the nomination handler.
            // Both casts need a non-null ActivityResult, so any other value throws.
            1 -> fragment.onDelegateResult(
                result as ActivityResult,
            )
            else -> fragment.onNominationResult(
                result as ActivityResult,
            )
        }
    }
}
