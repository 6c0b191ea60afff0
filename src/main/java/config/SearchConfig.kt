package config

import android.content.Context
import com.oblalin.aurora.commons.model.EnterpriseSearch

/**
 * The enterprise search providers enabled for the organisation.
 */
object SearchConfig {
    @JvmStatic
    fun getEnterpriseSearches(): ArrayList<EnterpriseSearch> = common.CommonUtils.getEnterpriseSearchList()

    /** Keeps the providers of the config reply (as JSON) where getEnterpriseSearches reads them. */
    @JvmStatic
    fun setEnterpriseSearchList(list: List<*>?) {
        base.AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            .putString("enterpriseSearch", com.google.gson.Gson().toJson(list ?: emptyList<Any>())).apply()
    }
}
