package utils

/** Search types of the people pickers. */
object Constants {

    const val PEOPLE: String = "people"
}
