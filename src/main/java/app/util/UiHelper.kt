/*
 * Static helpers, callable from Java through @JvmStatic, for dialogs, tints, view state, toasts,
 * the soft keyboard and dp conversion. Most are stateless wrappers that act on the view or context
 * passed in. The tint helpers use BlendModeColorFilter from API 29 (Q) and PorterDuff filters
 * below it, both with SRC_ATOP. showModerationDialog reports the user's choice through
 * AlertButtonListener, and reportDialog ends in showSharedDialog.
 */
package app.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.common.CommonUtils
import app.core.state.AppPreferences
import app.profile.ui.DialogDismissClickListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.AlertHelper
import app.databinding2.SuccessDialogBinding as SfSocialCampaignSharedDialogBinding
import extensions.isNotNullOrEmpty
import app.ui.DrawableUtils

object UiHelper {


    /**
     * The positive button uses AlertButtonListener mode 0, so it calls action(false, null) as a
     * cancel; the negative "post anyway" button uses mode 1 and calls action(true, null).
     */
    @JvmStatic
    fun showModerationDialog(context: Context, list: List<String?>?, callBack: AlertHelper.AlertCallback) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setPositiveButton(
            context.getString(R.string.common_cancel),
            AlertButtonListener(callBack, 0)
        )
        builder.setNegativeButton(
            context.getString(R.string.feed_composed_post_alert_anyway_action),
            AlertButtonListener(callBack, 1)
        )
        val message: String = context.getString(R.string.content_moderation_reviewed_brief)
        var matchedList = ""
        // For a list of "spam" and "abuse", the joined text "spam, abuse" is inserted into the
        // content_moderation_contain string; a null or empty list leaves matchedList empty.
        if (list.isNotNullOrEmpty()) matchedList =
            context.getString(R.string.content_moderation_contain, list?.joinToString(", "))

        // The matched terms follow the brief message after a blank line; with no terms, only the
        // brief message is shown.
        builder.setMessage(
            if (matchedList.isNotEmpty()) CommonUtils.joinThree(
                message,
                "\n\n",
                matchedList
            ) else message
        )
        builder.setTitle(context.getString(R.string.content_moderation_detected))
        val dialog: AlertDialog = builder.create()
        // No cancel listener is set, so closing the dialog by back or outside tap never calls the
        // callback.
        dialog.setCancelable(true)
        dialog.show()
        // AlertDialog creates its buttons during show(), so the colours can only be set after the
        // call above.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.warning3))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor))
    }

    @JvmStatic
    fun setDrawableTint(drawable: Drawable?, color:Int){
        // SRC_ATOP paints the colour only over the drawable's opaque pixels and keeps its shape; a
        // null drawable is left alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) drawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        else drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @JvmStatic
    fun tintImageView(imageView: ImageView, color:Int){
        // The same API split as setDrawableTint, applied to the ImageView's own colour filter.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) imageView?.setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
        else imageView?.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    @JvmStatic
    fun disableView(v:View){
        v.isEnabled = false
    }

    @JvmStatic
    fun hideView(v:View){
        v.visibility = View.GONE
    }

    @JvmStatic
    fun makeInvisible(v:View){
        v.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun showView(v:View){
        v.visibility = View.VISIBLE
    }

    @JvmStatic
    fun tintProgressBar(progressBar:ProgressBar, color:Int){
        // One colour goes to the progress, background and indeterminate tints, so the bar looks
        // the same in both modes.
        val colorState = ColorStateList.valueOf(color)
        progressBar.progressTintList = colorState
        progressBar.backgroundTintList = colorState
        progressBar.indeterminateTintList = colorState
    }

    @JvmStatic
    fun showToast(message: String?, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(@StringRes messageRes: Int, context: Context) {
        // Resolves the string resource with the same context, then delegates to the String
        // overload.
        showToast(context.getString(messageRes), context)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the view's window, so the view must be attached for the keyboard to
        // close.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(text: AppCompatEditText) {
        val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, 0)
    }

    /** [dp] in px on this device's screen, rounded to the nearest px. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density)

    /**
     * Delegates to AppUtils so that callers of UiHelper share one network check.
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = AppUtils.isNetworkAvailable()

    /** Shows [message] in a snackbar anchored to [view]; [context] is the screen showing it. */
    @JvmStatic
    fun showSnackBarMessage(view: View, context: Context, message: String) {
        // The snackbar is placed from view alone; context plays no part in showing it.
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showSharedDialog(context: FragmentActivity, msg: String) {
        // A title-less dialog shows msg beside a brand-coloured check icon, and the left icon
        // closes it through DialogDismissClickListener.
        val dialog = Dialog(context)
        val binding: SfSocialCampaignSharedDialogBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sf_social_campaign_shared_dialog, null, false)
        AppUtils.tintDrawableSystemGrey1(R.drawable.close_all, context)
        binding.labelText.text = msg
        val bgDrawable = DrawableUtils.getDrawable(context, R.drawable.big_check)
        val brandColorInt: Int = AppPreferences.getBrandColorInt()
        // The same API split as setDrawableTint, with the brand colour from AppPreferences applied
        // to the big_check drawable used as iconRight's background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bgDrawable?.colorFilter = BlendModeColorFilter(brandColorInt, BlendMode.SRC_ATOP)
        } else {
            bgDrawable?.setColorFilter(brandColorInt, PorterDuff.Mode.SRC_ATOP)
        }
        binding.iconRight.background = bgDrawable
        val listener = DialogDismissClickListener(dialog, 2)
        binding.iconLeft.setOnClickListener(listener)
        // The window feature has to be requested before setContentView, which is why it comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Confirms a finished report (the result the report flow posts: code, moderation status, post
     * type) with the success dialog, while [fragment] is attached.
     */
    @JvmStatic
    fun reportDialog(result: Any?, fragment: androidx.fragment.app.Fragment) {
        // Returns without showing anything when the fragment has no activity or result is not a
        // Triple; the Triple's values are never read.
        val activity = fragment.activity ?: return
        if (result !is Triple<*, *, *>) return
        showSharedDialog(activity, activity.getString(R.string.report_content_success_message))
    }
}
