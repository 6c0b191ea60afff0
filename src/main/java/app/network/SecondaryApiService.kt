package app.network

import retrofit2.Retrofit

/** The secondary API client (the cached one): the Retrofit, with interceptors, services are created from. */
class SecondaryApiService(val retrofitWithInterceptors: Retrofit)
