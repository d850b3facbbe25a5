/*
 * Declares an empty interface, so implementations need provide no members.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.domain

interface TvLibraryRepository {
}
