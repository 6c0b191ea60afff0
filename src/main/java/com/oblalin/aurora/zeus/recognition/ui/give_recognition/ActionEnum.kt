package com.oblalin.aurora.zeus.recognition.ui.give_recognition

/**
 * Actions posted on the app event bus to the people drawer screens; CLOSE_DRAWER closes the
 * drawer of the screen that receives it.
 */
enum class ActionEnum {
    CLOSE_DRAWER
}
