package app.imagepicker

/** The crop frame the image picker offers. */
enum class ImageShape {
    RECTANGLE
}
