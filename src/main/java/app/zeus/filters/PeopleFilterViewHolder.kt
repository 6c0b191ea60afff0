package app.zeus.filters

/** The people tab's filter chip row (zeus layout with filterButtonView). */
typealias PeopleFilterViewHolder = app.people.tab.FilterButtonHolder
