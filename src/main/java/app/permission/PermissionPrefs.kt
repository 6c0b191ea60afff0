/*
 * Opens the private "permission_helper" preferences once, when this object is first accessed,
 * through the app context.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

object PermissionPrefs {
    val preferences: SharedPreferences = AppContext.instance.getSharedPreferences("permission_helper", Context.MODE_PRIVATE)
}
