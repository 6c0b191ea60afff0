package rsvp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply to an event RSVP. */
class RsvpResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
}
