package app.notification4

import app.share.BaseShareHandler
import com.oblalin.aurora.zeus.network.RestAPIInterface

/** Repository of the notification listing: the injected REST service its listing calls go through. */
class ContentRepository : BaseShareHandler() {

    val service: RestAPIInterface
        get() = restApi

    companion object {
        /** The shared repository; the view model factory creates it on first use. */
        @JvmField
        var instance: ContentRepository? = null
    }
}
