/*
 * Wraps each kind of search result item in one sealed type, so a single list can mix ivys,
 * subjects, chapters, topics and e-books and a when over it is exhaustive.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.helper

import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.ChaptersItem
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.EbooksItem
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvysItem
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.SubjectsItem
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.TopicsItem

/**
 * Each subclass holds one item, and its equality delegates to that item's equals.
 */
sealed class IvySearchDataItem {

    data class Ivy(
        val ivyItem: IvysItem
    ) : IvySearchDataItem()

    data class Subject(
        val subjectItem: SubjectsItem
    ) : IvySearchDataItem()

    data class Chapter(
        val chapterItem: ChaptersItem
    ) : IvySearchDataItem()

    data class Topic(
        val topicItem: TopicsItem
    ) : IvySearchDataItem()

    data class EBook(
        val eBookItem: EbooksItem
    ) : IvySearchDataItem()
}
