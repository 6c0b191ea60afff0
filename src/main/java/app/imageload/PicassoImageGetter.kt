/*
 * Supplies inline images for HTML text through its own Picasso instance. Each source is appended
 * to the session's instance URL, and an empty ResizingTargetDrawable is returned at once and
 * filled when the bitmap arrives. The mode picks the downloader client and listener at
 * construction, and also which ResizingTargetDrawable mode getDrawable creates. attach should run
 * before loads finish, because the drawable reads context as an Activity for the screen width and
 * resets textView's text to redraw. In modes other than 0, a missing or non-Activity context makes
 * that cast throw.
 */
package app.imageload

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import app.core.session.SessionUtils as AccountUtils
import app.core.session.SessionUtils as ConfigUtils
import base.AppContext
import app.core.session.SessionUtils
import app.image.ImageGetterListener
import app.image2.ViewUtils
import app.util.AppUtils
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import media.loader.ImageLoadListener

class PicassoImageGetter(val mode: Int) : Html.ImageGetter {

    var context: Context? = null
    val picasso: Picasso
    var textView: TextView? = null

    init {
        when (mode) {
            1 -> {
                val builder = Picasso.Builder(AppContext.instance)
                builder.downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
                builder.listener(ImageGetterListener(this@PicassoImageGetter))
                picasso = builder.build()
                textView = null
            }
            2 -> {
                val builder = Picasso.Builder(AppContext.instance)
                builder.downloader(OkHttp3Downloader(app.util.AppUtils.buildCachedHttpClient()))
                builder.listener(ImageLoadListener(this@PicassoImageGetter))
                picasso = builder.build()
                textView = null
            }
            else -> {
                val builder = Picasso.Builder(AppContext.instance)
                builder.downloader(OkHttp3Downloader(ViewUtils.createHttpClient()))
                builder.listener(com.google.firebase.concurrent.l(13))
                picasso = builder.build()
            }
        }
    }

    fun attach(context: Context?, textView: TextView) {
        this.context = context
        this.textView = textView
    }

    override fun getDrawable(source: String?): Drawable? {
        // Mode 0 maps to ResizingTargetDrawable mode 0, mode 1 to mode 1 and any other mode to
        // mode 2, each picked by constructor signature.
        return when (mode) {
            0 -> {
                val instanceUrlToken = SessionUtils.getInstanceUrl()
                val drawable = ResizingTargetDrawable(this)
                // source is appended as given, so it is expected to be a path relative to the
                // instance URL; a null source adds the text null.
                picasso.load(instanceUrlToken + source).into(drawable)
                drawable
            }
            1 -> {
                val instanceUrlToken = AccountUtils.getInstanceUrl()
                val drawable = ResizingTargetDrawable(this, 0)
                picasso.load(instanceUrlToken + source).into(drawable)
                drawable
            }
            else -> {
                val instanceUrlToken = ConfigUtils.getInstanceUrl()
                val drawable = ResizingTargetDrawable(this, null)
                picasso.load(instanceUrlToken + source).into(drawable)
                drawable
            }
        }
    }
}
