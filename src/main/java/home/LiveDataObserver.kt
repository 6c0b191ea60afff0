package home

import androidx.lifecycle.Observer
import com.oblalin.aurora.zeus.home.fragment.HomeNewFragment
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.ExternalFileFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.SiteDashboardFileFragment
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.zeus.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment

/**
 * `LiveDataObserver` is a LiveData `Observer<Any?>` shared by several screens.
 *
 * Depending on `kind`, it reads a static value of the screen it belongs to and
 * then forwards every changed value unchanged to `callback`.
 *
 * @param kind Selects the screen this observer belongs to.
 * @param callback The function to be executed when there is a change in the LiveData,
 * where the parameter is the new changed value.
 */
class LiveDataObserver(val kind: Int, val callback: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The selected value is read and discarded, so every kind, including any outside 0 to 28,
        // ends the same way; only reading the static member differs between branches.
        when (kind) {
            0 -> HomeNewFragment.DEFAULT_INDEX
            1 -> HomeNewFragment.DEFAULT_INDEX
            2 -> HomeNewFragment.DEFAULT_INDEX
            3 -> ZeusLoginActivity.DEFAULT_INDEX
            4 -> ExternalFileFragment.INITIAL_PAGE
            5 -> ExternalFileFragment.INITIAL_PAGE
            6 -> ExternalFileFragment.INITIAL_PAGE
            7 -> ExternalFileFragment.INITIAL_PAGE
            8 -> ExternalFileFragment.INITIAL_PAGE
            9 -> ExternalFileFragment.INITIAL_PAGE
            10 -> ProfileFragmentNew.defaultCount
            11 -> ProfileFragmentNew.defaultCount
            12 -> ProfileFragmentNew.defaultCount
            13 -> ProfileFragmentNew.defaultCount
            14 -> ProfilePublishedContent.defaultValue
            15 -> SitesDashBoardAboutFragment.DEFAULT_INDEX
            16 -> SitesDashBoardAboutFragment.DEFAULT_INDEX
            17 -> SitesDashBoardAboutFragment.DEFAULT_INDEX
            18 -> SitesDashBoardAboutFragment.DEFAULT_INDEX
            19 -> SiteDashboardContentFragment.pageOffset
            20 -> SiteDashboardContentFragment.pageOffset
            21 -> SiteDashboardFileFragment.INITIAL_PAGE
            22 -> SiteDashboardFileFragment.INITIAL_PAGE
            23 -> RecognitionPeopleListBottomSheetDialog.requestCode
            24 -> RecognitionPeopleListBottomSheetDialog.requestCode
            25 -> RecognitionPostFragment.defaultFlags
            26 -> RecognitionPostFragment.defaultFlags
            27 -> UserSelectionFragment.DEFAULT_INDEX
            28 -> UserSelectionFragment.DEFAULT_INDEX
            else -> UserSelectionFragment.DEFAULT_INDEX
        }
        // Every change is forwarded unchanged, null included, and after the kind lookup, so the
        // callback never sees a filtered or converted value.
        callback(value)
    }

}
