/*
 * Two request kinds for people data: a plain fetch and a filtered fetch.
 */
package app.network6;

public enum PeopleRequestType {
    PEOPLE_FETCH,
    PEOPLE_FILTER_FETCH;

    PeopleRequestType() {
    }
}
