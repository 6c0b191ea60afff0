package app.content.feed

import com.oblalin.aurora.commons.model.Resource
import utils.isForUnAuthenticatedUser

private fun TilesViewModel.resourceErrorLambda(res: Resource<*>, list:java.util.ArrayList<FeedTiles>){
    // This cast throws unless the resource is an error, so callers must pass only error results.
    val error = res as Resource.Error
    // A null throwable falls back to a generic error, and the unauthenticated flag comes from the
    // layout.
    handleError(error.throwable ?: Throwable("Genric"),list.size, layout.isForUnAuthenticatedUser())
}
