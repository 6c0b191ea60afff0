package glidemodel

import app.util3.CoroutineLauncher
import com.bumptech.glide.load.model.GlideUrl

/** Glide image models for feed images: URLs that need login carry the bearer token. */
object GlideModels {
    @JvmStatic
    fun fromUrl(url: String?): GlideUrl = CoroutineLauncher.buildImageUrl(url)

    /** Same as [fromUrl], under the name some callers use. */
    @JvmStatic
    fun create(url: String?): GlideUrl = fromUrl(url)

    /** Same as [fromUrl], under the name some callers use. */
    @JvmStatic
    fun toImageUrl(url: String?): GlideUrl = fromUrl(url)

    /** Same as [fromUrl], under the name some callers use. */
    @JvmStatic
    fun resolve(url: String?): GlideUrl = fromUrl(url)
}
