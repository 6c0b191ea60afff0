/*
 * Has no fields, so Gson keeps no keys from JSON read into it.
 */
package app.sites.model;

public final class ResponseResult {
}
