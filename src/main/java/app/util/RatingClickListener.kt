/*
 * Handles taps on the two rating choices; which constructor is used, by argument order, fixes
 * kind. Kind 0 closes the bottom sheet, opens a written-feedback dialog and records a not rated
 * event. Any other kind records rated, shows a dialog built from the rate_review strings, then
 * closes the sheet. The sheet and the activity are nullable but force-unwrapped, so each must be
 * non-null when a click arrives.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.m_2
import androidx.appcompat.app.p0
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import app.bottomsheet.AlertsBottomSheet
import app.core.state.AppPreferences
import app.crash.CrashReporter
import app.util.ErrorReporter as RatingPrompt
import com.simpplr.cb.arcfield.R

class RatingClickListener private constructor(val ratingPrompt: RatingPrompt, val dialog: AlertsBottomSheet?, val context: FragmentActivity?, val kind: Int) : View.OnClickListener {
    constructor(ratingPrompt: RatingPrompt, dialog: AlertsBottomSheet?, context: FragmentActivity?) : this(ratingPrompt, dialog, context, 0) {
    }

    constructor(ratingPrompt: RatingPrompt, context: FragmentActivity?, dialog: AlertsBottomSheet?) : this(ratingPrompt, dialog, context, 1) {
    }

    override fun onClick(view: View?) {
        when (this.kind) {
		    0 -> {
		        dialog!!.dismiss()
		        // This local dialog shadows the bottom-sheet property, so every later dialog
		        // reference in this branch means the new Dialog.
		        val dialog = Dialog(context!!)
		        if (dialog.getWindow() != null) {
		            dialog.getWindow()!!.setSoftInputMode(5)
		        }
		        val inflate = LayoutInflater.from(context).inflate(R.layout.sf_rate_negative, null as ViewGroup?)
		        val relativeLayout = inflate.findViewById<View>(R.id.parent_layout_campaign_message) as RelativeLayout
		        val textView = inflate.findViewById<View>(R.id.shareRatingButton) as TextView
		        val textView2 = inflate.findViewById<View>(R.id.no_thanks_button) as TextView
		        val layoutParams = relativeLayout.getLayoutParams()
		        textView2.setTextColor(context.getColor(R.color.bluecolor))
		        // The cast to Activity always holds, since context is a FragmentActivity.
		        KeyboardVisibilityListener.register((context as Activity?)!!, RatingPrompt(this.ratingPrompt, context, layoutParams, relativeLayout))
		        val editText = inflate.findViewById<View>(R.id.inputUserReview) as EditText
		        textView2.setOnClickListener(ClearTextDialogListener(editText, dialog, 0))
		        editText.requestFocus()
		        // requestWindowFeature has to run before setContentView below, because a window
		        // feature cannot be requested once content has been added.
		        dialog.requestWindowFeature(1)
		        AppUtils.tintDrawableSystemGrey1(R.drawable.close_all, context)
		        (inflate.findViewById<View>(R.id.clearsearch) as ImageButton).setOnClickListener(ClearTextDialogListener(editText, dialog, 1))
		        textView.setOnClickListener(p0(this.ratingPrompt, editText, dialog, context, 1))
		        val gradientDrawable = GradientDrawable()
		        gradientDrawable.setGradientType(0)
		        val dpToPx = AppUtils.densityScaleInt(4.0f)
		        gradientDrawable.setStroke(AppUtils.densityScaleInt(1.0f), AppPreferences.getBrandColor())
		        val dpToPxFloat = dpToPx.toFloat()
		        // The eight values are an x and a y radius for each of the four corners, all
		        // equal, so every corner is rounded the same.
		        gradientDrawable.setCornerRadii(floatArrayOf(dpToPxFloat, dpToPxFloat, dpToPxFloat, dpToPxFloat, dpToPxFloat, dpToPxFloat, dpToPxFloat, dpToPxFloat))
		        gradientDrawable.setShape(0)
		        gradientDrawable.setColor(AppPreferences.getBrandColor())
		        textView.setBackground(gradientDrawable)
		        textView.setTextColor(-1)
		        dialog.setContentView(inflate)
		        dialog.show()
		        val window = dialog.getWindow()
		        val attributes = window!!.getAttributes()
		        attributes.width = -1
		        attributes.height = -2
		        window.setAttributes(attributes)
		        AnalyticsTracker.getInstance().trackEvent("not rated")
		    }
		    else -> {
		        try {
		            AnalyticsTracker.getInstance().trackEvent("rated")
		            val builder = m_2(context!!)
		            builder.g(false)
		            // The message is the rate_review_playstore_message template with the app_name
		            // string filled in.
		            builder.h(context.getString(R.string.rate_review_playstore_message, context.getString(R.string.app_name)))
		            builder.i(RateAppDialogListener(this, 1))
		            builder.k(R.string.rate_review_rate_now, RateAppDialogListener(this, 0))
		            val dialog = builder.c()
		            dialog.show()
		            dialog.getButton(-1).setTextColor(context.getColor(R.color.bluecolor))
		            dialog.getButton(-2).setTextColor(context.getColor(R.color.black))
		        } catch (e2: java.lang.Exception) {
		            CrashReporter.report(e2)
		            e2.printStackTrace()
		        }
		        dialog!!.dismiss()
		    }
        }
    }
}
