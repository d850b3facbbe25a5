/*
 * Pairs each supported language with its display name, short code and flag drawable.
 */
package com.ixrodor.components

import com.ixrodor.nepal.R

enum class MstLanguage(val pojo: MstLanguagePojo) {
    English(MstLanguagePojo("English", "En", R.drawable.ic_uk_circular_flag)),
    Indonesia(MstLanguagePojo("Bahasa", "Id", R.drawable.ic_indo_circular_flag));
}
