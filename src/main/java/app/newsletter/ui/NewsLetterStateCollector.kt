/*
 * Suspends while it collects the fragment's newsletter polling state and hands each value to a
 * StateFlowCollector bound to that fragment. Because collection does not return, the caller must
 * run it in its own coroutine.
 */
package app.newsletter.ui

import androidx.databinding.StateFlowCollector
import com.oblalin.aurora.sfcore.newsletter.screens.NewsLetterFragment

class NewsLetterStateCollector(private val fragment: NewsLetterFragment) {
    suspend fun collectState() {
        with(fragment) {
            newsletterViewModel.let {
                with(it) {
                    // Never returns: the polling state is a hot flow.
                    this.pollingState.collect(StateFlowCollector(fragment, 7))
                }
            }
        }
    }
}
