/*
 * Gives the global search top fragment a WebViewBridge built with 2 as its link opener.
 */
package app.ui.globalsearch

import app.core.WebViewBridge
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment

fun GlobalSearchInitLambda(globalSearchTopFragment: GlobalSearchTopFragment) {
    globalSearchTopFragment.linkOpener = WebViewBridge(2)
}
