package app.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.clicks2.ClickActionListener
import app.core.state.AppPreferences
import app.imageload.DismissClickListener
import app.imageload.PermissionClickListener
import app.imageload.SwitchClickListener
import app.profile.ui.BalloonClickListener
import balloon.BalloonDismissListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.utils.`DialogUtil$CallBackDialogUtil` as CallBackDialogUtil
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import io.AnalyticsTracker

/**
 * Shows the campaign expire/delete confirmation dialog and the anchored balloons for a profile
 * contact entry and for the feed composer's attachment menu.
 */
class AdapterHolder {

    lateinit var callBackDialogUtil: CallBackDialogUtil

    companion object {
        /**
         * When expire is true the expire wording is used, otherwise the delete wording. campaignId
         * and expire are both handed to the positive-button handler.
         */
        fun showExpireOrDeleteCampaignDialog(activity: Activity, expire: Boolean, campaignId: String) {
            var buttonText = ""
            var message: Spanned
            val builder = AlertDialog.Builder(activity)
            if (expire) {
                builder.setTitle(activity.getString(R.string.action_expire_social_campaign_title))
                // Html.fromHtml(String) is deprecated from API 24 (N), so the flagged overload is
                // used there and the single-argument one on older devices.
                message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(activity.getString(R.string.action_expire_social_campaign_message), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(activity.getString(R.string.action_expire_social_campaign_message))
                }

                buttonText = activity.getString(R.string.action_expire)
            } else {
                builder.setTitle(activity.getString(R.string.action_delete_social_campaign_title))
                message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(activity.getString(R.string.action_delete_social_campaign_message), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(activity.getString(R.string.action_delete_social_campaign_message))
                }
                buttonText = activity.getString(R.string.action_delete)
            }
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton("" + buttonText, ConfirmClickListener(campaignId, expire, activity, 0))
            builder.setNegativeButton("" + activity.getResources().getString(R.string.common_cancel), DismissClickListener(12))
            val actualDialog = builder.create()
            // AlertDialog.getButton returns null until the dialog has been shown, so the button
            // colours can only be set after show().
            actualDialog.show()
            actualDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED)
            actualDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor))
        }
    }

    /**
     * contactType chooses the labels and handlers. A null or unmatched type sets no text and no
     * handlers on the type rows, leaves every row visible, and only copy is wired.
     */
    fun showContactActionsBalloon(
        context: FragmentActivity,
        contactType: String?,
        value: String,
        lifecycleOwner: ProfileFragmentNew,
        anchorView: View,
        popUpView: View?
    ) {
        val balloonBuilder = BalloonBuilder(context)
        balloonBuilder.layoutRes = R.layout.sf_profile_call_skype_zoom_actions_layout
        balloonBuilder.arrowOrientation = ArrowOrientation.TOP
        balloonBuilder.arrowAlpha = 0.5f
        balloonBuilder.setArrowSize(4f)
        balloonBuilder.backgroundColor = ContextCompat.getColor(context, R.color.white_20)
        balloonBuilder.dismissWhenTouchOutside = true
        balloonBuilder.lifecycleOwner = lifecycleOwner
        val balloon = balloonBuilder.build()

        // popUpView is optional. When present, a tap on it goes to BalloonClickListener with this
        // balloon.
        popUpView?.setOnClickListener(BalloonClickListener(balloon, 7))

        val typeValue = balloon.getContentView().findViewById<View>(R.id.type) as TextView
        val valueValue = balloon.getContentView().findViewById<View>(R.id.value) as TextView
        val clickAction = balloon.getContentView().findViewById<View>(R.id.clickAction) as TextView
        clickAction.setTextColor(context.getColor(R.color.bluecolor))

        val sendActionLayout = balloon.getContentView().findViewById<View>(R.id.sendActionLayout) as LinearLayout
        val addToContactLayout = balloon.getContentView().findViewById<View>(R.id.addtoContactLayout) as LinearLayout
        val addToContactAction = balloon.getContentView().findViewById<View>(R.id.addToContactAction) as TextView
        addToContactAction.setTextColor(context.getColor(R.color.bluecolor))

        val sendAction = balloon.getContentView().findViewById<View>(R.id.sendAction) as TextView
        sendAction.setTextColor(context.getColor(R.color.bluecolor))
        val copyAction = balloon.getContentView().findViewById<View>(R.id.copyAction) as TextView
        copyAction.setTextColor(context.getColor(R.color.bluecolor))
        // Copy is wired before the type switch, so it applies to every contact type, including
        // unmatched ones.
        copyAction.setOnClickListener(SwitchClickListener(4, this, context, value, balloon))

        when (contactType) {
            "Mobile" -> {
                typeValue.text = contactType
                valueValue.text = value
                // Each handler gets a distinct trailing code. The constructors take (value,
                // context) or (context, value), so keep each code paired with the argument order
                // it has here.
                clickAction.setOnClickListener(ContactActionClickListener(value, context, balloon, 1))
                clickAction.text = context.getString(R.string.profile_call_mobile)
                addToContactLayout.setOnClickListener(ContactActionClickListener(value, context, balloon, 2))
                sendActionLayout.setOnClickListener(ContactActionClickListener(context, value, balloon, 3))
            }
            "Landline" -> {
                typeValue.text = contactType
                valueValue.text = value
                clickAction.setOnClickListener(ContactActionClickListener(value, context, balloon, 4))
                clickAction.text = context.getString(R.string.profile_call_phone)
                addToContactLayout.setOnClickListener(ContactActionClickListener(value, context, balloon, 5))
                sendActionLayout.setOnClickListener(ContactActionClickListener(context, value, balloon, 6))
            }
            "Zoom" -> {
                typeValue.text = context.getString(R.string.profile_zoom_personal_meeting_id)
                valueValue.text = value
                // Zoom, Skype and Email offer only the primary action, so the send row and
                // add-to-contact row are hidden.
                sendActionLayout.visibility = View.GONE
                clickAction.setOnClickListener(ContactActionClickListener(value, context, balloon, 8))
                addToContactLayout.visibility = View.GONE
                clickAction.text = context.getString(R.string.profile_call_zoom)
            }
            "Skype" -> {
                typeValue.text = context.getString(R.string.profile_skype_id)
                valueValue.text = value
                sendActionLayout.visibility = View.GONE
                clickAction.setOnClickListener(ContactActionClickListener(context, value, balloon, 0))
                addToContactLayout.visibility = View.GONE
                clickAction.text = context.getString(R.string.profile_call_skype)
            }
            "Email" -> {
                typeValue.text = contactType
                valueValue.text = value
                sendActionLayout.visibility = View.GONE
                clickAction.setOnClickListener(ContactActionClickListener(value, context, balloon, 7))
                addToContactLayout.visibility = View.GONE
                clickAction.text = context.getString(R.string.profile_email)
            }
        }
        // popUpView, which may be null, is passed to the dismiss listener. It is the same view
        // made visible just below.
        balloon.setOnBalloonDismissListener(BalloonDismissListener(popUpView, 3))

        // The overlay is shown only once every row is configured, immediately before the balloon
        // is displayed at anchorView.
        popUpView?.visibility = View.VISIBLE
        balloon.showAlignBottom(anchorView);
    }

    /**
     * A null isRestricted is treated like false. fileUploadAllowed drives the video row and the
     * photo-picker label, and isFileUploadsAllowed drives only the attach-file row.
     */
    fun showAttachmentBalloon(activity: FragmentActivity,
                              text: PostMentionTopicEditText?,
                              lifecycleOwner: LifecycleOwner,
                              anchorView: ImageView,
                              transparentView: View, isRestricted: Boolean?,
                              fileUploadAllowed: Boolean,
                              isFileUploadsAllowed: Boolean) {
        val balloonBuilder = BalloonBuilder(activity)
        balloonBuilder.layoutRes = R.layout.sf_feed_attachement_dialog
        balloonBuilder.arrowOrientation = ArrowOrientation.LEFT
        balloonBuilder.arrowAlpha = 0.75F
        balloonBuilder.setArrowSize(2.0F)
        balloonBuilder.backgroundColor = ContextCompat.getColor(activity, R.color.white_20)
        balloonBuilder.dismissWhenTouchOutside = true
        balloonBuilder.lifecycleOwner = lifecycleOwner
        val builderBalloon = balloonBuilder.build()

        transparentView.setOnClickListener(BalloonClickListener(builderBalloon, 6))

        val takePhotoAction = builderBalloon.getContentView().findViewById<View>(R.id.takepictureid) as TextView
        if (fileUploadAllowed) {
            takePhotoAction.setText(activity.getString(R.string.common_attached_from_camera))
        } else {
            takePhotoAction.setText(activity.getString(R.string.common_attached_from_camera))
        }

        takePhotoAction.setOnClickListener(AttachmentActionClickListener(text, activity, this, builderBalloon, 0))

        val takeVideoAction = builderBalloon.getContentView().findViewById<View>(R.id.takeVideo) as TextView
        // This sets the first visibility of the video row. The policy check below can hide it
        // again but never shows it.
        if (fileUploadAllowed) {
            takeVideoAction.visibility = View.VISIBLE
        } else
            takeVideoAction.visibility = View.GONE
        takeVideoAction.setOnClickListener(AttachmentActionClickListener(text, activity, this, builderBalloon, 1))

        val selectPhotosAction = builderBalloon.getContentView().findViewById<View>(R.id.selectphotosid) as TextView
        // Limit the attachment options to the allowed upload type unless the user is an app manager or system admin
        if (isRestricted == null || !isRestricted) {
            // The policy string is compared ignoring case. For example, "Images" for a regular
            // user hides video even when fileUploadAllowed is true. Any value other than none or
            // images leaves the rows as set above.
            if (AnalyticsTracker.getInstance().getFileUploadAllowed().equals("none", ignoreCase = true) && !AppPreferences.isAppManager() && !AppPreferences.isSysAdmin()) {
                takePhotoAction.visibility = View.GONE
                selectPhotosAction.visibility = View.GONE
                takeVideoAction.visibility = View.GONE
            } else if (AnalyticsTracker.getInstance().getFileUploadAllowed().equals("images", ignoreCase = true) && !AppPreferences.isAppManager() && !AppPreferences.isSysAdmin()) {
                takeVideoAction.visibility = View.GONE
            }
        }

        if (fileUploadAllowed) {
            selectPhotosAction.setText(activity.getString(R.string.feed_compose_attach_photo_video_from_photos))
        } else {
            selectPhotosAction.setText(activity.getString(R.string.feed_composed_attach_from_photos))
        }

        // The picker handler gets the same fileUploadAllowed flag that chose its label.
        selectPhotosAction.setOnClickListener(PermissionClickListener(fileUploadAllowed, activity, this, builderBalloon, 1))

        val attachFileAction = builderBalloon.getContentView().findViewById<View>(R.id.attachfileid) as TextView
        // The attach-file row is governed only by isFileUploadsAllowed, independent of the upload
        // policy above.
        if (!isFileUploadsAllowed) {
            attachFileAction.hide()
        }
        attachFileAction.setOnClickListener(ClickActionListener(14, this, builderBalloon))

        builderBalloon.g(BalloonDismissListener(transparentView, 2))

        transparentView.visibility = View.VISIBLE
        builderBalloon.k(anchorView);
    }
}
