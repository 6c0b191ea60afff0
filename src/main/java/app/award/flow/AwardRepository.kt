package app.award.flow

import app.core.session.CoreUtils
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService

/**
 * Conversion helpers such as toEmptyResource come from CoreUtils.
 */
class AwardRepository (
    val service: IRestAwsEnvService,
) : CoreUtils() {

}
