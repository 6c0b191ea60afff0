package config

import com.oblalin.aurora.commons.model.EnterpriseSearch

/**
 * The enterprise search providers enabled for the organisation.
 */
object SearchConfig {
    @JvmStatic
    fun getEnterpriseSearches(): ArrayList<EnterpriseSearch> = common.CommonUtils.getEnterpriseSearchList()
}
