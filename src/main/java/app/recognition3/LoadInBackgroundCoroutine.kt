/*
 * Runs the single-award load of LoadTalteVanCoroutine inside CoroutineLauncher.runWithContext with
 * Dispatchers.IO, passing awardId and flags through unchanged.
 */
package app.recognition3

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class LoadInBackgroundCoroutine internal constructor(
    private val viewModel: RecognitionViewModel,
    private val awardId: String,
    private val flags: Int
) {
    suspend fun load() {
        // Switch dispatchers before loading the award detail
        CoroutineLauncher.runWithContext(Dispatchers.IO) {
            LoadTalteVanCoroutine(viewModel, awardId, flags).load()
        }
    }
}
