package navigation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.data2.SettingsStore
import com.oblalin.aurora.OnboradingActivity
import com.oblalin.aurora.application.App
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import com.oblalin.aurora.zeus.navigation_drawer.Appinitialzation.MaintainanceSegmentsActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity as CoreHomeActivity
import storage.PreferenceStore
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity as ZeusHomeActivity

/** Intents for the screens the launch flow goes to, for the app variant in use (App.version). */
object BindingAdapters {

    private fun isZeus(): Boolean = App.version == 2

    /**
     * The tutorial until its "Get started" marks it shown (in the store of the app mode, as that
     * button writes it; a logout clears it), then the variant's login screen.
     */
    @JvmStatic
    fun getLoginIntent(context: Context): Intent =
        if (((if (isZeus()) SettingsStore.getPrefsInstance().prefs else PreferenceStore.getInstance().prefs) as SharedPreferences)
                .getBoolean("isOnboardingTutorialsShown", false)) loginIntent(context)
        else Intent(context, OnboradingActivity::class.java)

    @JvmStatic
    fun loginIntent(context: Context): Intent =
        Intent(context, if (isZeus()) ZeusLoginActivity::class.java else LoginActivity::class.java)

    @JvmStatic
    fun getHomeIntent(context: Context): Intent =
        Intent(context, if (isZeus()) ZeusHomeActivity::class.java else CoreHomeActivity::class.java)

    /** Home resolves a forwarded deep link from the intent's data and "deepLinkJSON" extra. */
    @JvmStatic
    fun deepLinkIntent(context: Context): Intent = getHomeIntent(context)

    /** The maintenance / data-segmentation status screen; the caller adds which state to show. */
    @JvmStatic
    fun getStatusIntent(context: Context): Intent = Intent(
        context,
        if (isZeus()) MaintainanceSegmentsActivity::class.java else MaintenanceModeActivity::class.java
    )

    @JvmStatic
    fun maintenanceIntent(context: Context): Intent = getStatusIntent(context)
}
