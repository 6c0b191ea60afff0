/*
 * Defines one constant naming the search screen.
 */
package app.analytics4;

public enum SearchScreen {
    Search
}
