package imageload

/** An image load built up field by field before it is started. */
typealias PicassoRequestBuilder = ImageRequest
