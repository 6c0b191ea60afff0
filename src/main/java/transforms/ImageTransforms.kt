package transforms

import base.AppContext
import com.squareup.picasso.Transformation
import imaging.ImageUtils

/** The shape of file thumbnails in the file lists. */
object ImageTransforms {

    /** Rounded corners, as the other list thumbnails have them. */
    @JvmStatic
    fun getTransformation(): Transformation = ImageUtils.roundedCornerTransformation(AppContext.context)
}
