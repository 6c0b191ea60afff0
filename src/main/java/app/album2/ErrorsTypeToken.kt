/*
 * Captures the generic type Errors? at runtime for parsing error bodies.
 */
package app.album2

import app.errors.Errors
import com.google.gson.reflect.TypeToken

class ErrorsTypeToken : TypeToken<Errors?>()
