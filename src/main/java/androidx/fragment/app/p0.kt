package androidx.fragment.app

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback of the screens; [kind] names the screen: 1 and 14 are the album attachment
 * screens, which confirm before dropping selected files; every other kind finishes its screen the
 * default way.
 */
class p0(private val owner: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            1 -> (owner as com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity).cancelWithConfirmation(3)
            14 -> (owner as com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity).finishWithResultOnCancel(3)
            else -> {
                // Steps aside so the dispatcher hands this back press to the next handler.
                isEnabled = false
                val activity = if (owner is Fragment) owner.requireActivity() else owner as ComponentActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /** Handles a back press, as the system back does. */
    fun a() {
        handleOnBackPressed()
    }

    /** Unregisters this callback. */
    fun b() {
        remove()
    }
}
