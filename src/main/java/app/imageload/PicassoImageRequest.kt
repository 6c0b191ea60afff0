/*
 * Copies a PicassoRequest builder's options into fields at construction; errorResId takes
 * builder.priority and placeholderResId takes resourceId. load then applies those options to the
 * RequestCreator obtained from DateConverter.getInstance() for a url. It returns that creator
 * without starting it, so the caller picks the target.
 */
package app.imageload

import android.graphics.Bitmap
import android.widget.ImageView
import app.images.DateConverter
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import com.oblalin.aurora.commons.utils.PicassoLoadingCallBacks

class PicassoImageRequest(builder: PicassoRequest) {
    val imageView: ImageView
    private val placeholderResId: Int
    val errorResId: Int
    var url: String?
    private var transformation: Transformation?
    private var config: Bitmap.Config?
    private var fade = true
    val callbacks: PicassoLoadingCallBacks?

    init {
        placeholderResId = builder.resourceId
        imageView = builder.target
        url = builder.url
        transformation = builder.transformation
        config = builder.config
        errorResId = builder.priority
        // A tag that is not a PicassoLoadingCallBacks (another callback kind) is left to the caller.
        callbacks = builder.tag as? PicassoLoadingCallBacks?
        fade = builder.allowed
    }

    /**
     * The placeholder is applied only when it is non-zero, and the transformation and bitmap
     * config only when set. With fade on, fit and centerCrop are added, so the load waits for the
     * target's measured size. The url argument is used here, not the url field.
     */
    fun load(url: String?): RequestCreator{
        val requestCreator = DateConverter.getInstance().load(url)
        if(placeholderResId!=0)
            requestCreator.placeholder(placeholderResId)
        if (transformation!=null)
            requestCreator.transform(transformation!!)
        if(config!=null)
            requestCreator.config(config!!)
        if(fade){
            requestCreator.fit()
            requestCreator.centerCrop()
        }
        return  requestCreator
    }

    companion object {
        var picasso: Picasso? = null
    }
}
