package helpers

/**
 * The link opener of list screens: built with mode 2 it converts a tapped link through its web
 * view and opens it (see [app.core.WebViewBridge.openClickedLink]).
 */
typealias RecyclerListHelper = app.core.WebViewBridge
