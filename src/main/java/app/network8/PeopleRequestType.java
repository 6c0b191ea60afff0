package app.network8;

/**
 * People request type enum class.
 */
public enum PeopleRequestType {

    /**
     * People fetch request.
     */
    PEOPLE_FETCH,

    /**
     * People filter fetch request.
     */
    PEOPLE_FILTER_FETCH;
}
