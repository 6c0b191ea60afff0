package app.network.logging2;

/** Levels of network logging detail. */
public enum LogLevel { NONE, BASIC, HEADERS, BODY }
