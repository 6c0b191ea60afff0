package com.oblalin.aurora.networking.di

import api.ExternalAwsApiService
import api.NormalApiService
import api.TokenApiService
import app.state.NetworkingModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [NetworkingModule::class])
@Singleton
interface NetworkingComponent {
    /**
     * All three services come from the singleton graph built by NetworkingModule.
     */
    fun normalApiService(): NormalApiService?
    fun externalAwsApiService(): ExternalAwsApiService?
    fun tokenService(): TokenApiService?

    @Component.Builder
    interface Builder{
        fun build(): NetworkingComponent
    }
}
