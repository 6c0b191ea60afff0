// Stand-in for the Pendo SDK's guide manager: no server, so it keeps the guides given to it and their readiness locally.
package sdk.pendo.io.actions

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import sdk.pendo.io.models.GuideModel
import sdk.pendo.io.models.GuideStatus

object GuidesManager {

    private val readyGuides = ConcurrentHashMap<String, GuideModel>()

    @Volatile
    @JvmStatic
    var guidesEnabled: Boolean = true
        private set

    @JvmStatic
    fun readyGuide(guideId: String): GuideModel? = readyGuides[guideId]

    /** Tests the value with the caller's function. */
    @JvmStatic
    fun b(value: Any?, test: (Any?) -> Any?): Boolean = test(value) == true

    /** Tests the value with the caller's function. */
    @JvmStatic
    fun c(value: Any?, test: (Any?) -> Any?): Boolean = test(value) == true

    /** Tests the value with the caller's function. */
    @JvmStatic
    fun i(value: Any?, test: (Any?) -> Any?): Boolean = test(value) == true

    /** Tests the value with the caller's function. */
    @JvmStatic
    fun k(value: Any?, test: (Any?) -> Any?): Boolean = test(value) == true

    /** Tests the value with the caller's function. */
    @JvmStatic
    fun m(value: Any?, test: (Any?) -> Any?): Boolean = test(value) == true

    /** Gives the guide its new status. */
    @JvmStatic
    fun e(guide: GuideModel?, status: GuideStatus?) {
        if (guide != null && status != null) {
            guide.setStatus(status)
        }
    }

    @JvmStatic
    fun onStatusChanged(enabled: Boolean?) {
        guidesEnabled = enabled == true
    }

    /** Records a guide that became ready (and, with checkFlag, only while guides are enabled); forgets one that failed. */
    @JvmStatic
    fun onGuideStatus(
        guideId: String?, guide: GuideModel?, activationEvents: ActivationManager.ActivationEvents?,
        guideReference: WeakReference<*>?, checkFlag: Boolean, position: Int,
        secondaryReference: WeakReference<*>?, status: GuideStatus?
    ) {
        if (guideId == null || guide == null || status == null) {
            return
        }
        when (status.status) {
            GuideStatus.READY -> if (!checkFlag || guidesEnabled) readyGuides[guideId] = guide
            GuideStatus.FAILED -> readyGuides.remove(guideId)
        }
    }
}
