package app.sftheme

import app.image.DrawableHelper
import app.image2.ViewUtils

/** The first variant's image and drawable factory: the app's one shared factory. */
object SfThemeFactory {
    @JvmField
    val factory: ViewUtils = DrawableHelper.factory
}
