package common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Small helpers of the people and search lists: profile screens, keyboard, scopes and list checks.
 */
object ListUtils {
    // The profile of the given person; an empty id opens the signed-in user's own profile.
    @JvmStatic
    fun createProfileFragment(profileId: String?): ProfileFragmentNew {
        val fragment = ProfileFragmentNew()
        fragment.arguments = Bundle().apply { putString("profileId", profileId ?: "") }
        return fragment
    }

    @JvmStatic
    fun getInstance(profileId: String?): ProfileFragmentNew = createProfileFragment(profileId)

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()
}
