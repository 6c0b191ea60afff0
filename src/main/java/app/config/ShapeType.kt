package app.config

/** The shape of the frame a picture is cut to before it is uploaded. */
enum class ShapeType {
    RECTANGLE
}
