package app.awareness

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The content detail requests of the repository as cold flows: each collection sends the request
// once and emits its single result record.

fun FileDownloader.dismissValidationFlow(contentId: String): Flow<AbstractRecord> =
    flow { DismissValidationFlow(this@dismissValidationFlow, contentId).invoke(this) }

fun FileDownloader.setContentValidationFlow(contentId: String): Flow<AbstractRecord> =
    flow { SetContentValidationFlow(this@setContentValidationFlow, contentId).collect(this) }

fun FileDownloader.sentimentConfigFlow(contentId: String?): Flow<AbstractRecord> =
    flow { SentimentConfigFlow(this@sentimentConfigFlow, contentId)(this) }

fun FileDownloader.sentimentCheckFlow(contentId: String?): Flow<AbstractRecord> =
    flow { SentimentCheckFlow(this@sentimentCheckFlow, contentId)(this) }

/** The sentiment token request: emits the reply wrapped as a result record. */
fun FileDownloader.sentimentTokenFlow(): Flow<AbstractRecord> =
    flow { emit(toResultSimple(restService.getSentimentToken())) }
