package image

import images.ImageHelpers

/** Image loading of link tiles: the tile image over its placeholder frame. */
object LinkImages {
    @JvmField
    val loader: ImageHelpers = ImageHelpers.helper
}
