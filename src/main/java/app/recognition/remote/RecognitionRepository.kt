package app.recognition.remote

import com.oblalin.aurora.zeus.network.IRestApiService
import common.CrashReporter

/**
 * Holds the REST service used by every awards and post flow in this package.
 */
class RecognitionRepository(val restService: IRestApiService ) : CrashReporter()
