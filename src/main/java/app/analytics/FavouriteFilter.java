/*
 * Four constants; valueOf accepts only these exact, case-sensitive spellings.
 */
package app.analytics;

public enum FavouriteFilter
{
    Favourite_Site,
    Favourite_People,
    Favourite_Content,
    Favourite_Files
}
