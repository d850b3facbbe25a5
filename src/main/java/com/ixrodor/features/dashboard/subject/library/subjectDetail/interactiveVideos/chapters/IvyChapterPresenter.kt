/*
 * Presents a chapter's interactive videos, taking the chapter and its video list from the view's
 * arguments and paging the videos in batches of ten. onResume wires the back click and shows
 * topics; setVideoTopics rebuilds the list, shows the first page and connects the video clicks to
 * the player. loadMore serves later pages from the same state after a delay, and it does nothing
 * until setVideoTopics has run once.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters

import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.ivy.signal.Signal
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.hasItems
import com.ixrodor.utils.signal.CompositeSignal
import io.realm.kotlin.types.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IvyChapterPresenter(private val view: IvyChapterContract.View) : IvyChapterContract.Presenter {
  private val signals = CompositeSignal()
  private val chapter: ChapterPojo? =
    view.getArgs()?.getParcelableCompat("CHAPTER", InteractiveVideoPojo::class.java)?.chapter
  private val scope = CoroutineScope(Dispatchers.Main + Job())

  override fun onResume() {
    view.setTitle(chapter?.chapterName)
    view.getClickData()["back"]?.let {
      it.observe { view.navigateBack() }
      signals.add(it)
    }
    val storedChapter = LibraryHelper.getChapterById(chapter?.chapterId)
    // The stored chapter wins when it has topics; if neither copy has topics, nothing is shown and
    // loadMore stays blocked.
    if (storedChapter != null && storedChapter.topics.hasItems()) setVideoTopics(storedChapter)
    else if (chapter != null && chapter!!.topics.hasItems()) setVideoTopics(chapter!!)
  }

  fun setVideoTopics(chapter: ChapterPojo?) {
    page = 1
    isLoading = false
    allVideos.clear()
    val vList = allVideos
    chapter?.topics?.map { it.videos?.let { videos -> vList.addAll(videos) } }
    // With 25 videos, page one shows 0 to 9, the next loadMore adds 10 to 19, and the one after
    // adds 20 to 24 and marks the end.
    reachedEnd = vList.size <= pageSize
    displayedVideos =
      ArrayList(vList.take(if (vList.size <= pageSize) vList.size else pageSize))
    val videoList = ArrayList<VideoPojo>()
    // Shown items are the stored copies looked up by id, so any video that lookup misses is
    // dropped from the first page.
    displayedVideos.map { video ->
      LibraryHelper.getVideoById(video.videoId)?.let {
        videoList.add(it)
      }
    }
    view.setTopics(videoList)?.observe { video ->
      // Neighbouring videos (next, then previous) passed on to the player
      val list: ArrayList<VideoPojo> = ArrayList()
      // Neighbours come from the argument video list, not allVideos: the next one first, then the
      // previous one, with none past either end.
      videos?.takeIf { it.hasItems() }?.let { items ->
        items.indexOf(video).let { index ->
          if (((index + 1) != items.size)) list.add(items[index + 1]); if (index > 0) list.add(
            items[index - 1]
          )
        }
      }
      view.openVideoPlayer(
        video as VideoPojo,
        list,
        view.getArgs()?.getInt("CLASS_ID") ?: 0
      )
    }
  }

  override fun onTopicSelected(subtitle: String?, signal: Signal<Any>) {
    // The subtitle is matched against videoId, so a value with no match passes null to the dialog.
    view.openDownloadDialog(videos?.firstOrNull { pojo -> pojo.videoId == subtitle }, signal)
  }

  private var displayedVideos: ArrayList<VideoPojo> = ArrayList()
  private val videos: RealmList<VideoPojo>? =
    view.getArgs()?.getParcelableCompat("CHAPTER", InteractiveVideoPojo::class.java)?.videos
  private val allVideos: ArrayList<VideoPojo> = ArrayList()
  private val pageSize = 10
  private var page = 0
  /**
   * Starts true so that loadMore does nothing until setVideoTopics resets it.
   */
  private var isLoading = true
  private var reachedEnd = false

  init {
    view.setPresenter(this)
  }

  override fun loadMore() {
    if (!isLoading && !reachedEnd) {
      view.setPaginationVisible(true)
      isLoading = true
      page++
      val nextVideos = ArrayList<VideoPojo>()
      var current = (page - 1) * pageSize
      while (current < allVideos.size && nextVideos.size < pageSize) {
        nextVideos.add(allVideos[current])
        current++
      }
      // A batch shorter than the page size means the list is used up.
      if (nextVideos.size < 10) reachedEnd = true
      // The batch is delivered after 1000 ms, on the Main scope.
      scope.launch {
        delay(1000)
        view.updateVideos(nextVideos)
        // It is cleared only after delivery, so calls during the delay add no duplicate page.
        isLoading = false
        view.setPaginationVisible(false)
      }
    }
  }
}
