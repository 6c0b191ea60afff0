package app.customfield.model;

/**
 * Gson model of a user's time zone details. Nothing reads its fields yet, so it keeps none of them.
 */
public final class TimezoneDetails {
}
