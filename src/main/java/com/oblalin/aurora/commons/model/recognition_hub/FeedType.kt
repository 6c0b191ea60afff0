/*
 * Describes one feed entry: only feedType lacks a default, and both var flags can be toggled
 * later.
 */
package com.oblalin.aurora.commons.model.recognition_hub

data class FeedType (

    val isHomeFeed: Boolean = false,
    val feedType: String,
    val siteName: String?=null,
    val siteId: String?=null,
    var isSelected: Boolean=false,
    var isOpenSiteFlow: Boolean=false,
)
