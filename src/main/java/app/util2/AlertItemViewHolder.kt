/*
 * Holds the views of one alert row. At construction, the holder points the row's hidden web view
 * at the app's HTML shell, then wires the row tap and the dismiss button to AlertItemClickListener
 * with types 0 and 1.
 */
package app.util2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageload.SwitchingWebViewClient
import app.net.AppPreferences
import app.util.AlertsAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.ObservableWebView
import util.AppUtils

class AlertItemViewHolder(adapter: AlertsAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    val webView: ObservableWebView = view.findViewById(R.id.wb_place_holder_web_view_for_java_script)
    val titleView: TextView = view.findViewById(R.id.alter_item_title)
    val descriptionView: TextView = view.findViewById(R.id.alter_item_description)
    val linkView: TextView = view.findViewById(R.id.alter_item_link)
    val displayedTimeView: TextView = view.findViewById(R.id.alert_item_displayed_time)
    val dismissButton: Button = view.findViewById(R.id.alert_item_dismiss_button)
    val rightArrowView: ImageView=view.findViewById(R.id.alert_item_right_arrow)

    init {
        // The web view is loaded once per holder, with the shell HTML and the preference base URL.
        // It is later passed to the adapter's link handling when the row is tapped.
        webView.webViewClient = SwitchingWebViewClient(17)
        webView.loadDataWithBaseURL(
            AppPreferences.getBaseUrl(),
            AppUtils.buildMobileContentHtmlShell(),
            "text/html",
            "utf-8",
            AppPreferences.getBaseUrl()
        )

        val parentLayout = view.findViewById<LinearLayout>(R.id.alert_parent_layout)
        // The listeners keep this holder, not a position, and read adapterPosition only when
        // clicked, so they still act on the right row after rows move.
        parentLayout.setOnClickListener(AlertItemClickListener(adapter,this,0))
        dismissButton.setOnClickListener(AlertItemClickListener(adapter,this,1))
    }
}
