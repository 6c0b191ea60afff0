package textutil

import android.content.Context
import android.widget.TextView

/** Sets resource texts on text views. */
object TextViewUtils {

    @JvmStatic
    fun setTextFromResource(context: Context, resId: Int, view: TextView?) {
        view?.text = context.getString(resId)
    }
}
