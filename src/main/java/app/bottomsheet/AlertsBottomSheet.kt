package app.bottomsheet

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblalin.aurora.commons.notification.INotificationPopupCallback

/**
 * The app's bottom sheet dialog: option lists, confirmations and the notification permission
 * prompt. [Y] is the sheet's behaviour, [w0] the sheet view once content is set, [A0] the insets
 * helper attached by the window-insets listener.
 */
open class AlertsBottomSheet @JvmOverloads constructor(context: Context, theme: Int = 0) :
    BottomSheetDialog(context, theme) {

    @JvmField
    val Y: BottomSheetBehavior<FrameLayout> = behavior

    @JvmField
    var w0: FrameLayout? = null

    @JvmField
    var A0: InsetsHelper? = null

    /**
     * The notification permission prompt: the sheet is drawn on [background], its buttons in
     * [brandColor], and each choice is reported to [callback] before the sheet closes.
     */
    constructor(activity: Activity, callback: INotificationPopupCallback, background: Drawable, brandColor: Int) :
        this(activity) {
        val allow = Button(activity).apply {
            text = activity.getString(android.R.string.ok)
            setTextColor(brandColor)
            setOnClickListener { callback.onAllowNotification(false); dismiss() }
        }
        val later = Button(activity).apply {
            text = activity.getString(android.R.string.cancel)
            setTextColor(brandColor)
            setOnClickListener { callback.onClickAskMeLater(); dismiss() }
        }
        val never = Button(activity).apply {
            text = activity.getString(android.R.string.no)
            setTextColor(brandColor)
            setOnClickListener { callback.onClickDoNotAskNotification(); dismiss() }
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            this.background = background
            addView(allow)
            addView(later)
            addView(never)
        }
        setContentView(content)
        setOnDismissListener { callback.onDismissOfBottomSheet() }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        w0 = findViewById(com.google.android.material.R.id.design_bottom_sheet)
    }

    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
        w0 = findViewById(com.google.android.material.R.id.design_bottom_sheet)
    }
}
