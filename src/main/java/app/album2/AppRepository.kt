package app.album2

/** The content detail repository, as the album media and content detail callbacks name it. */
typealias AppRepository = app.common.HolderBase
