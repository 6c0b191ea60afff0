package app.award.flow

import app.core.session.CoreUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.NominateColleagueRequest
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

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
        flow<Resource<*>> { NominateColleagueFlow(this, this@AwardRepository, nominationInstanceId, request) }.catch(EmitErrorLambda(this))

    /** One page of hub activities from [skip], [size] items long; a failure is emitted as one Error. */
    fun fetchActivities2(skip: Int, size: Int): Flow<Resource<*>> =
        flow<Resource<*>> { ActivityDataFlow(this, this@AwardRepository, skip, size) }.catch(EmitErrorLambda(this))

    /** Cheers ([favorite] true) or un-cheers the award [awardId]. */
    fun postFavorite(favorite: Boolean, awardId: String): Flow<Resource<*>> =
        flow<Resource<*>> { with(CheerAwardFlow(favorite, this@AwardRepository, awardId)) { invoke() } }.catch(EmitErrorLambda(this))

    /** The award (recognition) [awardId] with its details, as the comments screen shows it. */
    fun filterByTags(awardId: String): Flow<Resource<*>> =
        flow<Resource<*>> { PeerTalteVanFlow(this, this@AwardRepository, awardId) }.catch(EmitErrorLambda(this))

    /** Likes ([like] true) or unlikes the comment [commentId] of the award [awardId]. */
    fun likeComment(like: Boolean, awardId: String, commentId: String): Flow<Resource<*>> =
        flow<Resource<*>> { LikeAwardCommentFlow(this, like, this@AwardRepository, awardId, commentId) }.catch(EmitErrorLambda(this))

    /** Posts the direct award [request] for the direct-award instance [directAwardId]. */
    fun postDirectAward(directAwardId: String?, request: com.oblalin.aurora.commons.model.recognition_hub.DirectAwardPostRequest): Flow<Resource<*>> =
        flow<Resource<*>> { emit(app.core.session.ResourceUtils.toEmptyResource(service.postDirectRecognitionAward(directAwardId, request))) }.catch(EmitErrorLambda(this))
}
