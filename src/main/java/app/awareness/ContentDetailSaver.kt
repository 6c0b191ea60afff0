package app.awareness

import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.NullableContentDetail
import java.io.IOException

/**
 * Triggers a thumbnail load for a content detail when it carries both a thumbnail URL and a
 * document id.
 */
class ContentDetailSaver(
    private val contentDetail: NullableContentDetail,
    private val viewModel: ContentDetailViewModel
) {
    fun run() {
        try {
            // Load the thumbnail only when both the thumbnail URL and the document id are present
            if (contentDetail.imgTHUMB720BY480URL != null) {
                if (contentDetail.contentDocumentId != null) {
                    viewModel.loadInlineImages(contentDetail)
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
