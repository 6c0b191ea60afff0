/*
 * Styles the option rows of survey questions by passing each call straight to
 * widgets.RadioButtonHelper and theme.ThemeDrawables, keeping no state of its own.
 */
package surveyui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/** The option rows of the survey questions. */
object SurveyViewUtils {

    @JvmStatic
    fun updateRadio(ring: View, fill: ImageView, selected: Boolean) = widgets.RadioButtonHelper.setSelected(ring, fill, selected)

    @JvmStatic
    fun selectedOptionBackground(context: Context): Drawable = theme.ThemeDrawables.selectedOptionBackground(context)
}
