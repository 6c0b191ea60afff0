/*
 * Keeps one GuideActor per guide id while that guide is registered. Each register method stores a
 * new actor, attaches two callbacks to the guide's status that both remove the entry by guide id,
 * and only then asks the actor to prepare content or images.
 */
package sdk.pendo.io.guides

import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.models.GuideModel
import sdk.pendo.io.models.GuideStatus
import sdk.pendo.io.network.guides.GuideActor
import sdk.pendo.io.r5.e_2
import sdk.pendo.io.r5.j_2

class GuideRegistry() {

    /**
     * Keyed by guideId, so registering a second guide with the same id replaces the earlier actor.
     */
    private val guideActors: HashMap<String, GuideActor> = HashMap()

    /**
     * Returns the live map itself, not a copy, so changes by callers affect the registry.
     */
    fun getGuideActors(): HashMap<String, GuideActor> {
        return guideActors
    }

    fun registerGuide(guide: GuideModel) {
        val guideActor = GuideActor(guide, GuidesManager)

        guideActors[guide.guideId] = guideActor

        // ReadyStatusFilter matches only READY statuses; the callback then drops this guide's
        // actor by id.
        guide.status
            .a(j_2(ReadyStatusFilter.readyFilter))
            .g()
            .a(e_2<GuideStatus> {
                getGuideActors().remove(guide.guideId)
            })
        // A second hook on the status, which also removes the actor by guide id through the
        // companion helper.
        guide.status
            .a { ->
                removeGuideFromRegistry(this, guide)
            }

        guideActor.prepareGuideContent()
    }

    /**
     * Same steps as registerGuide, but the actor prepares images instead of content.
     */
    fun registerGuideWithImages(guide: GuideModel) {
        val guideActor = GuideActor(guide, GuidesManager)

        guideActors[guide.guideId] = guideActor

        guide.status.a(j_2(ReadyStatusFilterAlt.readyFilter)).g().a(e_2<GuideStatus> {
            getGuideActors().remove(guide.guideId)
        })

        guide.status.a { ->
            removeGuideFromMap(this, guide)
        }
        guideActor.prepareGuideImages()
    }

    /**
     * Matches exactly GuideStatus.READY; one shared instance is kept in its companion.
     */
    private class ReadyStatusFilter : (GuideStatus) -> Boolean {
        override fun invoke(status: GuideStatus): Boolean {
            return status.status == GuideStatus.READY
        }

        companion object {
            val readyFilter = ReadyStatusFilter()
        }
    }

    private class ReadyStatusFilterAlt : (GuideStatus) -> Boolean {
        override fun invoke(status: GuideStatus): Boolean {
            return status.status == GuideStatus.READY
        }

        companion object {
            val readyFilter = ReadyStatusFilterAlt()
        }
    }

    companion object {
        private fun removeGuideFromRegistry(registry: GuideRegistry, guide: GuideModel) {
            registry.guideActors.remove(guide.guideId)
        }

        /**
         * Same removal as removeGuideFromRegistry, used by registerGuideWithImages.
         */
        private fun removeGuideFromMap(registry: GuideRegistry, guide: GuideModel) {
            registry.guideActors.remove(guide.guideId)
        }
    }
}
