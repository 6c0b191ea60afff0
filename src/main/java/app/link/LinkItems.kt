/*
 * Link entry with optional data, type, score and loader flag.
 */
package app.link

import app.events3.TopData

data class LinkItems(
    val item: TopData? = null,
    val itemType: String? = null,
    val relevancyScore : Double? = null,
    var isLoaderUI : Boolean? = null,
)
