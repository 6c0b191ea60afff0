package common

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.AppContext
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.commons.model.EnterpriseSearch
import crash.CrashReporter
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Helpers of the variant-1 lists: fragment view models, visibility, text and network checks,
 * the shared image HTTP client, branding, file sizes and the enabled enterprise search providers.
 */
object CommonUtils {
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory, modelClass: kotlin.reflect.KClass<T>): T =
        ViewModelProvider(fragment, factory)[modelClass.java]

    @JvmStatic
    fun logException(e: Throwable?) = CrashReporter.logException(e)

    @JvmStatic
    fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    // Blank text and the literal "null" do not count.
    @JvmStatic
    fun isValidString(text: String?): Boolean = !text.isNullOrBlank() && !text.equals("null", ignoreCase = true)

    @JvmStatic
    fun createHttpClient(): OkHttpClient = httpClient

    @JvmStatic
    fun isNetworkAvailable(): Boolean = app.util.AppUtils.isNetworkAvailable()

    @JvmStatic
    fun buildSystemGreyShapeForContext(context: Context) = app.util.AppUtils.buildSystemGreyShapeForContext(context)

    @JvmStatic
    fun formatFileSizeDecimal(size: Long): String = app.util.AppUtils.formatFileSizeDecimal(size)

    @JvmStatic
    fun getBrandColor(): Int = app.util.AppUtils.getBrandColor()

    @JvmStatic
    fun getInstance(): app.util.AppUtils = app.util.AppUtils.getInstance()

    // The enabled providers as the settings sync stored them (JSON under "enterpriseSearch").
    @JvmStatic
    fun getEnterpriseSearchList(): ArrayList<EnterpriseSearch> {
        val json = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("enterpriseSearch", null)
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<EnterpriseSearch>>() {}.type) ?: ArrayList()
        } catch (e: RuntimeException) {
            ArrayList()
        }
    }

    /** The HTTP client image downloads go through. */
    @JvmStatic
    fun createOkHttpClient(): okhttp3.OkHttpClient = app.image2.ViewUtils.createHttpClient()

    /** A link preview address as an absolute https address ("//host/x" and "http://" become https). */
    @JvmStatic
    fun normalizeBaseUrl(url: String?): String = concurrency.CoroutineLauncher.resolveImageUrl(url)
}
