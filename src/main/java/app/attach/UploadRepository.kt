package app.attach

import app.base2.BaseModel
import app.share.NetworkErrorMapper
import cloud.zalneren.flows.FlowErrorHandler
import cloud.zalneren.flows.GoogleDrivePreviewFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UploadRepository : NetworkErrorMapper() {
    companion object {
        @JvmField
        var instance: UploadRepository? = null
        fun getInstance(): UploadRepository {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                instance ?: UploadRepository().also { instance = it }
            }
        }
    }

    /**
     * Failures are turned into results by the catch handler, so collectors never see the exception
     * itself.
     */
    fun tokenFlow(token: String, columnName: String?, compress: Boolean): Flow<BaseModel> {
        return flow<BaseModel>(GoogleDrivePreviewFetcher(token, compress, this, columnName, null))
            .catch(FlowErrorHandler(this, null, 2))
    }
}
