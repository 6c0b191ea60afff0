package app.avatar

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import kotlinx.coroutines.b0_2

/**
 * Base of the app's task executors, and the helpers for the camera output and the overlapping
 * avatar row of recognitions.
 */
abstract class AvatarStackHelper {

    companion object {
        /** At most this many avatars are drawn; the names text covers the rest. */
        const val MAX_AVATARS = 3

        /** Side of one avatar, in dp. */
        const val AVATAR_SIZE_DP = 32

        /** Where the camera writes the captured video. */
        @JvmStatic
        val outputVideoUri: Uri
            get() = b0_2.outputVideoUri

        /** Where the camera writes the captured photo. */
        @JvmStatic
        val outputFileUri: Uri
            get() = b0_2.outputFileUri

        /**
         * Fills [container] with the photos of the first people, each shifted right by three
         * quarters of an avatar so they overlap; a person without a photo shows the placeholder.
         */
        @JvmStatic
        fun populateAvatars(container: FrameLayout, people: List<PeopleItem?>?, picasso: Picasso, context: Context?) {
            container.removeAllViews()
            if (people == null || context == null) return
            val size = Math.round(AVATAR_SIZE_DP * context.resources.displayMetrics.density)
            val count = minOf(people.size, MAX_AVATARS)
            for (i in 0 until count) {
                val avatar = ImageView(context)
                val params = FrameLayout.LayoutParams(size, size)
                params.leftMargin = i * size * 3 / 4
                avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                val img = people[i]?.img
                if (!img.isNullOrEmpty()) {
                    picasso.load(img).placeholder(R.drawable.profile_redesign_placeholder).into(avatar)
                } else {
                    avatar.setImageResource(R.drawable.profile_redesign_placeholder)
                }
                container.addView(avatar, params)
            }
            container.layoutParams?.let { lp ->
                if (count > 0) {
                    lp.width = size + (count - 1) * size * 3 / 4
                    container.layoutParams = lp
                }
            }
        }
    }
}
