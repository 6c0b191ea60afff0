package autocomplete

import app.search.listeners.ObserveLifecycleLambda
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Coroutine body for CoroutineLauncher.launch: collects the search screen's search state while
 * its view lifecycle allows (ObserveLifecycleLambda).
 */
class AutoCompleteCollector(
    private val fragment: AutoCompleteSearchFragment,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { ObserveLifecycleLambda(fragment).run() }).startCoroutineUninterceptedOrReturn(continuation)
}
