package app.network

import javax.inject.Provider

/** Hands out the API client (a [MainApiService] or a [SecondaryApiService]) a service factory builds on. */
interface ApiServiceProvider : Provider<Any>
