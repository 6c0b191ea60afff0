package app.search.others.model;

/**
 * One "other" search suggestion, read from the search response; rows show only its name.
 */
public class OtherSearchItem {
    private String name;

    public String getName() {
        return name;
    }
}
