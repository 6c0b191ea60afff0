/*
 * Captures ArrayList<EnterpriseSearch> as a full generic type for Gson deserialization.
 */
package app.imageload

import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.commons.model.EnterpriseSearch

internal class EnterpriseSearchListType : TypeToken<ArrayList<EnterpriseSearch>>()
