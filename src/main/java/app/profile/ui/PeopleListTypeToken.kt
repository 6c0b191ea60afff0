/*
 * Gson type token for a nullable ArrayList of OrganizationChild.
 */
package app.profile.ui

import app.orgchart4.OrganizationChild
import com.google.gson.reflect.TypeToken

class PeopleListTypeToken : TypeToken<ArrayList<OrganizationChild>?>()
