/*
 * Declares an empty final class with no fields or methods.
 */
package app.response5;

public final class EmptyMarker {}
