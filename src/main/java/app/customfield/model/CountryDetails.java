package app.customfield.model;

/**
 * Gson model of a user's Country details. Nothing reads its fields yet, so it keeps none of them.
 */
public final class CountryDetails {
}
