/*
 * Filter entry for sites dashboard content; @Keep stops shrinking from removing it, label and
 * selected implement ContentFilter2, and every field has a default.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model

import androidx.annotation.Keep

@Keep
data class ContentFilter(
	var tabType: String? = "",
	override var label: String? = "",
	override var selected: Boolean = false,
	var title: String = "",
	var filterType: String = "",
	var id: String = "",
	var itemType: String = ""
) : app.content.model.ContentFilter2
