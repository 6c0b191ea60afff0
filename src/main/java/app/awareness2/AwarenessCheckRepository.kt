package app.awareness2

import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.zeus.network.IListenerSuitService

import app.core.CrashReporter

/**
 * Flows use apiService and the parseResponse and mapError methods inherited from CrashReporter.
 */
class AwarenessCheckRepository(
    val apiService: IListenerSuitService,
    val appCommonDatabase: AppCommonDatabase
) : CrashReporter()
