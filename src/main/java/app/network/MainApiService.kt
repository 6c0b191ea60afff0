package app.network

import retrofit2.p0

/** The main API client: the Retrofit, with the app's interceptors, that services are created from. */
class MainApiService(val retrofitWithInterceptors: p0)
