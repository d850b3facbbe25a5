/*
 * Koin definition that creates the ApiService implementation from the Retrofit qualified as
 * IndependentRetrofit.
 */
package com.ixrodor.api

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val ApiServiceDefinition: Definition<ApiService> = {
    val retrofit = get<Retrofit>(named("IndependentRetrofit"))
    retrofit.create(ApiService::class.java)
}
