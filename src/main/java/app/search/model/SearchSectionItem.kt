package app.search.model

/** A section row of the search list (header, popular entry or separator): a value and its row type. */
typealias SearchSectionItem = search.model.TypedValue2
