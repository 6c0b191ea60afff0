/*
 * Gives the sentiment flows the network service they call through apiService.
 */
package app.album2

import app.core.CrashReporter
import com.oblalin.aurora.zeus.network.IListenerSuitService

class SentimentRepository(
    val apiService: IListenerSuitService
) : CrashReporter()
