package app.recognition.filters

/** A user-selection filter chip: the people tab filter row with its filter button. */
typealias UserFilterViewHolder = app.people.tab.FilterButtonHolder
