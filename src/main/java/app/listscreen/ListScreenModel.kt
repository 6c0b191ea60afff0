package app.listscreen

/**
 * The screen model a list screen's binding holds (its screenModel variable, read through
 * getScreenModel); the list layouts bind no member of it.
 */
open class ListScreenModel
