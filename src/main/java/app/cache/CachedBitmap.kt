package app.cache

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * One rendered piece of a document page kept in the bitmap cache: [bounds] is the part of [page]
 * it shows (relative, 0..1), [cacheOrder] its age for eviction. Two entries for the same page part
 * are equal whatever their bitmaps.
 */
class CachedBitmap(
    val page: Int,
    val bitmap: Bitmap,
    val bounds: RectF,
    val thumbnail: Boolean,
    var cacheOrder: Int
) {
    override fun equals(other: Any?): Boolean =
        other is CachedBitmap && other.page == page && other.bounds == bounds && other.thumbnail == thumbnail

    override fun hashCode(): Int = 31 * (31 * page + bounds.hashCode()) + thumbnail.hashCode()
}
