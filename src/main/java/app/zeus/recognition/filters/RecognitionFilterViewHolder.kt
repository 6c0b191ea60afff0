package app.zeus.recognition.filters

/** The user-selection screen's filter chip row (zeus layout with filterButtonView). */
typealias RecognitionFilterViewHolder = app.people.tab.FilterButtonHolder
