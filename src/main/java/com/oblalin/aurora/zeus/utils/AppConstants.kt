package com.oblalin.aurora.zeus.utils

/**
 * Constants of the variant-2 screens: newsletter headers by newsletter kind, and the tags the
 * dashboard fragments are added under.
 */
object AppConstants {
    const val PRESIDENT_NEWSLETTER = "President Newsletter"
    const val CHAIRMAN_NEWSLETTER = "Chairman Newsletter"

    object DashBoardFragmentTags {
        const val SEARCH = "SearchFragment"
    }
}
