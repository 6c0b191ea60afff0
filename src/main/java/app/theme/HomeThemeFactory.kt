package app.theme

import app.image.DrawableHelper
import app.image2.ViewUtils

/** The home screen's image and drawable factory: the app's one shared factory. */
object HomeThemeFactory {
    @JvmField
    val factory: ViewUtils = DrawableHelper.factory
}
