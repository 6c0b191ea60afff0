/*
 * Collects records from a repository flow and, depending on the type fixed at construction, either
 * saves a downloaded response body into the view model's file cache or hands a token result to the
 * view model for routing. Failure records clear the cache, and so do non-PDF bodies in type 1.
 * Clearing always runs on Dispatchers.Main. Saving assigns fileCache.value on the collector's own
 * context. GoogleDriveTokenLoader uses type 2, so its success data is read as a DebugResponse.
 */
package app.filesync

import app.core.base.AbstractRecord
import app.core.base.NoDataState
import app.core.base.SuccessState
import app.response.DebugResponse
import app.filedetail.ExternalFileDownloader
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class FileCollector(
    private val viewModel: ExternalFileViewModel,
    private val file: ExternalFileData,
    private val type: Int // 0: save any body; 1: save only a PDF body; other: route by the token result
) : FlowCollector<AbstractRecord> {

    /**
     * The type is checked first, then the record's state. A SuccessState whose data is null does
     * nothing in every branch, so the cache keeps its previous value.
     */
    override suspend fun emit(value: AbstractRecord) {
        when (type) {
            0 -> {
                when (value) {
                    is SuccessState -> {
                        (value.data as ResponseBody?)?.let { body ->

                            viewModel.fileCache.value = ExternalFileDownloader.saveExternalFile(
                                body = body,
                                data = file
                            )
                        }

                    }

                    else -> {
                        withContext(Dispatchers.Main) {

                            viewModel.fileCache.clear(null)
                        }
                    }
                }
            }

            // Same as type 0, except a successful body is saved only when its content type is
            // exactly "application/pdf".
            1 -> {
                when (value) {
                    is SuccessState -> {
                        (value.data as ResponseBody?)?.let { body ->
                            if (body.contentType().toString() == "application/pdf") {

                                viewModel.fileCache.value =
                                    ExternalFileDownloader.saveExternalFile(
                                        body = body,
                                        data = file
                                    )
                            } else {
                                withContext(Dispatchers.Main) {

                                    viewModel.fileCache.clear(null)
                                }
                            }

                        }

                    }

                    else -> {
                        withContext(Dispatchers.Main) {

                            viewModel.fileCache.clear(null)
                        }
                    }
                }
            }

            else -> {
                // Any type other than 0 or 1 casts success data to DebugResponse. A null response
                // or a null result is skipped without clearing the cache.
                when (value) {
                    is SuccessState -> {
                        (value.data as DebugResponse?)?.result?.let {
                            viewModel.routeFileByType(
                                result = it,
                                file = file
                            )
                        }

                    }

                    is NoDataState -> {
                        // NoDataState is handled exactly like the other non-success records below:
                        // the cache is cleared on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            viewModel.fileCache.clear(null)
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {

                            viewModel.fileCache.clear(null)
                        }
                    }
                }
            }
        }
    }
}
