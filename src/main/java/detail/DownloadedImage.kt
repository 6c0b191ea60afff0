package detail

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage

/**
 * An inline content image saved to the cache, with its data base64-encoded for putting back into
 * the content's HTML.
 */
class DownloadedImage(val inlineImage: InlineImage?, val imageData: String?)
