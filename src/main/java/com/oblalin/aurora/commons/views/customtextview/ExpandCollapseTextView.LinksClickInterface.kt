/*
 * Callback interface that reports a clicked link string and its position.
 */
package com.oblalin.aurora.commons.views.customtextview

interface LinksClickInterface {
	fun clickedLink(link: String?, position: Int)
}
