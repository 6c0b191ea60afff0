package app.image

import android.widget.FrameLayout
import android.widget.ImageView
import app.util.UiHelper
import com.oblalin.aurora.sfcore.network.`PicassoUtility$PicassoLoadingCallBacks` as PicassoLoadingCallBacks

/**
 * On error shows the container and the image view with an error background;
 * on success hides the image view.
 */
class ImageLoadCallback(
    private val imageView: ImageView,
    private val placeholderView: ImageView,
    private val container: FrameLayout,
    private val errorBackgroundRes: Int
) : PicassoLoadingCallBacks {

    /**
     * The placeholder is hidden before the container and image view are shown, so only the error
     * background is visible after a failed load.
     */
    override fun error(exception: Exception?) {
        UiHelper.hideView(placeholderView)
        UiHelper.showView(container)
        UiHelper.showView(imageView)
        imageView.setBackgroundResource(errorBackgroundRes)
    }

    /**
     * A successful load hides the image view here; the container and placeholder are left as they
     * are.
     */
    override fun success() {
        UiHelper.hideView(imageView)
    }
}
