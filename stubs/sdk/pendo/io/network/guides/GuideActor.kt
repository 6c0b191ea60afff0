// Stand-in for the Pendo SDK's guide preparer: no server, so a guide's content and images count as ready at once.
package sdk.pendo.io.network.guides

import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.models.GuideModel
import sdk.pendo.io.models.GuideStatus

class GuideActor(private val guide: GuideModel, private val manager: GuidesManager) {

    fun prepareGuideContent() {
        manager.onGuideStatus(guide.guideId, guide, null, null, false, 0, null, GuideStatus(GuideStatus.READY))
        guide.setStatus(GuideStatus(GuideStatus.READY))
    }

    fun prepareGuideImages() {
        prepareGuideContent()
    }
}
