package app.home.sites

/** What a site list's LiveData reports after a load: sites to show, or none (the empty state). */
enum class SiteLoadState {
    LIST,
    EMPTY
}
