/*
 * Gives Gson the full generic type ArrayList<OrganizationChild>, so parsing keeps the element
 * type.
 */
package app.profile.listeners

import app.orgchart3.OrganizationChild
import com.google.gson.reflect.TypeToken

class PeopleListTypeToken : TypeToken<ArrayList<OrganizationChild>>()
