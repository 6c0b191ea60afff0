package kotlinx.coroutines.internal

import retrofit2.HttpException
import retrofit2.Response

/** The failure of a call answered with a non-2xx response. */
class e0_2(response: Response<*>) : HttpException(response)
