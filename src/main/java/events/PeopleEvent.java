package events;

/**
 * A people search typed in a list, to filter by.
 */
public final class PeopleEvent {
    public String searchText;
}
