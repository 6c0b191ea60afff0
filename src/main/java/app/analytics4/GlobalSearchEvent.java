/*
 * Names global search events per result kind, plus one for no results.
 */
package app.analytics4;

public enum GlobalSearchEvent {
    GlobalSearch_Site,
    GlobalSearch_People,
    GlobalSearch_Content,
    GlobalSearch_Files,
    GlobleSearch_NoResults
}
