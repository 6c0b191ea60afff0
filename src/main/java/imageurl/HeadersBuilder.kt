package imageurl

import com.bumptech.glide.load.model.LazyHeaders

/** Request headers for an image load, such as the bearer token of an image that needs login. */
class HeadersBuilder {
    private val builder = LazyHeaders.Builder()

    fun addAuthorization(value: String): HeadersBuilder {
        builder.addHeader("Authorization", value)
        return this
    }

    fun build(): LazyHeaders = builder.build()
}
