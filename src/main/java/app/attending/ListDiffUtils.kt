package app.attending

import android.os.Bundle
import app.awareness.FileDownloader
import app.content.flow.ContentFeedRepository
import app.content.flow.TileRepository
import app.factory.ViewState
import app.favourites3.SiteMembershipRepository
import app.home2.DashboardRepository
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew

/** List and screen helpers the post editor, event detail and home screens share. */
object ListDiffUtils {

    /** The files of [files] the attachment picker reported as removed (by unique id, any case). */
    @JvmStatic
    fun findRemoved(files: List<AttachedFile>, removedIds: List<String>): List<AttachedFile> =
        files.filter { file -> removedIds.any { it.equals(file.uniqueId, ignoreCase = true) } }

    /** The profile screen of [peopleId]; an empty id opens the signed-in user's own profile. */
    @JvmStatic
    fun newProfileFragment(peopleId: String?): ProfileFragmentNew = ProfileFragmentNew.getInstance(peopleId)

    /** The expertise picker, opened with [selected] already chosen. */
    @JvmStatic
    fun newExpertiseListFragment(selected: ArrayList<Any>?): ExpertiseListFragment {
        val fragment = ExpertiseListFragment()
        val preSelected = ArrayList<android.os.Parcelable>()
        selected?.forEach { if (it is android.os.Parcelable) preSelected.add(it) }
        fragment.arguments = Bundle().apply { putParcelableArrayList("selected_expertise", preSelected) }
        return fragment
    }

    // The repositories the view models share: each is made on first use and kept in its class's
    // static slot, so every screen works on the same one.

    /** The launchpad repository ([ViewState.leftInstance]). */
    @JvmStatic
    fun getViewState(): ViewState = ViewState.leftInstance ?: synchronized(ViewState::class.java) {
        ViewState.leftInstance ?: ViewState().also { ViewState.leftInstance = it }
    }

    /** The favourites repository ([ViewState.rightInstance]), apart from the launchpad one. */
    @JvmStatic
    fun getFavouriteViewState(): ViewState = ViewState.rightInstance ?: synchronized(ViewState::class.java) {
        ViewState.rightInstance ?: ViewState().also { ViewState.rightInstance = it }
    }

    @JvmStatic
    fun getContentFeedRepository(): ContentFeedRepository = ContentFeedRepository.instance
        ?: synchronized(ContentFeedRepository::class.java) {
            ContentFeedRepository.instance ?: ContentFeedRepository().also { ContentFeedRepository.instance = it }
        }

    @JvmStatic
    fun getTileRepository(): TileRepository = TileRepository.instance ?: synchronized(TileRepository::class.java) {
        TileRepository.instance ?: TileRepository().also { TileRepository.instance = it }
    }

    @JvmStatic
    fun getFileDownloader(): FileDownloader = FileDownloader.instance ?: synchronized(FileDownloader::class.java) {
        FileDownloader.instance ?: FileDownloader().also { FileDownloader.instance = it }
    }

    @JvmStatic
    fun getDashboardRepository(): DashboardRepository = DashboardRepository.instance
        ?: synchronized(DashboardRepository::class.java) {
            DashboardRepository.instance ?: DashboardRepository().also { DashboardRepository.instance = it }
        }

    @JvmStatic
    fun getSiteMembershipRepository(): SiteMembershipRepository = SiteMembershipRepository.instance
        ?: synchronized(SiteMembershipRepository::class.java) {
            SiteMembershipRepository.instance ?: SiteMembershipRepository().also { SiteMembershipRepository.instance = it }
        }

    /** The people favourites repository ([app.state.ViewState.primary]). */
    @JvmStatic
    fun getFavouritePeopleViewState(): app.state.ViewState = app.state.ViewState.primary
        ?: synchronized(app.state.ViewState::class.java) {
            app.state.ViewState.primary ?: app.state.ViewState().also { app.state.ViewState.primary = it }
        }

    /** The help and feedback repository ([app.feedback.FeedbackViewModel.instance]). */
    @JvmStatic
    fun getHelpFeedbackRepository(): app.feedback.FeedbackViewModel = app.feedback.FeedbackViewModel.instance
        ?: synchronized(app.feedback.FeedbackViewModel::class.java) {
            app.feedback.FeedbackViewModel.instance
                ?: app.feedback.FeedbackViewModel().also { app.feedback.FeedbackViewModel.instance = it }
        }

    private val linksRepository by lazy { app.state.LinksRepository() }

    /** The links screen's repository, one for all link lists. */
    @JvmStatic
    fun getLinksViewState(): app.state.LinksRepository = linksRepository
}
