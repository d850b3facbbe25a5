/*
 * Declares a class with no properties or methods, so an instance carries only its type.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TvJsonResponse
