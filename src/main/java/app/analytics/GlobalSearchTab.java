/*
 * Five constants; valueOf matches each spelling exactly, including GlobleSearch_NoResults.
 */
package app.analytics;

public enum GlobalSearchTab
{
    GlobalSearch_Site,
    GlobalSearch_People,
    GlobalSearch_Content,
    GlobalSearch_Files,
    GlobleSearch_NoResults
}
