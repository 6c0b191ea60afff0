package app.config

/**
 * The settings a picture-upload builder reads when it is prepared: the frame shape, whether the
 * success view is shown, and whether the picture is uploaded once chosen. Unset values are null
 * (or false), leaving the builder's own defaults.
 */
class BalloonConfig {
    var shapeType: ShapeType? = null
    var successStoryView: ToggleState? = null
    var isSuceesUploadPicture: Boolean = false
}
