package app.site.dashboard

/** The home screen's site tiles follow and join through the site membership button helper. */
typealias SiteTileHelper = SiteMembershipButtonHelper
