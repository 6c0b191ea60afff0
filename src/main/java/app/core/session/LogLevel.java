/*
 * Six severity levels, ordered by declaration from Trace up to Fatal.
 */
package app.core.session;

public enum LogLevel {

    Trace,
    Debug,
    Info,
    Warning,
    Error,
    Fatal

}
