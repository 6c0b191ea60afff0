package com.oblalin.aurora.commons.database.common.dao

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/** Gives the DAOs the app's settings file (the one the screens keep their flags in). */
object CustomProgressDialog {
    val customPreference: SharedPreferences
        get() = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
}
