/*
 * Declares an empty interface, which the section list adapter implements.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2.helper.adapter

interface ItemTouchHelperAdapter
