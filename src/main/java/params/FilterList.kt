package params

/** The names of the sections a request asks for; sent as a JSON array of strings. */
class FilterList : ArrayList<String>()
