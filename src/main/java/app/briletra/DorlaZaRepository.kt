/*
 * Holds the network service that collectors call directly and adds no members of its own.
 */
package app.briletra

import app.core.session.CoreUtils
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService

class DorlaZaRepository constructor(val service: IRestAwsEnvService) : CoreUtils()
{

}
