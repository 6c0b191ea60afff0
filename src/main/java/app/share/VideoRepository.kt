/*
 * Exposes the REST service to the flows and inherits CrashReporter.
 */
package app.share

import app.core.CrashReporter
import com.oblalin.aurora.zeus.network.IRestApiService

class VideoRepository (
    val restService: IRestApiService
): CrashReporter()
