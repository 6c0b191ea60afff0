package listeners

import android.view.View
import androidx.fragment.app.Fragment

/** Clicks on a fragment's views; [kind] 19 is the back button, which goes back from the screen. */
class ViewClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == BACK) fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val BACK = 19
    }
}
