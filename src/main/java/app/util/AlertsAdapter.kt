/*
 * Binds a list of alerts into RecyclerView rows in one of two modes, fixed by kind. Kind 0 treats
 * each element as an Alert, inflates sf_alerts_item_layout and styles rows with AppPreferences.
 * Any other kind treats elements as AlertItem, inflates alerts_item_layout and styles rows with
 * AppSettings. onCreateViewHolder picks the holder class from kind and onBindViewHolder casts back
 * to that same class, so the list contents must match kind or binding throws ClassCastException.
 * Each row shows a recipient-based title, the message, either a dismiss button or a
 * displayed-until date, and the host of its link.
 */
package app.util

import alert.model.AlertItem
import alerts.Alert
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.bottomsheet.AlertsBottomSheet
import app.common.CommonUtils
import base.AppContext
import util.AppUtils
import app.core.session.ExceptionUtils
import app.core.state.AppPreferences
import app.crash.CrashReporter
import app.graphics.DrawableFactory
import app.imageload.TypedValueCallback
import settings.AppSettings
import app.util2.AlertItemViewHolder
import com.simpplr.cb.arcfield.R
import java.net.URI
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * kind is a val, so view creation and binding agree on the mode for the adapter's whole lifetime;
 * the star-projected list accepts either element type.
 */
class AlertsAdapter(val dialog: AlertsBottomSheet, val alerts: ArrayList<*>, val context: Context, val kind: Int) : RecyclerView.Adapter<o1_2>() {
    /** The alerts as the alert list holds them (kind 0); dismissing one removes it here. */
    @Suppress("UNCHECKED_CAST")
    val listOfAlerts: ArrayList<Alert> get() = alerts as ArrayList<Alert>

    /**
     * Both modes count the same backing list, so an empty list simply shows no rows.
     */
    override fun getItemCount(): Int {
        return when (this.kind) {
		    0 -> alerts.count()
		    else -> alerts.count()
        }
    }

    /**
     * The dismiss button, date, link and arrow get a visibility on both sides of each choice, so a
     * recycled holder does not carry those over from an earlier row.
     */
    override fun onBindViewHolder(holderBase: o1_2, position: Int) {
        // Stays empty unless parsing displayTo succeeds, so a failed parse still shows the
        // displayed-until text, only with a blank date.
        var displayedTime = ""
        when (this.kind) {
		    0 -> {
		        val alertViewHolder = holderBase as AlertViewHolder
		        (alerts[position] as Alert).let { alert ->
		            AppUtils.tintDrawableBlack90(R.drawable.arrow_right, context)
		            AppUtils.setBlackIconDimmed(R.drawable.url_placeholder, context)
		            // Recipient is matched ignoring case: everyone, all and segment share the
		            // organisation-wide title, site fills the site's name into a template,
		            // audience shows the audience name, and any other value leaves the title
		            // untouched.
		            if (alert.getRecipient().equals("everyone", ignoreCase = true) || alert.getRecipient().equals("all", ignoreCase = true) || alert.getRecipient().equals("segment", ignoreCase = true)) {
		                alertViewHolder.titleView.setText(context.getString(R.string.alert_all_organisation))
		            } else if (alert.getRecipient().equals("site", ignoreCase = true)) {
		                alertViewHolder.titleView.setText(context.getString(R.string.alert_site_members, alert.getSite().name))
		            } else if (alert.getRecipient().equals("audience", ignoreCase = true)) {
		                alertViewHolder.titleView.setText(alert.getAudience().name)
		            }
		            alertViewHolder.descriptionView.setText(alert.getMessage())
		            val dismissible = alert.getIsDismissible()
		            val displayedTimeView = alertViewHolder.displayedTimeView
		            val dismissButton = alertViewHolder.dismissButton
		            // A dismissible alert gets an outlined, rounded button in the brand color and
		            // hides the date; otherwise the button is hidden and the end date is shown.
		            if (dismissible) {
		                val circle = DrawableFactory.gradientDrawable(0)
		                circle.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColor())
		                val radius = AppUtils.densityScaleFloat(4.0f)
		                circle.setCornerRadius(radius.toFloat())
		                circle.shape = 0
		                dismissButton.setBackground(circle)
		                dismissButton.setTextColor(AppPreferences.getBrandColor())
		                dismissButton.visibility = View.VISIBLE
		                displayedTimeView.visibility = View.GONE
		            } else {
		                dismissButton.visibility = View.GONE
		                displayedTimeView.visibility = View.VISIBLE
		                val displayTo = alert.getDisplayTo()
		                try {
		                    // displayTo is read as year-month-day, a literal T, then
		                    // hour:minute:second, in the device's default time zone; any text
		                    // after the seconds is ignored by parse. A null or mismatched value
		                    // throws and is caught below.
		                    val date = Date(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", app.helpers.AppUtils.getLocaleFor(AppContext.applicationContext)).parse(displayTo).time)
		                    val calendar2 = Calendar.getInstance()
		                    calendar2.setTime(date)
		                    val calendar = Calendar.getInstance()
		                    calendar.add(Calendar.DAY_OF_MONTH, -1)
		                    if (calendar2.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
		                        // Output reads as abbreviated weekday, abbreviated month, day of
		                        // month and four-digit year, in the locale from getLocaleFor.
		                        displayedTime = SimpleDateFormat("EEE MMM d, yyyy", app.helpers.AppUtils.getLocaleFor(AppContext.applicationContext)).format(date)
		                    } else {
		                        displayedTime = SimpleDateFormat("EEE MMM d, yyyy", app.helpers.AppUtils.getLocaleFor(AppContext.applicationContext)).format(date)
		                    }
		                } catch (e: Exception) {
		                    e.printStackTrace()
		                    // The failure is printed and sent to CrashReporter, and binding
		                    // carries on with the empty date.
		                    CrashReporter.report(e)
		                }
		                displayedTimeView.text = context.getString(R.string.alert_displayed_until, displayedTime)
		            }
		            if (AppUtils.isValidText(alert.getUrl())) {
		                alertViewHolder.linkView.visibility = View.VISIBLE
		                alertViewHolder.rightArrowView.visibility = View.VISIBLE
		                val extractHost = extractHost(alert.getUrl())
		                alertViewHolder.linkView.text = extractHost
		                // Because let is inline, this returns from onBindViewHolder itself and
		                // skips the two lines below that hide the link and arrow.
		                return
		            }
		            alertViewHolder.linkView.visibility = View.GONE
		            alertViewHolder.rightArrowView.visibility = View.GONE
		        }
		    }
		    else -> {
		        // Mirrors kind 0 step for step. It differs only in reading AlertItem properties,
		        // using the AppSettings theme color, dpToPxFloat for the radius and isNonEmpty for
		        // the URL check, and logging parse failures through ExceptionUtils.
		        val alertViewHolder2 = holderBase as AlertItemViewHolder
		        (alerts[position] as AlertItem).let { notification ->
		            AppUtils.tintDrawableBlack90(R.drawable.arrow_right, context)
		            AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder, context)
		            if (notification.recipient.equals("everyone", ignoreCase = true) || notification.recipient.equals("all", ignoreCase = true) || notification.recipient.equals("segment", ignoreCase = true)) {
		                alertViewHolder2.titleView.setText(context.getString(R.string.alert_all_organisation))
		            } else if (notification.recipient.equals("site", ignoreCase = true)) {
		                alertViewHolder2.titleView.setText(context.getString(R.string.alert_site_members, notification.site.name))
		            } else if (notification.recipient.equals("audience", ignoreCase = true)) {
		                alertViewHolder2.titleView.setText(notification.audience.name)
		            }
		            alertViewHolder2.descriptionView.setText(notification.message)
		            val dismissible2 = notification.isDismissible
		            val displayedTimeView2 = alertViewHolder2.displayedTimeView
		            val dismissButton2 = alertViewHolder2.dismissButton
		            if (dismissible2) {
		                val circle2 = DrawableFactory.gradientDrawable(0)
		                circle2.setStroke(AppUtils.densityScaleInt(1.0f), AppSettings.getThemeColor())
		                val radius2 = AppUtils.dpToPxFloat(4.0f)
		                circle2.setCornerRadius(radius2.toFloat())
		                circle2.shape = 0
		                dismissButton2.setBackground(circle2)
		                dismissButton2.setTextColor(AppSettings.getThemeColor())
		                dismissButton2.visibility = View.VISIBLE
		                displayedTimeView2.visibility = View.GONE
		            } else {
		                dismissButton2.visibility = View.GONE
		                displayedTimeView2.visibility = View.VISIBLE
		                val displayTo2 = notification.displayTo
		                try {
		                    val date2 = Date(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", app.helpers.AppUtils.getLocaleFor(AppContext.applicationContext)).parse(displayTo2).time)
		                    val calendar3 = Calendar.getInstance()
		                    calendar3.setTime(date2)
		                    val calendar2 = Calendar.getInstance()
		                    calendar2.add(Calendar.DAY_OF_MONTH, -1)
		                    if (calendar3.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
		                        displayedTime = SimpleDateFormat("EEE MMM d, yyyy", app.helpers.AppUtils.getLocaleFor(AppContext.applicationContext)).format(date2)
		                    } else {
		                        displayedTime = SimpleDateFormat("EEE MMM d, yyyy", app.helpers.AppUtils.getLocaleFor(AppContext.applicationContext)).format(date2)
		                    }
		                } catch (e2: java.lang.Exception) {
		                    e2.printStackTrace()
		                    ExceptionUtils.logException(e2)
		                }
		                displayedTimeView2.text = context.getString(R.string.alert_displayed_until, displayedTime)
		            }
		            if (AppUtils.isNonEmpty(notification.url)) {
		                alertViewHolder2.linkView.visibility = View.VISIBLE
		                alertViewHolder2.rightArrowView.visibility = View.VISIBLE
		                val extractHost2 = extractHost(notification.url)
		                alertViewHolder2.linkView.text = extractHost2
		                // Returns from the whole method, as in kind 0, so the link stays visible.
		                return
		            }
		            alertViewHolder2.linkView.visibility = View.GONE
		            alertViewHolder2.rightArrowView.visibility = View.GONE
		        }
		    }
        }
    }

    /**
     * viewType is ignored; kind alone chooses the layout and the holder class, and each holder
     * receives this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): o1_2 {
        val inflate: View
        when (this.kind) {
		    0 -> {
		        inflate = LayoutInflater.from(parent.context).inflate(R.layout.sf_alerts_item_layout, parent, false)
		        return AlertViewHolder(this, inflate)
		    }
		    else -> {
		        inflate = LayoutInflater.from(parent.context).inflate(R.layout.alerts_item_layout, parent, false)
		        return AlertItemViewHolder(this, inflate)
		    }
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped; in the other order the backslash inserted
     * before each quote would itself be doubled, and the quote would end the string early. For
     * example, a'b becomes a\'b. evaluateJavascript returns the script result asynchronously to a
     * TypedValueCallback made with 9 for kind 0 and 13 otherwise.
     */
    fun handleClickedLink(webView: WebView, url: String) {
        // The link goes into a single-quoted JavaScript string literal
        val escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
        when (this.kind) {
		    0 -> {
		        webView.evaluateJavascript("window.simpplrConvertHrefToJson('" + escapedUrl + "', ' ', '" + CommonUtils.regexReplace("/\$", CommonUtils.regexReplace("(^https?://)", AppPreferences.getBaseUrl(), ""), "") + "');", TypedValueCallback(this, 9))
		    }
		    else -> {
		        // Same call, with the base URL taken from AppSettings.
		        webView.evaluateJavascript("window.simpplrConvertHrefToJson('" + escapedUrl + "', ' ', '" + CommonUtils.regexReplace("/\$", CommonUtils.regexReplace("(^https?://)", AppSettings.baseUrl(), ""), "") + "');", TypedValueCallback(this, 13))
		    }
        }
    }

    fun extractHost(url: String?): String? {
        var existingString = ""
        when (this.kind) {
		    0 -> {
		        try {
		            val uri = URI(url)
		            if (AppUtils.isValidText(uri.host)) {
		                val existingString2 = uri.host
		                existingString = if (existingString2.startsWith("www.")) existingString2.substring(4) else existingString2
		            }
		        } catch (e: java.lang.Exception) {
		            e.printStackTrace()
		        }
		        return existingString
		    }
		    else -> {
		        try {
		            val uri = URI(url)
		            if (AppUtils.isNonEmpty(uri.host)) {
		                val existingString3 = uri.host
		                existingString = if (existingString3.startsWith("www.")) existingString3.substring(4) else existingString3
		            }
		        } catch (e: java.lang.Exception) {
		            e.printStackTrace()
		        }
		        return existingString
		    }
        }
    }
}
