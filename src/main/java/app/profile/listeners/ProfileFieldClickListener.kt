package app.profile.listeners

import android.view.View
import app.feedback.ui.FeedbackAdapter
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileSocialAdapter

/**
 * A tap on a social profile field, on its row ([part] 0) or on its value (1): either way the
 * profile screen (the adapter's click handler) opens the field at [position].
 */
class ProfileFieldClickListener(
    private val adapter: FeedbackAdapter,
    private val position: Int,
    private val part: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (adapter.context as? ProfileSocialAdapter.ItemClick)?.onItemClick(position)
    }
}
