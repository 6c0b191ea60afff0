package app.network8;

/**
 * Profile request type enum class.
 */
public enum ProfileRequestType {

    /**
     * Profile fetch request.
     */
    PROFILE_FETCH,

    /**
     * Profile favorite request.
     */
    PROFILE_FAVORITE,

    /**
     * Profile follow request.
     */
    PROFILE_FOLLOW
}
