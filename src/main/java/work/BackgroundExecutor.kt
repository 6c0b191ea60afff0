package work

import java.util.concurrent.ExecutorService

/** The single background thread the feature-flag work runs on. */
object BackgroundExecutor {

    @JvmStatic
    val executor: ExecutorService
        get() = app.flags.ClientHolder.executor
}
