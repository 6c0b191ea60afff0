package urls

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.core.session.SessionUtils

/**
 * The image model for this address: images on the org's own server are requested with the
 * session's token; other addresses are loaded as they are. Null or blank gives null.
 */
fun String?.toAuroraUrl(): Any? {
    if (this.isNullOrBlank()) return null
    val base = SessionUtils.getBaseUrl()
    val token = SessionUtils.getAccessToken()
    if (base.isEmpty() || token.isEmpty() || !this.startsWith(base)) return this
    return GlideUrl(this, LazyHeaders.Builder().addHeader("Authorization", "Bearer $token").build())
}
