package viewutils

import android.view.View
import android.widget.TextView

fun hideView(view: View?) {
    view?.visibility = View.GONE
}

/** Shows the unread alert count ("1 alert", "3 alerts") in [textView]. */
fun setAlertCountText(textView: TextView) = util.AppUtils.setAlertCountText(textView)
