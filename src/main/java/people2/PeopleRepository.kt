/*
 * Holds the REST service the people flows call, and extends CrashReporter.
 */
package people2

import app.core.CrashReporter
import com.oblalin.aurora.zeus.network.IRestApiService

class PeopleRepository(val restService: IRestApiService) : CrashReporter()
