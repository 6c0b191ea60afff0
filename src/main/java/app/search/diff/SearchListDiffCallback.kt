package app.search.diff

/** Diffs search lists; item type 6 compares global search results (sections and recent searches). */
typealias SearchListDiffCallback = app.album4.DiffCallback
