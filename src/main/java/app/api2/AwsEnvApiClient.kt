package app.api2

import retrofit2.Retrofit

/**
 * Holds the Retrofit instance that this client's service interfaces are created on.
 */
class AwsEnvApiClient(val retrofit: Retrofit)
