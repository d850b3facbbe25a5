/*
 * Names the testpaper repository type. It declares no members, so the view model calls
 * TestpaperRepoImpl directly.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.testpaper.domain

interface TestpaperRepository {

}
