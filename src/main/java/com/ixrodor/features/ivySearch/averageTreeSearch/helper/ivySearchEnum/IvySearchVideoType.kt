/*
 * Enumerates the five search result categories, each constructed with a readable label.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.helper.ivySearchEnum

enum class IvySearchVideoType(label: String) {
    EBOOKS("EBooks"),
    IVYS("Interactive Videos"),
    SUBJECTS("Subjects"),
    CHAPTERS("Chapters"),
    TOPICS("Topics");

    companion object {

    }
}
