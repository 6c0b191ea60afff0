package app.search.holders

/**
 * The search rows of the people search adapter are the rows of the search list: a popular entry
 * (section layout with a click callback), the separator between recent and popular (one value),
 * and any other result (recent-search row with an image loader and a type placeholder).
 */
typealias PopularViewHolder = app.search.adapter2.SearchEntryViewHolder

typealias SeparatorViewHolder = app.search.adapter2.HeaderViewHolder

typealias OtherViewHolder = app.search.adapter2.RecentSearchIconViewHolder
