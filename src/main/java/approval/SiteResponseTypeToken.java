/*
 * Captures the Gson type for Errors, used to parse 400 error bodies.
 */
package approval;

import com.google.gson.reflect.TypeToken;

import app.errors.Errors;

class SiteResponseTypeToken extends TypeToken<Errors> {
    public SiteResponseTypeToken() {
    }
}
