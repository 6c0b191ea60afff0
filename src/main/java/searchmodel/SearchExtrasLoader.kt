package searchmodel

import app.search2.RecentLoader
import app.search2.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Coroutine body for CoroutineLauncher.launch: loads the popular searches (the popular section) into the search view model's section items. */
class SearchExtrasLoader(
    private val viewModel: SearchViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { RecentLoader(viewModel).invoke() }).startCoroutineUninterceptedOrReturn(continuation)
}
