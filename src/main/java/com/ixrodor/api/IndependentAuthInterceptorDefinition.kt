/*
 * Koin definition that builds an IndependentAuthInterceptor from the Koin-provided Android
 * Context.
 */
package com.ixrodor.api

import android.content.Context
import org.koin.core.definition.Definition

val IndependentAuthInterceptorDefinition: Definition<IndependentAuthInterceptor> = {
    val context = get<Context>()
    IndependentAuthInterceptor(context)
}
