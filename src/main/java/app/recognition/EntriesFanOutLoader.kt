/*
 * Loads awards for every map entry in parallel on the IO dispatcher. It waits for all the loaders,
 * then resubmits through the view model while the shared remaining map is not empty.
 */
package app.recognition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class EntriesFanOutLoader(private val entries: Map<*, *>, private val remaining: Map<*, *>, private val depth: Int, private val viewModel: AwardRecognitionViewModel, private val scope: CoroutineScope) {
    suspend fun run() {
        val deferreds: MutableList<Deferred<Unit>> = ArrayList(entries.size)
        for (entry in entries.entries) {
            deferreds.add(scope.async(Dispatchers.IO) { EntryAwardsLoader(viewModel, entry, remaining).run() })
        }
        // The remaining check below runs only after every async loader has completed, and awaitAll
        // rethrows the first loader failure.
        deferreds.awaitAll()
        // Submit again while entries remain, for at most three attempts
        if (!remaining.isEmpty() && depth < 3) {
            viewModel.submitAwards(entries, depth + 1)
        }
    }
}
