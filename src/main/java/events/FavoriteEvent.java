package events;

/**
 * Posted when an item's favourite state changes; isFromFavourites marks a change made on the favourites list.
 */
public final class FavoriteEvent {
    public String id;
    public boolean isFavorited;
    public boolean isFromFavourites;
}
