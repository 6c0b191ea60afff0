/*
 * Ends the loading state of a media web view once its page finishes: the item's progress bar is
 * hidden, its content container is shown, and the hosting viewer's own progress bar is hidden too.
 * mode picks the binding and activity types: 0 for the first viewer, any other value for the
 * second.
 */
package app.album.listeners

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import app.databinding2.MediaViewBinding
import app.databinding3.PreviewBinding
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity

class DispatchWebViewClient(
    val binding: ViewDataBinding,
    val activity: BasePermissionActivity,
    val mode: Int,
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        when (mode) {
            0 -> {
                val dataBinding = binding as MediaViewBinding
                dataBinding.progressBar.visibility = View.GONE
                dataBinding.frameLayout.visibility = View.VISIBLE
                (activity as LanleTecActivity).binding.progressBar.visibility = View.GONE
            }
            else -> {
                // A binding or activity of the other mode's type throws a ClassCastException here.
                val dataBinding = binding as PreviewBinding

                dataBinding.progressBar.visibility = View.GONE
                dataBinding.container.visibility = View.VISIBLE

                (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.progressBar.visibility = View.GONE
            }
        }
    }
}
