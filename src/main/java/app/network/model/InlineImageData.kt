/*
 * Pairs an inline image detail with its image data string, storing both in nullable, reassignable
 * properties set at construction.
 */
package app.network.model

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.NullableContentDetail

class InlineImageData(inlineImage: NullableContentDetail, imageData: String) {
    var imageData: String? = null
    var inlineImage: NullableContentDetail? = null

    init {
        this.inlineImage = inlineImage
        this.imageData = imageData
    }
}
