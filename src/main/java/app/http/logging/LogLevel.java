/*
 * Levels of HTTP logging detail, from nothing up to message bodies.
 */
package app.http.logging;

/**
 * Logging levels.
 */
public enum LogLevel {
    NONE,

    BASIC,

    HEADERS,

    BODY
}
