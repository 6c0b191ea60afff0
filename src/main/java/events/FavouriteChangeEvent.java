package events;

/**
 * Posted when a file is added to or removed from favourites.
 */
public final class FavouriteChangeEvent {
    public String contentId;
    public boolean favourite;
}
