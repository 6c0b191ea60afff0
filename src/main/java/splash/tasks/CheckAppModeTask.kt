package splash.tasks

import com.oblalin.aurora.application.App
import com.oblalin.aurora.splash.SplashActivity
import app.devicetoken.MobileContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starts the startup request that matches the app's platform type (1 or 2). */
suspend fun checkAppModeTask(activity: SplashActivity) {
    // Any other platform type starts no request, so none of the collectors receive a result from
    // here.
    if (App.platformType() == 1) {
        activity.configViewModel().resetState()
    } else if (App.platformType() == 2) {
        activity.secondaryViewModel.registerDevice()
    }
}

/** Coroutine body for CoroutineLauncher.launch: the second platform's startup request, registering the device. */
class CheckAppModeTask(
    private val viewModel: MobileContentViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { viewModel.registerDevice() }).startCoroutineUninterceptedOrReturn(continuation)
}
