/*
 * Reports an ErrorState's throwable, or a generic Throwable when it has none.
 */
package app.viewmodel

import app.core.base.AbstractRecord
import app.core.base.ErrorState

suspend inline fun MediaViewModel.errorLogCoroutine(error: AbstractRecord) {
    reportError(
        (error as ErrorState).throwable ?: Throwable("Genric")
    )
}
