package app.award.flow

import app.core.session.CoreUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.NominateColleagueRequest
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2

/**
 * Conversion helpers such as toEmptyResource come from CoreUtils.
 */
class AwardRepository (
    val service: IRestAwsEnvService,
) : CoreUtils() {

    /**
     * Nominates a colleague in the nomination instance [nominationInstanceId] (the selected
     * delegate's id): Loading first, then the result; a failure is emitted as one Error.
     */
    fun nominateColleague(nominationInstanceId: String?, request: NominateColleagueRequest): Flow<Resource<*>> =
        d_2(i_2<Resource<*>> { NominateColleagueFlow(this, this@AwardRepository, nominationInstanceId, request) }, EmitErrorLambda(this))
}
