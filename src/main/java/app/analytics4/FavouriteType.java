/*
 * Names four favorite targets: sites, people, content and files.
 */
package app.analytics4;

public enum FavouriteType {
    Favourite_Site,
    Favourite_People,
    Favourite_Content,
    Favourite_Files,
}
