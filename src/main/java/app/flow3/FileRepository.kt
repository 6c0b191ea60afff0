package app.flow3

import app.core.base.AbstractRecord
import app.core.session.BaseRepository
import com.oblalin.aurora.sfcore.network.IRestApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * Holds the REST service that upload flows call directly.
 */
class FileRepository(val restService: IRestApiService) : BaseRepository() {

    /** Uploads [part] (the picked file) and emits the reply once, as a success or an error state. */
    fun uploadFilesFlow(part: MultipartBody.Part?): Flow<AbstractRecord> = flow {
        emit(toResultSimple(restService.uploadFilesMultipart(part)))
    }
}
