package app.network

import retrofit2.Retrofit

/** The main API client: the Retrofit, with the app's interceptors, that services are created from. */
class MainApiService(val retrofitWithInterceptors: Retrofit)
