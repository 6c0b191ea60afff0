package app.zeus.search.others.model;

/**
 * One "other" search result, read from the search response; rows show only its name.
 */
public class OtherSearchResult {
    private String name;

    public String getName() {
        return name;
    }
}
