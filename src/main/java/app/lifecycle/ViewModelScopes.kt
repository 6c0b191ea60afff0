package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The coroutine scope of a view model, cancelled when the view model is cleared. */
object ViewModelScopes {
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

/**
 * Runs [block] in the lifecycle's scope once it is at least STARTED; the block is cancelled when
 * the lifecycle is destroyed.
 */
fun Lifecycle.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = coroutineScope.launch {
    withStarted { }
    block()
}

/** The scope tied to a lifecycle owner, cancelled when it is destroyed. */
object BindingAdapters {
    @JvmStatic fun lifecycleScope(owner: androidx.lifecycle.LifecycleOwner): CoroutineScope = owner.lifecycle.coroutineScope
}

/** Runs collection only while a lifecycle is at least STARTED, restarting it when it comes back. */
object LifecycleHelper {
    suspend fun runWithLifecycle(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
