/*
 * Static helpers, exposed to Java through @JvmStatic, that show or hide fragments in the
 * activity's support fragment manager, show short toasts and load drawables. The keyboard, network
 * and view-showing helpers hand straight off to ViewUtils.
 */
package app.files.model2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Fragment visibility, keyboard, toast and drawable helpers for the recognition and question screens. */
object UiUtils {

    /**
     * commit schedules the transaction rather than running it at once, and it throws if the
     * activity's state is already saved.
     */
    @JvmStatic fun showFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().show(fragment).commit()
    }

    @JvmStatic fun hideFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().hide(fragment).commit()
    }

    @JvmStatic fun hideKeyboard(view: View?) = app.image2.ViewUtils.hideKeyboard(view)

    @JvmStatic fun isNetworkAvailable(): Boolean = app.image2.ViewUtils.isNetworkAvailable()

    @JvmStatic fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic fun loadDrawable(id: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic fun show(view: View?) = app.image2.ViewUtils.show(view)
}
