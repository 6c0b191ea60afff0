package app.imagepicker

/** Whether the image picker offers taking a photo with the camera. */
enum class CameraMode {
    ON
}
