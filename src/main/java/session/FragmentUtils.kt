package session

import androidx.fragment.app.FragmentManager

/** Fragment bookkeeping shared by the base fragments. */
object FragmentUtils {

    /** Logs each change of the back stack's depth as a crash breadcrumb. */
    @JvmStatic
    fun registerBackStackListener(manager: FragmentManager) = app.core.session.CommonUtils.registerBackStackListener(manager)
}
