/*
 * The first four characters of "2023-05" and "2024-01" give "2023-2024"; equal years give "2023".
 */
package com.ixrodor.utils

fun formatYearRange(
    startYear: String,
    endYear: String
) = startYear.substring(0, 4).let {
    val temp = endYear.substring(0, 4)
    if (it != temp)
        "$it-$temp"
    else
        temp
}
