package app.people9

/** A people or site row of a mention/recognition list: the list item of the people response. */
typealias PeopleListItem = ListOfItem
