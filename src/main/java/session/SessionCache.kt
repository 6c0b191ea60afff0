package session

/** The signed-in person's id as cached for the current process. */
object SessionCache {

    @JvmStatic
    var peopleId: String = ""
}
