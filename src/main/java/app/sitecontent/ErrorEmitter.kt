/*
 * Converts a caught throwable into an ErrorState record and emits it downstream so collectors see
 * failures as data.
 */
package app.sitecontent

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.session.SimpplrUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AbstractRecord>.collectError(e : Throwable){
    emit(ErrorState(null, "error", SimpplrUtils.toNetworkError(e)))
}
