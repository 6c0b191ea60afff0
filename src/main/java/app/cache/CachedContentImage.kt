/*
 * Pairs optional raw image data text with an optional inline image.
 */
package app.cache

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage

data class CachedContentImage(
    var imageData: String?,
    var inlineImage: InlineImage?
)
