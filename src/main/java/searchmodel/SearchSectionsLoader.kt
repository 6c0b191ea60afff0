package searchmodel

import app.search2.PeopleLoader
import app.search2.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Coroutine body for CoroutineLauncher.launch: loads the recent saved searches (the recent section) into the search view model's section items. */
class SearchSectionsLoader(
    private val viewModel: SearchViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { PeopleLoader(viewModel).invoke() }).startCoroutineUninterceptedOrReturn(continuation)
}
