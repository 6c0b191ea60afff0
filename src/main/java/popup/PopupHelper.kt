package popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.album.listener.ContentClickListener
import app.imageload.AttachmentOptionClickListener
import app.imageload.PermissionClickListener
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import balloon.BalloonDismissListener
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.simpplr.cb.arcfield.R

/** The attachment options popup of the content detail screens. */
object PopupHelper {

    /**
     * Shows the attachment options (camera, video, photos, file) in a balloon at [anchor], with
     * [overlay] shown under it until the balloon closes. Each option closes the balloon and reports
     * its code to [callback]: 11 camera, 12 video, 13 photos and videos (video enabled) or 15
     * photos, 14 file. The video option is offered only when [isVideoEnabled] (native video, or
     * social create). Unless one of the two exemptions holds (admin and manager rights, or the
     * page's content rights), the org's upload rule [allowFileUpload] hides the media options
     * ("none") or the video option ("images"); the file option always stays.
     */
    @JvmStatic
    fun showOptionsPopup(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        anchor: View,
        overlay: View,
        isVideoEnabled: Boolean,
        callback: IAttachmentDialogCallback,
        isSystemAdmin: Boolean,
        isAppManager: Boolean,
        allowFileUpload: String?,
        arrowOrientation: ArrowOrientation
    ) {
        val balloon = BalloonBuilder(context)
            .setLayoutRes(R.layout.feed_attachement_dialog)
            .setArrowOrientation(arrowOrientation)
            .setArrowPosition(0.5f)
            .setCornerRadius(2.0f)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.white_20))
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()
        overlay.setOnClickListener { balloon.dismiss() }

        val content = balloon.getContentView()
        val cameraOption = content.findViewById<TextView>(R.id.takepictureid)
        val videoOption = content.findViewById<TextView>(R.id.takeVideo)
        val photosOption = content.findViewById<TextView>(R.id.selectphotosid)
        val fileOption = content.findViewById<TextView>(R.id.attachfileid)

        cameraOption.setOnClickListener(AttachmentOptionClickListener(balloon, callback, 0))
        videoOption.setOnClickListener(AttachmentOptionClickListener(balloon, callback, 1))
        videoOption.visibility = if (isVideoEnabled) View.VISIBLE else View.GONE
        photosOption.setOnClickListener(PermissionClickListener(balloon, isVideoEnabled, callback))
        photosOption.text = context.getString(
            if (isVideoEnabled) R.string.feed_compose_attach_photo_video_from_photos
            else R.string.feed_composed_attach_from_photos
        )
        fileOption.setOnClickListener(ContentClickListener(2, balloon, callback))

        if (!isSystemAdmin && !isAppManager) {
            if (allowFileUpload == "none") {
                cameraOption.visibility = View.GONE
                photosOption.visibility = View.GONE
                videoOption.visibility = View.GONE
            } else if (allowFileUpload == "images") {
                videoOption.visibility = View.GONE
            }
        }

        balloon.setOnBalloonDismissListener(BalloonDismissListener(overlay, 5))
        overlay.visibility = View.VISIBLE
        when (arrowOrientation) {
            ArrowOrientation.TOP -> balloon.showAlignBottom(anchor)
            ArrowOrientation.BOTTOM -> balloon.showAlignTop(anchor)
            ArrowOrientation.LEFT -> balloon.showAlignRight(anchor)
            else -> balloon.showAlignLeft(anchor)
        }
    }
}
