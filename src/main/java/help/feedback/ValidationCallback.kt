/*
 * Turns a String? observer call into updateSubmitEnabled, so a change to either field rechecks the
 * submit flag.
 */
package help.feedback

class ValidationCallback(
    val viewModel: HelpFeedbackViewModel,
    val index: Int
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        when (index) {
            0 -> {
                viewModel.updateSubmitEnabled()
            }
            else -> {
                viewModel.updateSubmitEnabled()
            }
        }
    }

}
