package app.flow

import app.deeplink.CatchErrorLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of a repository flow: emits the error value the shared handler maps the failure
 * to for [caseIndex] (28: a crash report is logged and the failure passed on as the cause).
 */
class RepositoryErrorHandler(private val repository: Any, private val caseIndex: Int) {

    suspend fun run(collector: FlowCollector<Any?>, cause: Throwable) {
        CatchErrorLambda(repository, caseIndex).invoke(collector, cause)
    }
}
