/*
 * Holds the Retrofit instance it is built with as a read-only property.
 */
package app.api2

import retrofit2.Retrofit

class ApiServiceF(val retrofit: Retrofit)
