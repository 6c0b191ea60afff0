/*
 * Dagger component scoped @Singleton that hands out the networking clients built from
 * NetworkModule, so bindings that module marks @Singleton are shared across its accessors.
 */
package com.oblalin.aurora.networking.di

import app.api2.ApiServiceJ
import app.api2.AwsEnvApiClient
import app.api2.RestApiClient
import retrofit2.NetworkModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [NetworkModule::class])
@Singleton
interface NetworkingComponent {
    /**
     * All three services come from the singleton graph built by NetworkModule.
     */
    fun normalApiService(): RestApiClient?
    fun externalAwsApiService(): AwsEnvApiClient?
    fun tokenService(): ApiServiceJ?

    @Component.Builder
    interface Builder{
        // The builder takes no arguments, so the component is created with build() alone.
        fun build(): NetworkingComponent
    }
}
