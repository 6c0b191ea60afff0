package app.images

import base.AppContext
import com.squareup.picasso.Picasso

/** The image loader shared by the request builders, made once from the application context. */
object DateConverter {
    @Volatile
    private var picasso: Picasso? = null

    @JvmStatic
    fun getInstance(): Picasso = picasso ?: synchronized(this) {
        picasso ?: Picasso.Builder(AppContext.context.applicationContext).build().also { picasso = it }
    }
}
