/*
 * Builds and shows three pop-ups: a confirmation dialog to expire or delete a social campaign, a
 * balloon of attachment choices beside a compose control, and a balloon of call, message, copy and
 * add-to-contact actions for one profile contact entry. Each method builds its view, then wires
 * click listeners. Most listeners receive this instance, the balloon and an integer code that
 * selects their branch. Then the method shows the pop-up. Both balloon methods use a
 * caller-supplied overlay view in the same order: a tap on it dismisses the balloon, it goes to a
 * dismiss listener, and it is made visible just before the balloon is shown.
 */
package app.util2

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.m_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.data2.SettingsStore
import app.home2.ViewUtils
import app.imageload.DismissClickListener
import app.imageload.PermissionClickListener
import app.imageload.SwitchClickListener
import app.net.AppPreferences
import app.people10.ClickDispatcher
import app.util.ConfirmClickListener as CampaignConfirmClickListener
import app.util.ConfirmClickListener
import app.util.ContactActionClickListener
import app.util.HtmlCompat
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.profile.ui.BalloonClickListener
import balloon.BalloonDismissListener
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.commons.utils.CallBackDialogUtil
import android.widget.EditText

class ActivityAttachmentActions

{
    // Declared lateinit, so it must be assigned before it is first read; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var callBackDialogUtil: CallBackDialogUtil

    // Asks the user to confirm expiring (isExpire true) or deleting (false) the campaign with
    // campaignId. The flag picks the title, the message and the confirm label. The confirm
    // listener receives the same flag and id, so it gets the same choice the dialog text
    // described.
    fun showCampaignDialog(
        activity: Activity,
        isExpire: Boolean,
        campaignId: String?
    ) {
        val alertDialogBuilder = m_2(activity)
        val confirmText: String
        if (isExpire) {
            alertDialogBuilder.m(activity.getString(R.string.action_expire_social_campaign_title))
            val messageText =
                activity.getString(R.string.action_expire_social_campaign_message)
            // The message string is parsed as HTML: on API 24 and above through
            // app.util.HtmlCompat, below that through the deprecated one-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                alertDialogBuilder.h(HtmlCompat.fromHtml(messageText))
            } else {
                @Suppress("DEPRECATION")
                alertDialogBuilder.h(Html.fromHtml(messageText))
            }
            // confirmText is a val with no initializer, so each branch must assign it exactly once
            // before it is used below.
            confirmText = activity.getString(R.string.action_expire)
        } else {
            alertDialogBuilder.m(activity.getString(R.string.action_delete_social_campaign_title))
            val messageText =
                activity.getString(R.string.action_delete_social_campaign_message)
            // Same HTML parsing split by API level as in the expire branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                alertDialogBuilder.h(HtmlCompat.fromHtml(messageText))
            } else {
                @Suppress("DEPRECATION")
                alertDialogBuilder.h(Html.fromHtml(messageText))
            }
            confirmText = activity.getString(R.string.action_delete)
        }
        alertDialogBuilder.g(false)
        // The confirm button's listener receives the campaign id and isExpire, and the null first
        // argument and code 1 are passed as they stand.
        alertDialogBuilder.l(
            confirmText,
            ConfirmClickListener(
                null,
                campaignId,
                isExpire,
                activity,
                1
            )
        )
        alertDialogBuilder.j(
            activity.resources.getString(R.string.common_cancel),
            DismissClickListener(18)
        )
        val dialog = alertDialogBuilder.c()
        dialog.show()
        // Once the dialog is showing, the confirm button is tinted red and the cancel button the
        // app's blue.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.RED)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
            activity.getColor(
                R.color.bluecolor
            )
        )
    }


    // Shows the attachment menu as a balloon to the right of anchorView. Which rows appear depends
    // on isFromSocialCreate, isChannelId, the file upload setting and the user's admin roles. Each
    // row's listener receives the same balloon.
    fun showAttachmentDialog(
        activity: FragmentActivity,
        editText: EditText?,
        lifecycleOwner: LifecycleOwner,
        anchorView: ImageView,
        transparentView: View,
        isChannelId: Boolean?,
        isFromSocialCreate: Boolean
    ) {
        val balloonBuilder = BalloonBuilder(activity)
        balloonBuilder.setLayoutRes(R.layout.feed_attachement_dialog)
        balloonBuilder.setArrowOrientation(ArrowOrientation.LEFT)
        // The arrow points left at 0.75 along the balloon's edge. The balloon closes on outside
        // touches and is bound to lifecycleOwner.
        balloonBuilder.setArrowPosition(0.75f)
        balloonBuilder.setCornerRadius(2.0f)
        balloonBuilder.setBackgroundColor(ContextCompat.getColor(
            activity,
            R.color.white_20
        ))
        balloonBuilder.setDismissWhenTouchOutside(true)
        balloonBuilder.setLifecycleOwner(lifecycleOwner)
        val balloon = balloonBuilder.build()
        // A tap on the overlay dismisses this balloon, as an outside touch would.
        transparentView.setOnClickListener(
            View.OnClickListener { balloon.dismiss() }
        )
        val imagePicker = balloon.getContentView().findViewById<TextView>(R.id.takepictureid)
        if (isFromSocialCreate) {
            imagePicker.text = activity.getString(R.string.common_attached_from_camera)
        } else {
            imagePicker.text = activity.getString(R.string.common_attached_from_camera)
        }
        // Code 0 selects the listener branch that asks for permission 11. The video row below uses
        // code 1, which asks for permission 12.
        imagePicker.setOnClickListener(
            AttachmentOptionClickListener(
                editText,
                activity,
                this,
                balloon,
                0
            )
        )
        // The video row starts visible only in the social-create flow. The upload checks below run
        // after this and can hide it again.
        val videoPicker = balloon.getContentView().findViewById<TextView>(R.id.takeVideo)
        if (isFromSocialCreate) {
            videoPicker.visibility = View.VISIBLE
        } else {
            videoPicker.visibility = View.GONE
        }
        videoPicker.setOnClickListener(
            AttachmentOptionClickListener(
                editText,
                activity,
                this,
                balloon,
                1
            )
        )
        val attachPicker =
            balloon.getContentView().findViewById<TextView>(R.id.selectphotosid)
        // Upload limits apply only outside a channel (isChannelId null or false), and only to
        // users who are neither app manager nor sys admin. "none" hides the camera, photos and
        // video rows; "images" hides only video. Example: with "images", an ordinary user and
        // isFromSocialCreate true, video is first shown, then hidden here. Camera, photos and
        // files stay. The file row is never hidden by this block.
        if (isChannelId == null || !isChannelId) {
            if (SettingsStore.getFileUploadAllowed() == "none"
                && !AppPreferences.isAppManager() && !AppPreferences.isSysAdmin()
            ) {
                imagePicker.visibility = View.GONE
                attachPicker.visibility = View.GONE
                videoPicker.visibility = View.GONE
            } else if (SettingsStore.getFileUploadAllowed() == "images"
                && !AppPreferences.isAppManager() && !AppPreferences.isSysAdmin()
            ) {
                videoPicker.visibility = View.GONE
            }
        }
        if (isFromSocialCreate) {
            attachPicker.text = activity.getString(R.string.feed_compose_attach_photo_video_from_photos)
        } else {
            attachPicker.text = activity.getString(R.string.feed_composed_attach_from_photos)
        }
        // The photos row passes isFromSocialCreate to PermissionClickListener, together with this
        // instance, the balloon and code 2.
        attachPicker.setOnClickListener(
            PermissionClickListener(
                isFromSocialCreate,
                activity,
                this,
                balloon,
                2
            )
        )
        val filePicker =
            balloon.getContentView().findViewById<TextView>(R.id.attachfileid)
        // The file row stays visible in every case above and is wired through ClickDispatcher with
        // code 13.
        filePicker.setOnClickListener(
            ClickDispatcher(
                13,
                this,
                balloon
            )
        )
        // The dismiss listener receives the overlay with code 5. The overlay is made visible only
        // after this is set, right before the balloon is shown.
        balloon.setOnBalloonDismissListener(
            BalloonDismissListener(
                transparentView,
                5
            )
        )
        transparentView.setVisibility(View.VISIBLE)

        // Placed to the right of anchorView, matching the left-pointing arrow.
        balloon.showAlignRight(anchorView)
    }

    // Shows a balloon below anchorView with actions for one contact value. The exact title string
    // chooses the heading, the main action label and which extra rows remain. The copy row is
    // wired for every title.
    fun showContactDialog(
        context: FragmentActivity,
        title: String?,
        value: String,
        lifecycleOwner: ProfileFragmentNew,
        anchorView: View,
        transparentLayout: View?
    ) {
        val balloonBuilder = BalloonBuilder(context)
        balloonBuilder.setLayoutRes(R.layout.profile_call_skype_zoom_actions_layout)
        balloonBuilder.setArrowOrientation(ArrowOrientation.TOP)
        balloonBuilder.setArrowPosition(0.5F)
        balloonBuilder.setCornerRadius(4.0f)
        balloonBuilder.setBackgroundColor(ContextCompat.getColor(
            context,
            R.color.white_20
        ))
        balloonBuilder.setDismissWhenTouchOutside(true)
        balloonBuilder.setLifecycleOwner(lifecycleOwner)
        val balloon = balloonBuilder.build()
        transparentLayout?.setOnClickListener(
            View.OnClickListener { balloon.dismiss() }
        )
        // The cast throws if the lookup returns null or a view that is not a TextView, so these
        // ids must exist in the layout with these types.
        val titleView = ViewUtils.findBalloonView(
            balloon,
            R.id.type,
            "null cannot be cast to non-null type android.widget.TextView"
        ) as TextView
        val valueView = ViewUtils
            .findBalloonView(
                balloon,
                R.id.value,
                "null cannot be cast to non-null type android.widget.TextView"
            ) as TextView
        val actionView = ViewUtils
            .findBalloonView(
                balloon,
                R.id.clickAction,
                "null cannot be cast to non-null type android.widget.TextView"
            ) as TextView
        // The main action, add-to-contact, send and copy labels are tinted before the title
        // switch, so the color holds for every title.
        actionView.setTextColor(context.getColor(R.color.bluecolor))
        val sendActionLayout =
            balloon.getContentView().findViewById<LinearLayout>(R.id.sendActionLayout)
        val addToContactLayout =
            ViewUtils.findBalloonView(
                balloon,
                R.id.addtoContactLayout,
                "null cannot be cast to non-null type android.widget.LinearLayout"
            ) as LinearLayout
        (ViewUtils.findBalloonView(
            balloon,
            R.id.addToContactAction,
            "null cannot be cast to non-null type android.widget.TextView"
        ) as TextView)
            .setTextColor(context.getColor(R.color.bluecolor))
        val sendAction = balloon.getContentView().findViewById<TextView>(R.id.sendAction)
        sendAction.setTextColor(context.getColor(R.color.bluecolor))
        val copyAction = balloon.getContentView().findViewById<TextView>(R.id.copyAction)
        copyAction.setTextColor(context.getColor(R.color.bluecolor))
        // Copy is wired before the title switch, so it works even when the title matches no
        // branch.
        copyAction.setOnClickListener(
            SwitchClickListener(
                6,
                this,
                context,
                value,
                balloon
            )
        )
        // Only these five exact, case-sensitive strings match. Any other title, including null,
        // leaves the layout's own texts in place and the call, add and send rows visible but
        // without listeners.
        when (title) {
            "Mobile" -> {
                // Mobile and Landline show the raw title and keep the add-to-contact and send
                // rows. Each action gets its own code (Mobile 10 to 12, Landline 13 to 15). The
                // send rows use the constructor form that takes context first.
                titleView.text = title
                valueView.text = value
                actionView.setOnClickListener(
                    ContactActionClickListener(value, context, balloon, 10)
                )
                actionView.text = context.getString(R.string.profile_call_mobile)
                addToContactLayout.setOnClickListener(
                    ContactActionClickListener(value, context, balloon, 11)
                )
                sendActionLayout.setOnClickListener(
                    ContactActionClickListener(context, value, balloon, 12)
                )
            }
            "Landline" -> {
                titleView.text = title
                valueView.text = value
                actionView.setOnClickListener(
                    ContactActionClickListener(value, context, balloon, 13)
                )
                actionView.text = context.getString(R.string.profile_call_phone)
                addToContactLayout.setOnClickListener(
                    ContactActionClickListener(
                        value,
                        context,
                        balloon,
                        14
                    )
                )
                sendActionLayout.setOnClickListener(
                    ContactActionClickListener(
                        context,
                        value,
                        balloon,
                        15
                    )
                )
            }
            "Zoom" -> {
                // Zoom, Email and Skype hide the send and add-to-contact rows, leaving only the
                // main action and copy. Zoom and Skype replace the raw title with a localized
                // label.
                titleView.text = context.getString(R.string.profile_zoom_personal_meeting_id)
                valueView.text = value
                sendActionLayout.visibility = View.GONE
                actionView.setOnClickListener(
                    ContactActionClickListener(value, context, balloon, 17)
                )
                addToContactLayout.visibility = View.GONE
                actionView.text = context.getString(R.string.profile_call_zoom)
            }
            "Email" -> {
                titleView.text = title
                valueView.text = value
                sendActionLayout.visibility = View.GONE
                actionView.setOnClickListener(
                    ContactActionClickListener(
                        value,
                        context,
                        balloon,
                        16
                    )
                )
                addToContactLayout.visibility = View.GONE
                actionView.text = context.getString(R.string.profile_email)
            }
            "Skype" -> {
                titleView.text = context.getString(R.string.profile_skype_id)
                valueView.text = value
                sendActionLayout.visibility = View.GONE
                // Skype's main action uses the context-first constructor form, with code 9.
                actionView.setOnClickListener(
                    ContactActionClickListener(
                        context,
                        value,
                        balloon,
                        9
                    )
                )
                addToContactLayout.visibility = View.GONE
                actionView.text = context.getString(R.string.profile_call_skype)
            }
        }
        // transparentLayout may be null. It is passed to the dismiss listener as is, and the safe
        // calls here skip the overlay when it is absent.
        balloon.setOnBalloonDismissListener(
            BalloonDismissListener(
                transparentLayout,
                6
            )
        )
        transparentLayout?.visibility = View.VISIBLE
        // Placed below anchorView, matching the top arrow centered at 0.5.
        balloon.showAlignBottom(anchorView)
    }


}
