/*
 * Casts the record to ErrorState and reports its throwable, or a generic one when null, through
 * reportError.
 */
package app.content2

import app.core.base.AbstractRecord
import app.core.base.ErrorState

internal class ErrorHandlingLambda(private val viewModel: PeopleViewModel, private val result: AbstractRecord) {
    suspend operator fun invoke() {
        val e = (result as ErrorState).throwable ?: Throwable("Genric")
        viewModel.reportError(e)
    }
}
