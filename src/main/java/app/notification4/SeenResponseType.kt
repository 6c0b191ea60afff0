/*
 * Captures WSEndpointResponse as a reflective Type for parsing mark-all-seen socket replies.
 */
package app.notification4

import app.endpoint.model.WSEndpointResponse

import com.google.gson.reflect.TypeToken

class SeenResponseType : TypeToken<WSEndpointResponse>()
