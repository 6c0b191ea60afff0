package helpers

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import util.AppUtils

/** Question-screen helpers: the image HTTP client, the profile picture and connectivity (the first variant's, whose screens these are). */
object Utility {
    /** The HTTP client images are downloaded with (10 MB disk cache). */
    @JvmStatic
    fun imageClient(): OkHttpClient = AppUtils.createOkHttpClient()

    @JvmStatic
    fun loadProfileImage(imageUrl: String?, context: Context, imageView: ImageView, picasso: Picasso) =
        AppUtils.loadProfileImage(imageUrl, context, imageView, picasso)

    @JvmStatic
    fun isNetworkAvailable(): Boolean = app.util.AppUtils.isNetworkAvailable()
}
