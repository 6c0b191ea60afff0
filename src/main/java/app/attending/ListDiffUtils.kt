package app.attending

import android.os.Bundle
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
}
