package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.simpplr.cb.arcfield.R

/**
 * Navigation helpers of the variant-1 lists: open a fragment over the screen, open a web address.
 */
object SfUtils {

    // The fragment is added over the activity's fragment container and can be popped with back.
    @JvmStatic
    fun openFragment(context: Context?, fragment: Fragment) {
        val activity = context as? FragmentActivity ?: return
        val tag = fragment.javaClass.simpleName
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url.trim()).matches()

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null || !isValidUrl(url)) return
        val address = url!!.trim().let { if (it.startsWith("http://") || it.startsWith("https://")) it else "https://$it" }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable()
}
