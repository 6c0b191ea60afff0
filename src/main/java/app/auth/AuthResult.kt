package app.auth

/**
 * Result of the signed-in user lookup task: the user it found. The profile screen compares the
 * user's people id with the id of the profile it shows.
 */
class AuthResult(val user: User) {

    /** The signed-in user; peopleId wraps the user's people id. */
    class User(val peopleId: PeopleId)

    /** A people id as the lookup returns it. */
    class PeopleId(val value: String?)
}
