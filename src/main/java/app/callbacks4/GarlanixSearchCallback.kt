/*
 * A function object whose branch is fixed by mode: mode 0 loads the fragment's HTML from the URL
 * it receives, at most once, and every other mode reloads the fragment's content.
 */
package app.callbacks4

import com.oblalin.aurora.sfcore.garlanix.GarlanixSearchFragment
import strings.StringUtils

class GarlanixSearchCallback(val fragment: GarlanixSearchFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val url = p1 as String?
                if (StringUtils.isNotEmpty(url) && !fragment.isReady) {
                    // The flag is set before loading, so any later non-empty URL is ignored.
                    fragment.isReady = true
                    fragment.loadGarlanixHtml(url)
                }
            }
            else -> {
                fragment.loadGarlanixContent()
            }
        }
    }
}
