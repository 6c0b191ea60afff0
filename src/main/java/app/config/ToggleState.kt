package app.config

/** Whether an optional part of the picture-upload screen is shown. */
enum class ToggleState {
    ON
}
