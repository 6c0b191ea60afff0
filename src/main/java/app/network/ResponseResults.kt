package app.network

import app.base2.BaseModel
import app.share.NetworkErrorMapper
import retrofit2.Response

/** The reply as a success or error result, judged by the status of its BaseResponse body. */
fun Response<*>.toBaseResponseResult(): BaseModel = NetworkErrorMapper.toResult(this)

/** The reply as a success or error result, judged only by its HTTP outcome and body. */
fun Response<*>.toResultSimple(): BaseModel = NetworkErrorMapper.toResultSimple(this)
