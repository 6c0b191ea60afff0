package navigation

import android.content.Context
import android.content.Intent
import app.net.AppPreferences
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All

/** Opens a person's profile from a feed item: the user's own profile, or someone else's by people id. */
object ProfileNavigator {
    @JvmStatic
    fun openProfile(context: Context, userId: String?) {
        val intent = Intent(context, DetailActivity_All::class.java).putExtra("comingFrom", "contentFeed")
        if (userId != null && userId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) {
            intent.putExtra("contentType", "SelfProfile")
        } else {
            intent.putExtra("peopleId", userId).putExtra("contentType", "OtherProfile")
        }
        context.startActivity(intent)
    }
}
