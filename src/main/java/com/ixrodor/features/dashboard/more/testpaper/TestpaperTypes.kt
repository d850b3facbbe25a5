/*
 * Lists the five testpaper kinds as lowercase enum constants.
 */
package com.ixrodor.features.dashboard.more.testpaper

enum class TestpaperTypes {
    standard,
    custom,
    predefined,
    competency,
    examPaper
}
