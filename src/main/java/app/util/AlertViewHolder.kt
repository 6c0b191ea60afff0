/*
 * Holds one alert row's views and sets up its behaviour when it is created. The row's web view
 * gets JavaScript enabled and a page from AppUtils.buildYoutubeHtmlPage loaded against the app
 * base URL. Two AlertItemClickListener instances share the adapter and this holder: mode 0 on the
 * whole row and mode 1 on the dismiss button.
 */
package app.util

import android.view.View
import android.webkit.WebSettings
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.state.AppPreferences
import app.imageload.SwitchingWebViewClient
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.ObservableWebView

class AlertViewHolder(adapter: AlertsAdapter, view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Mode-0 taps pass this web view to the adapter's link handler, so its page has to be loaded
     * before links are opened.
     */
    val webView: ObservableWebView =
        view.findViewById(R.id.wb_place_holder_web_view_for_java_script)
    val titleView: TextView = view.findViewById(R.id.alter_item_title)
    val descriptionView: TextView = view.findViewById(R.id.alter_item_description)
    val linkView: TextView = view.findViewById(R.id.alter_item_link)
    val displayedTimeView: TextView = view.findViewById(R.id.alert_item_displayed_time)
    val dismissButton: Button = view.findViewById(R.id.alert_item_dismiss_button)
    val rightArrowView: ImageView = view.findViewById(R.id.alert_item_right_arrow)

    init {
        webView.setWebViewClient(SwitchingWebViewClient(11))

        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // The base URL is used both as the document base and as the history URL, so relative
        // references in the page resolve against it.
        webView.loadDataWithBaseURL(
            AppPreferences.getBaseUrl(),
            AppUtils.buildYoutubeHtmlPage(),
            "text/html",
            "utf-8",
            AppPreferences.getBaseUrl()
        )

        val alertParentLayout: LinearLayout = view.findViewById(R.id.alert_parent_layout)
        // A tap anywhere on the row uses mode 0, the link path.
        alertParentLayout.setOnClickListener(
            AlertItemClickListener(
                adapter,
                this,
                0
            )
        )
        // The dismiss button uses mode 1, which removes the alert on the server, in the cache and
        // in the list.
        dismissButton.setOnClickListener(
            AlertItemClickListener(
                adapter,
                this,
                1
            )
        )
    }

}
