package app.attach

import app.base2.BaseModel
import app.di.network.NetworkComponentImpl
import app.share.NetworkErrorMapper
import app.state.DaggerAuroraComponent
import com.oblalin.aurora.zeus.network.RestAPIInterface
import cloud.zalneren.flows.FlowErrorHandler
import cloud.zalneren.flows.GoogleDrivePreviewFetcher
import cloud.zalneren.flows.EfsTokenFetcher
import cloud.zalneren.flows.OneDriveTokenFetcher
import cloud.zalneren.flows.SharePointTokenFetch
import cloud.zalneren.flows.boxTokenFetcher
import cloud.zalneren.flows.fileUrlFetcher
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UploadRepository : NetworkErrorMapper() {
    /**
     * The callback-style REST interface, for the upload-key request; taken from the same
     * dependency graph that fills the other repositories, on first use.
     */
    val apiInterface: RestAPIInterface? by lazy {
        (DaggerAuroraComponent.builder().networkModule(retrofit2.a_2()).build() as NetworkComponentImpl)
            .restApiProvider.get() as RestAPIInterface?
    }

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

    /**
     * The URL of an external file, fetched with a bearer [token]; a failure arrives as an
     * ErrorResult. A null [url] is sent as an empty id.
     */
    fun getUrlFileToken(url: String?, token: String): Flow<BaseModel> {
        return fileUrlFetcher(this, url ?: "", token)
            .catch(FlowErrorHandler(this, null, 1))
    }

    /** A Box token for [data]; a failure arrives as a Resource.Error. */
    fun boxTokenFetch(data: ExternalFileData): Flow<Resource<*>> {
        return boxTokenFetcher(this, data)
            .catch(FlowErrorHandler(this, null, 0))
    }

    /** The Google Drive access token; a failure arrives as an ErrorResult. */
    fun efsTokenFetch(): Flow<BaseModel> {
        return flow<BaseModel>(EfsTokenFetcher(this))
            .catch(FlowErrorHandler(this, null, 3))
    }

    /** A OneDrive token and download URL for [data]; a failure arrives as a Resource.Error. */
    fun oneDriveTokenFetch(data: ExternalFileData): Flow<Resource<*>> {
        return flow<Resource<*>>(OneDriveTokenFetcher(this, data))
            .catch(FlowErrorHandler(this, null, 4))
    }

    /** A SharePoint token and download URL for [data]; a failure arrives as a Resource.Error. */
    fun sharePointTokenFetch(data: ExternalFileData): Flow<Resource<*>> {
        return flow<Resource<*>>(SharePointTokenFetch(this, data))
            .catch(FlowErrorHandler(this, null, 5))
    }
}
