/*
 * Declares one constant, Search; its name() returns exactly that text.
 */
package app.analytics;

public enum SearchScreen
{
    Search
}
