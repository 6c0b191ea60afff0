/*
 * Passes the error reply's throwable, or a generic Throwable when it has none, to the view model's
 * showErrorMessage with the given message resource.
 */
package launchpad

import android.content.Context
import app.base2.BaseModel
import app.base2.ErrorResult

class ShowLaunchpadError(
    private val viewModel: LaunchpadViewModel,
    private val context: Context,
    private val errorResult: BaseModel,
    private val messageRes: Int
) {

    suspend operator fun invoke() {
        viewModel.showErrorMessage(context,(errorResult as ErrorResult).throwable
            ?: Throwable("Genric"),messageRes)
    }
}
