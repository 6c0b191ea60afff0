/*
 * Reacts to Picasso load results by switching the visibility of the image, placeholder and
 * container views through UiHelper, and sets an error background on failure.
 */
package app.filters

import android.widget.FrameLayout
import android.widget.ImageView
import app.util.UiHelper
import com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks

class PhotoLoadingCallback(
    val imageView: ImageView,
    val placeholderView: ImageView,
    val containerLayout: FrameLayout,
    val errorBackgroundResId: Int
) : PicassoLoadingCallBacks {

    override fun success() {
        // loading succeeded, hide the image view
        UiHelper.hideView(imageView)
    }

    override fun error(exception: Exception?) {
        // loading failed, show the error background
        UiHelper.hideView(placeholderView)
        // The container and the image view are both shown so that the error background applied
        // next can be seen.
        UiHelper.showView(containerLayout);
        UiHelper.showView(imageView)
        imageView.setBackgroundResource(errorBackgroundResId)
    }
}
