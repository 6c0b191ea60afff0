package com.oblalin.aurora.sfcore.show_all.fragment

/**
 * Network state of a paged show-all list, as the view models publish it on networkState:
 * a first or next-page load, a pull-to-refresh, a finished load, or a failed one.
 */
enum class LoadingState {
    LOADING,
    REFRESHING,
    LOADED,
    FAILED
}
