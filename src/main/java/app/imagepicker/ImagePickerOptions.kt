package app.imagepicker

/** The settings an image picker builder opens the picker with: crop shape, camera, free crop. */
class ImagePickerOptions {
    var shape: ImageShape = ImageShape.RECTANGLE
    var showCamera: CameraMode = CameraMode.ON
    /** True lets the user crop to any aspect ratio instead of the shape's fixed one. */
    var showFreeCrop: Boolean = false
}
