/*
 * The view model and the recent search are captured at construction, and each invoke runs a new
 * RecentSaver on them as a suspend call.
 */
package searchmodel

import app.search2.RecentSaver
import app.search2.SearchViewModel
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Coroutine body for CoroutineLauncher.launch: saves [recentSearch] through the search view model's repository. */
class RecentSearchSaver(
    private val viewModel: SearchViewModel,
    private val recentSearch: Recent_search,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Runs the suspend block on the given continuation without a dispatcher hop, returning either
     * its result or the suspended marker.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { RecentSaver(viewModel, recentSearch).invoke() }).startCoroutineUninterceptedOrReturn(continuation)
}
