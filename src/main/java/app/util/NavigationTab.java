/*
 * Six navigation tabs; ordinal() follows the order listed here.
 */
package app.util;

public enum NavigationTab {
    HOME, CONTENT, SITE, SEARCH, FAVORITE, REPLY
}
