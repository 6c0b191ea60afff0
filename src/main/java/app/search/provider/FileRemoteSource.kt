/*
 * Holds the REST service whose apiService ContentFileListFetch calls directly.
 */
package app.search.provider

import app.core.CrashReporter
import com.oblalin.aurora.zeus.network.IRestApiService

class FileRemoteSource(val apiService: IRestApiService) : CrashReporter()
