package observers

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment

/**
 * Error handler of the global search "top" tab: the view model's error is shown to the user while
 * the fragment still has a context, and the pull-to-refresh spinner is stopped. [kind] is the
 * handler code the fragment registers it under.
 */
class TopErrorObserver(
    private val fragment: GlobalSearchTopFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val error = value as? Throwable ?: return
        // The fragment may be detached by the time the error arrives; then it is dropped.
        val context = fragment.context ?: return
        fragment.binding.refreshLayout.setRefreshing(false)
        ErrorReporter.getInstance().showError(context, error)
    }
}
