/*
 * Acts on a global layout pass in one of two ways picked by mode. Mode 0 trims a FlexBoxLayout of
 * expertise labels to two lines by clearing it and re-adding labels up to a cut-off, followed by a
 * more button. Any other mode detaches a FirstDrawDoneListener from a view's draw listeners. The
 * untyped target and data are cast per mode, so each caller must pass the matching types.
 */
package app.flexbox

import android.view.View
import android.view.ViewTreeObserver
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import io.sentry.android.core.internal.util.FirstDrawDoneListener

internal class FlexLineLimiter(
    private val mode: Int,
    private val target: Any,
    private val data: Any
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                val layout = target as FlexBoxLayout
                val list = data as ArrayList<ICompanyValueAndExpertise>
                if (layout.flexLines.size > 2) {
                    layout.maxLine = 2
                    // The line item counts are read before removeAllViews, so they describe the
                    // layout as it stood.
                    val firstLineSize = layout.flexLines[0].itemCount
                    var secondLineSize = layout.flexLines[1].itemCount
                    // Taking one item off the second line leaves room for the more button. For
                    // example, lines of 4, 3 and 2 items give cut-offs of 4 and 2: items 0 to 5
                    // are re-added, the button follows item 5, and items 6 to 8 are dropped.
                    if (secondLineSize >= 3) {
                        secondLineSize -= 1
                    }

                    layout.removeAllViews()
                    var i = 0
                    list.forEach {
                        if (i < firstLineSize) {
                            layout.addExpertiseLabel(it)
                        } else if (i < (firstLineSize + secondLineSize)) {
                            if (secondLineSize > 1) {
                                layout.addExpertiseLabel(it)
                                if (i == (firstLineSize + secondLineSize - 1)) {
                                    layout.addMoreButton()
                                }
                            } else {
                                // When the second line keeps a single item, its label and the
                                // button are added together.
                                layout.addExpertiseLabel(it)
                                layout.addMoreButton()
                            }
                        }
                        i++
                    }
                }
            }
            else -> {
                val listener = target as FirstDrawDoneListener
                val view = data as View
                view.viewTreeObserver.removeOnDrawListener(listener)
            }
        }
    }
}
