/*
 * Binds a recognition award icon into an ImageView in one of two ways, chosen by the nullable
 * isImage flag. When the flag is null or true, awardIcon is a key naming a bundled drawable, which
 * is shown centered over a brand-tinted white circle with dp_8 padding on every side. Otherwise
 * awardIcon is passed as an image source to ViewUtils.setImageWithPlaceholder, with a generic
 * recognition drawable as the fallback. The two public methods differ only in where the tint
 * colour and the Picasso instance come from.
 */
package app.image2

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.core.session.CoreUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import utils.DateConverter

object AwardIconBinder {

    @JvmField
    val DEFAULT = ViewUtils(0, 0)

    @JvmStatic
    fun bindAwardIcon(img: ImageView, awardIcon: String, isImage: Boolean?) {
        // A null flag takes the same branch as true, so callers that cannot tell the icon type get
        // the bundled-icon path.
        if (isImage == null || isImage == true) {
            val bg = ContextCompat.getDrawable(img.context, R.drawable.circle_white)
            bg?.setTint(CoreUtils.getBrandColor())
            img.background = bg
            img.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val padding = (img.context?.resources?.getDimension(R.dimen.dp_8) ?: 0f).toInt()
            img.setPadding(padding, padding, padding, padding)
            // An unrecognised key matches no case, so no image is set and the view keeps whatever
            // drawable it already had, now over the tinted circle.
            when (awardIcon) {
                "EXCELLENCE" -> img.setImageResource(R.drawable.ic_recognition_excellence)
                "TEAMWORK" -> img.setImageResource(R.drawable.ic_recognition_team_work)
                "ACHIEVEMENT" -> img.setImageResource(R.drawable.ic_recognition_achievement)
                "LEADERSHIP" -> img.setImageResource(R.drawable.ic_recognition_leadership)
                "INNOVATION" -> img.setImageResource(R.drawable.ic_recognition_innovation)
                "ABOVE_AND_BEYOND" -> img.setImageResource(R.drawable.ic_recognition_above_and_beyond)
            }
        } else {
            // Clearing the background removes a tinted circle left by an earlier bind of the same
            // view.
            img.background = null
            ViewUtils.setImageWithPlaceholder(
                img,
                awardIcon,
                DateConverter.getPicasso(),
                ContextCompat.getDrawable(img.context, R.drawable.ic_recognition)
            )
        }
    }

    /**
     * Callers that already hold a brand colour and a Picasso instance pass them here, so
     * CoreUtils.getBrandColor() and DateConverter.getPicasso() are not called for this bind.
     */
    @JvmStatic
    fun bindAwardIconWithPicasso(img: ImageView, awardIcon: String, isImage: Boolean?,brandColor:Int,picasso: Picasso) {
        if (isImage == null || isImage == true) {
            val bg = ContextCompat.getDrawable(img.context, R.drawable.circle_white)
            bg?.setTint(brandColor)
            img.background = bg
            img.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val padding = (img.context?.resources?.getDimension(R.dimen.dp_8) ?: 0f).toInt()
            img.setPadding(padding, padding, padding, padding)
            when (awardIcon) {
                "EXCELLENCE" -> img.setImageResource(R.drawable.ic_recognition_excellence)
                "TEAMWORK" -> img.setImageResource(R.drawable.ic_recognition_team_work)
                "ACHIEVEMENT" -> img.setImageResource(R.drawable.ic_recognition_achievement)
                "LEADERSHIP" -> img.setImageResource(R.drawable.ic_recognition_leadership)
                "INNOVATION" -> img.setImageResource(R.drawable.ic_recognition_innovation)
                "ABOVE_AND_BEYOND" -> img.setImageResource(R.drawable.ic_recognition_above_and_beyond)
            }
        } else {
            img.background = null
            ViewUtils.setImageWithPlaceholder(
                img,
                awardIcon,
                picasso,
                ContextCompat.getDrawable(img.context, R.drawable.ic_recognition)
            )
        }
    }
}
