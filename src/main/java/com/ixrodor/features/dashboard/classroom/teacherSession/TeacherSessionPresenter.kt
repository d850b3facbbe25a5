/*
 * Drives a class sessions screen by reacting to signals the view hands over, loading a class's
 * sessions for the week that starts on currentDate, and showing only those on the selected
 * weekday. onResume connects the handlers. The classroom signal sets classId, and the arrow
 * handlers reload only once classId is non-empty. Handlers pass state through fields: a tapped
 * session becomes currentSession for joining, delete and edit rows fill recurringSession and
 * singleSession, and range choices fill startTime and endTime for the count and report calls.
 * Model calls run in a main-thread coroutine scope that onDestroy cancels, and most connected
 * signals are kept in compositeSignal so they can be disposed together.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.SessionTokenPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.liveSessionUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TeacherSessionPresenter(private val view: TeacherSessionContract.View) :
  TeacherSessionContract.Presenter {

  /**
   * Report range bounds in epoch milliseconds; both stay 0 until the range calendar returns or
   * applyRangePreset runs a preset from 0 to 3.
   */
  private var startTime: Long = 0
  private var endTime: Long = 0
  /**
   * Set only when a row tap carries a session that is not INCLASS; the openSession handler reads
   * it, so reaching that handler before any such tap throws UninitializedPropertyAccessException.
   */
  private lateinit var currentSession: ClassroomSessionPojo
  /**
   * Last session emitted by a row's delete signal; deleteInClassSession takes its id and roomId
   * from here.
   */
  private var recurringSession: ClassroomSessionPojo? = null
  /**
   * Last session emitted by a row's edit signal, reused when the editSession button opens the
   * editor.
   */
  private var singleSession: ClassroomSessionPojo? = null
  /**
   * Last classroom accepted from the classroom signal, kept so a repeat emission with the same
   * classroomId is ignored.
   */
  private var classroomDetail: ClassroomDetailPojo? = null
  private val compositeSignal = CompositeSignal()
  private val job = Job()
  /**
   * Coroutines run on the main dispatcher with job as parent, so view calls after a suspending
   * model call stay on the main thread.
   */
  private val scope = CoroutineScope(Dispatchers.Main + job)
  private val model = TeacherSessionModel()
  private var classId = ""
  private var className = ""
  private var reportLabel: String? = ""
  /**
   * Read once at construction and sent with every report download request.
   */
  private val timeZone = view.getTimeZoneId()
  private val rangeLabelRes = R.string.lastSevenDays
  /**
   * ISO date of the first day of the displayed week; init sets it, the arrow signals replace it,
   * and loadSessions sends it to the model.
   */
  private lateinit var currentDate: String
  /**
   * Weekday abbreviation compared against each session start formatted with the "weekDay" pattern
   * in showSessionsForDay.
   */
  private var selectedDay: String = InteractionDateTimeUtil.getCurrentDayAbbrev()
  private val sessionList = arrayListOf<ClassroomSessionPojo>()
  /**
   * Replaced wholesale on each successful load, so days in a new week never mix with the previous
   * week's results.
   */
  private var inClassSessions: List<ClassroomSessionPojo> = arrayListOf()
  /**
   * Rebuilt from sessionList followed by inClassSessions on every showSessionsForDay call.
   */
  private val allSessions = arrayListOf<ClassroomSessionPojo>()
  private val userRole = view.getRole()
  /**
   * Replaced in onResume and not added to compositeSignal, so onDestroy turns it off through its
   * enabled flag instead.
   */
  private var classSignal: Signal<Any> = Signal<Any>()

  /**
   * Registers with the view first, then finds the current week's start: with Sunday as first day,
   * setting DAY_OF_WEEK to its actual minimum moves the calendar to that week's Sunday, so a
   * Wednesday yields the Sunday three days earlier. That date is formatted as month-day and then
   * converted to ISO.
   */
  init {
    view.setPresenter(this)
    currentDate = InteractionDateTimeUtil.toIsoDate(
      InteractionDateTimeUtil.formatMonthDay(
        Calendar.getInstance().apply { firstDayOfWeek = Calendar.SUNDAY }
          .apply { set(Calendar.DAY_OF_WEEK, getActualMinimum(Calendar.DAY_OF_WEEK)) }.time
      )
    )
  }

  /**
   * Completing the job and cancelling the scope stop in-flight coroutines from touching the view
   * after it is gone; classSignal is switched off separately because compositeSignal does not hold
   * it.
   */
  override fun onDestroy() {
    job.complete()
    scope.cancel()
    compositeSignal.dispose()
    classSignal.enabled = false
  }

  override fun onResume() {
    view.setupView()
    view.createJoinClassroomDialog()
    view.setupDayTabs()
    view.createDownloadReportDialog()
    view.setupFab()
    val signals = view.getDateTabClickListeners()
    if (signals.isNotNullOrEmpty()) {
      // The left and right arrow signals each carry the new week's date string; the list is
      // hidden, and sessions reload only once a class has been chosen.
      var signal = signals!!["leftArrow"] as Signal<Any?>?
      if (signal != null) {
        signal.connect { argv ->
          currentDate = argv.toString()
          view.showSessionList(false)
          if (classId.isNotEmpty()) loadSessions(false, currentDate)
        }
        compositeSignal.signals.add(signal)
      }
      signal = signals["rightArrow"] as Signal<Any?>?
      if (signal != null) {
        signal.connect { argv ->
          currentDate = argv.toString()
          view.showSessionList(false)
          if (classId.isNotEmpty()) loadSessions(false, currentDate)
        }
        compositeSignal.signals.add(signal)
      }
      // A day tab carries its weekday abbreviation and re-filters the cached sessions without a
      // network call.
      signal = signals["tabClick"] as Signal<Any?>?
      if (signal != null) {
        signal.connect { argv ->
          selectedDay = argv.toString()
          view.showSessionList(false)
          showSessionsForDay(selectedDay)
        }
        compositeSignal.signals.add(signal)
      }
    }
    view.showSessionList(true)
    view.showDayTabs(false)

    // Teacher controls are shown only when the role string is exactly "Teacher".
    if (view.getRole() == "Teacher")
      view.showTeacherOptions()

    // A notification can preset classId before any classroom arrives, which lets the arrow
    // handlers load right away.
    val notificationDetail: UserNotificationDetailPojo? = view.getNotificationDetail()
    if (notificationDetail.isNotNull())
      classId = notificationDetail?.classRoomId.toString()

    classSignal = view.getClassroomSignal()
    // The payload is compared by classroomId with the stored classroom. For example, a first
    // emission of null while nothing is stored compares null with null and is ignored. A different
    // id replaces the stored classroom and clears the list.
    classSignal.connect { result: Any? ->
      val classroom = result as ClassroomDetailPojo?
      if (classroomDetail?.classroomId != classroom?.classroomId) {
        classroomDetail = classroom
        view.clearSessions()
      } else
        return@connect

      // An empty selected tab falls back to today's weekday before the load filters by it.
      val selectedTab = view.getSelectedDayTab()
      if (selectedTab.isEmptyValue())
        selectedDay = InteractionDateTimeUtil.getCurrentDayAbbrev()

      if (classroom != null) {
        view.showNoClassView(false)
        classId = classroom.classroomId.toString()
        className = classroom.classroomName.toString()
        loadSessions(false, currentDate)
      } else {
        view.showDayTabs(false)
        view.showNoClassView(true)
        view.showSessionList(false)
      }
    }

    view.getSessionsTabSignal().connect {
      // The payload must be a Boolean, otherwise the cast throws ClassCastException; its value is
      // not used.
      it as Boolean
      view.handleScroll()
    }

    view.setupSwipeRefresh()

    view.getRefreshSignal().connect {
      val refresh = it as Boolean
      // Only a true payload reloads, and it passes refresh=true so loadSessions skips toggling the
      // list.
      if (refresh) loadSessions(true, currentDate)
    }

    val buttonSignals = view.getClickData()
    // Each button signal is looked up by key, and a key missing from the map simply leaves that
    // handler unconnected.
    var signal = buttonSignals["openSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        // Offline, the empty state and retry prompt are shown and no verification is attempted.
        if (!view.isConnected()) {
          view.setEmptyStateVisible(true)
          view.showSessionList(false)
          view.onRetry()
          return@connect
        }

        view.setLoadingOverlayVisible(true)
        scope.launch {
          // The room is verified with the session chosen from a row tap. The response's url is
          // used when present; otherwise a live session URL is built from the session id and the
          // returned token.
          when (val result = model.verifyRoom(currentSession.roomId.toString())) {
            is Result.Success -> {
              val tokenPojo: SessionTokenPojo = result.data
              view.setLoadingOverlayVisible(false)
              val momaUrl = tokenPojo.url
                ?: liveSessionUrl(currentSession.id.toString(), tokenPojo.token)
              view.openLiveSession(momaUrl)
            }
            is Result.Error -> {
              view.setLoadingOverlayVisible(false)
              view.showError(result.error.message)
            }
          }
        }
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["closeDeleteDialog"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.dismissDeleteSessionDialog()
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["closeEditDialog"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.dismissEditSessionDialog()
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["closeReportDialog"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.dismissDownloadReportDialog()
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["deleteThisSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.setDeleteSessionEnabled(true)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["deleteAllSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.setDeleteSessionEnabled(false)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["editThisSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.selectEditOption(true)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["editAllSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.selectEditOption(false)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["deleteSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        // The loading indicator is shown before deleteInClassSession, which runs its own
        // connectivity check.
        view.showDeleteLoading()
        deleteInClassSession()
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["editSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        // Opens the editor with the session stored by the last edit signal, for the case where the
        // recurring choice dialog came first.
        view.openEditSession(singleSession, classId)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["newSession"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.openNewSessionFromSettings(classId)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["downloadReport"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.openDownloadReport(classId, className)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["upcoming"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.openUpcomingSessions()
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["upcomingFab"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.openUpcomingSessions()
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["joinClass"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.createJoinClassroomDialog()
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["commitDownload"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        // Offline, the retry prompt appears and the report controls are left untouched.
        if (!view.isConnected()) {
          view.onRetry()
          return@connect
        }
        // Progress is shown and the controls are disabled for the whole request; each later branch
        // turns progress off and re-enables them.
        view.showDownloadProgress(true)
        view.setReportControlsEnabled(false)
        scope.launch {
          val reportFormat = view.getDownloadReportFormat()
          val startDate = InteractionDateTimeUtil.formatDashDate(Date(startTime))
          val endDate = InteractionDateTimeUtil.formatDashDate(Date(endTime))
          // The label is captured before the suspending call, so a setReportLabel made during the
          // download does not rename the file.
          val label = reportLabel
          InteractionDateTimeUtil.formatDashDate(Date(startTime))
          InteractionDateTimeUtil.formatDashDate(Date(endTime))
          try {
            val responseBody = model.service.getSessionReport(
              classId,
              reportFormat,
              startDate,
              endDate,
              timeZone
            )
            // A null or empty body ends the download quietly, restoring the controls with no
            // message.
            if (!responseBody.isNotNullOrEmpty()) {
              view.showDownloadProgress(false)
              view.setReportControlsEnabled(true)
              return@launch
            }

            // writeBodyToFile reports success as a Boolean; on success the dialog closes and the
            // same message goes to both a notification and a toast.
            val fileName = buildReportFileName(className, reportFormat, label)
            val isDownloaded = DownloadUtil.writeBodyToFile(responseBody, fileName)

            if (isDownloaded) {
              val message = "Downloaded $fileName successfully."
              view.dismissDownloadReportDialog()
              view.showDownloadCompleteNotification(message)
              view.showToast(message)
            } else
              view.showError("There is an error processing your request, please try again later")
            view.showDownloadProgress(false)
            view.setReportControlsEnabled(true)
          } catch (exception: Exception) {
            view.showError("There is an error processing your request, please try again later")
            view.showDownloadProgress(false)
            view.setReportControlsEnabled(true)
          }
        }
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["csv"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        // The csv button passes true and the pdf button passes false to the same view call.
        view.setReportFormatChecked(true)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["pdf"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        view.setReportFormatChecked(false)
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["openRangeCalendar"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        // The picker receives the current end, start and label resource, and its result signal
        // emits a list with the start at index 0 and the end at index 1. After the count is
        // fetched, preset 4 reaches applyRangePreset's else branch, so it only marks the custom
        // selection and keeps the chosen times.
        view.showDatePicker(endTime, startTime, rangeLabelRes).connect { result ->
          val range = result as List<*>
          endTime = (range[1] as Number).toLong()
          startTime = (range[0] as Number).toLong()
          fetchSessionCount()
          applyRangePreset(4)
        }
      }
      compositeSignal.signals.add(signal)
    }
    signal = buttonSignals["rangeSelection"] as Signal<Any?>?
    if (signal != null) {
      signal.connect {
        applyRangePreset(it as Int)
      }
      compositeSignal.signals.add(signal)
    }
  }

  /**
   * The date labels update before the connectivity check, so the chosen range is shown even when
   * offline.
   */
  private fun fetchSessionCount() {
    val startMonthDay = InteractionDateTimeUtil.formatMonthDay(Date(startTime))
    val endMonthDay = InteractionDateTimeUtil.formatMonthDay(Date(endTime))
    view.setDateRange(startMonthDay, endMonthDay)

    if (!view.isConnected()) {
      view.onRetry()
      return
    }

    view.setLoadingOverlayVisible(true)
    scope.launch {
      val startDate = InteractionDateTimeUtil.formatDashDate(Date(startTime))
      val endDate = InteractionDateTimeUtil.formatDashDate(Date(endTime))
      when (val countResult = model.getSessionCount(classId, startDate, endDate)) {
        is Result.Success -> {
          view.setLoadingOverlayVisible(false)
          val countResponse = countResult.data
          // The count comes back as a string; setNoReportsState receives whether it differs from
          // "0".
          view.setReportsAvailableCount(countResponse)
          view.setNoReportsState(countResponse != "0")
        }
        is Result.Error -> {
          view.setLoadingOverlayVisible(false)
          view.showError(countResult.error.message)
        }
      }
    }
  }

  // Presets 0 to 3 move the start back from now; any other value only updates the selection
  private fun applyRangePreset(presetId: Int) {
    // Example: preset 1 gives daysBack -14, so endTime is now and startTime is the same time of
    // day 14 days earlier. Preset 3 goes back by monthRangeDays days.
    val daysBack = when (presetId) {
      0 -> -7
      1 -> -14
      2 -> -30
      3 -> -InteractionDateTimeUtil.monthRangeDays()
      else -> {
        view.updateRangeSelection(presetId)
        return
      }
    }
    endTime = InteractionDateTimeUtil.currentTimeInMillis()
    // Calendar.add with a negative amount moves the date backward and rolls across month and year
    // boundaries.
    startTime = Calendar.getInstance().apply { add(Calendar.DATE, daysBack) }.timeInMillis
    fetchSessionCount()
  }

  @Suppress("UNCHECKED_CAST")
  private fun loadSessions(refresh: Boolean?, date: String) {
    // The refresh flag affects only the list toggle below; a pull-to-refresh passes true and skips
    // it.
    view.showDayTabs(true)
    if (refresh == false) {
      view.showSessionList(false)
      view.showSessionList(true)
    }

    // Offline, the list is hidden and the empty state and retry prompt are shown without
    // contacting the model.
    if (!view.isConnected()) {
      view.showSessionList(false)
      view.setEmptyStateVisible(true)
      view.showSessionList(false)
      view.onRetry()
      return
    }

    scope.launch {
      // The parent role fetches sessions for the child the view reports; other roles fetch the
      // class's sessions for the same date.
      val isAParent = UserUtil.isParentRole(userRole)
      val result = if (isAParent)
        model.getParentSessions(classId, view.getChildId(), date)
      else
        model.getSessions(classId, date)

      when (result) {
        is Result.Success -> {
          // The data is cast to a session list without checking, then filtered by the day stored
          // at the time the result arrives.
          inClassSessions = result.data as List<ClassroomSessionPojo>
          showSessionsForDay(selectedDay)
        }
        is Result.Error -> {
          view.setEmptyStateVisible(true)
          view.showSessionList(false)
          view.showSessionList(false)
          view.showError(result.error.message)
        }
      }
    }
  }

  /**
   * Sessions whose start time formats to the given weekday are kept and sorted by startTime in
   * ascending order. For example, "Mon" keeps only those starting on a Monday. The view renders
   * them and returns a map of per-row signals, and each one found is connected here and added to
   * compositeSignal.
   */
  private fun showSessionsForDay(day: String) {
    allSessions.clear()
    allSessions.addAll(sessionList)
    allSessions.addAll(inClassSessions)

    val daySessions = allSessions.filter { day == InteractionDateTimeUtil.formatDate(it.startTime.toString(), "weekDay") }
      .sortedBy { it.startTime }

    if (allSessions.isNotEmpty() && daySessions.isNotEmpty()) {
      val signals = view.setTeacherSessions(daySessions)

      val deviceSignal = signals["classroom"] as Signal<Any?>?
      if (deviceSignal != null) {
        // A null or INCLASS session only shows a message; any other session becomes
        // currentSession, which the openSession handler later joins.
        deviceSignal.connect { result: Any? ->
          val clsRmSession = result as ClassroomSessionPojo?
          if (clsRmSession == null || clsRmSession.sessionType == "INCLASS")
            view.showInClassSessionMessage()
          else {
            currentSession = clsRmSession
            view.showJoinSessionDialog()
            view.setLoadingOverlayVisible(false)
          }
        }
        compositeSignal.signals.add(deviceSignal)
      }

      val deleteSignal = signals["delete"] as Signal<Any?>?
      if (deleteSignal != null) {
        deleteSignal.connect { result: Any? ->
          recurringSession = result as ClassroomSessionPojo?
          if (true == recurringSession?.isRecurring) view.showDeleteSessionDialog(recurringSession)
          else {
            view.showDeleteSessionDialog(recurringSession)
            view.showDeleteSessionDialog(recurringSession)
          }
        }
        compositeSignal.signals.add(deleteSignal)
      }

      val editSignal = signals["edit"] as Signal<Any?>?
      if (editSignal != null) {
        // Only an explicit isRecurring of false opens the editor directly. A recurring session, or
        // one where isRecurring is null (false == null is false), gets the choice dialog instead.
        editSignal.connect { result: Any? ->
          singleSession = result as ClassroomSessionPojo?
          if (false == singleSession?.isRecurring) view.openEditSession(singleSession, classId)
          else view.showEditSessionDialog(singleSession)
        }
        compositeSignal.signals.add(editSignal)
      }

      val attendanceSignal = signals["attendance"] as Signal<Any?>?
      if (attendanceSignal != null) {
        // The payload goes to the attendance screen as is, null included, together with the
        // current classId.
        attendanceSignal.connect { result: Any? ->
          view.openAttendance(result as ClassroomSessionPojo?, classId)
        }
        compositeSignal.signals.add(attendanceSignal)
      }

      val detailSignal = signals["addDetail"] as Signal<Any?>?
      if (detailSignal != null) {
        // A null payload is ignored, so the details screens always receive a session.
        detailSignal.connect { result: Any? ->
          val session = (result as ClassroomSessionPojo?) ?: return@connect
          view.openAddSessionDetails(session, classId)
        }
        compositeSignal.signals.add(detailSignal)
      }

      val sessionSignal = signals["sessionDetails"] as Signal<Any?>?
      if (sessionSignal != null) {
        sessionSignal.connect { result: Any? ->
          val session = (result as ClassroomSessionPojo?) ?: return@connect
          view.openSessionDetails(session, classId)
        }
        compositeSignal.signals.add(sessionSignal)
      }

      view.onSessionsUpdated()
      view.setEmptyStateVisible(false)
    } else {
      view.onSessionsUpdated()
      view.setEmptyStateVisible(true)
      view.showSessionList(false)
    }
  }

  override fun onSessionClick(sessionId: String) {}
  override fun onSearch(query: String) {}
  override fun onRefresh() {}

  /**
   * Only stores the day; the list is not re-filtered until the next load or tab click.
   */
  override fun setSelectedDay(currentDay: String) {
    selectedDay = currentDay
  }

  /**
   * The stored label becomes the bracketed part of the report file name at download time.
   */
  override fun setReportLabel(reportLabel: String?) {
    this.reportLabel = reportLabel
  }

  /**
   * Offline, only the retry prompt appears and recurringSession is kept for a later attempt.
   */
  override fun deleteInClassSession() {
    if (!view.isConnected()) {
      view.onRetry()
      return
    }

    view.setLoadingOverlayVisible(true)
    scope.launch {
      // When delete-all is selected the filter is null; otherwise it is the stored session's id,
      // or "" if no session is stored. The room id likewise falls back to "".
      val recurringFilter = if (view.isDeleteAllSelected()) null
      else recurringSession?.id ?: ""
      val resRoomSession = recurringSession?.roomId ?: ""
      when (val result = model.deleteInClassRoom(recurringFilter, resRoomSession)) {
        is Result.Success -> {
          view.setLoadingOverlayVisible(false)
          view.dismissDeleteSessionDialog()
          view.showDeleteSuccess()
          // After a successful delete, the week in currentDate is reloaded so the removed session
          // disappears.
          loadSessions(false, currentDate)
        }
        is Result.Error -> {
          view.setLoadingOverlayVisible(false)
          view.dismissDeleteSessionDialog()
          view.showError(result.error.message)
        }
      }
    }
  }

  /**
   * For example, className "Math" with date "Last 7 days" gives "Math (Last 7 days).pdf" for pdf
   * and "Math (Last 7 days).zip" for csv. A null date is interpolated as the text "null", and any
   * other format yields an empty string.
   */
  private fun buildReportFileName(className: String, reportFormat: String?, date: String?) =
    when (reportFormat) {
      "csv" -> "$className ($date).zip"
      "pdf" -> "$className ($date).pdf"
      else -> ""
    }

  /**
   * Only a recurring session overwrites the caller's filter: it becomes "" when delete-all is
   * selected, else "start=" followed by the session start in dashed-date form. The third argument
   * is "0" for delete-all and the classId otherwise, and a success reloads the current week.
   */
  private suspend fun deleteRoom(recurringFilter: Ref.ObjectRef<String?>) {
    if (true == recurringSession?.isRecurring)
      recurringFilter.element =
        if (view.isDeleteAllSelected()) ""
        else "start=${InteractionDateTimeUtil
          .formatDate(recurringSession?.startTime, "dashedDate")}"

    val sessionId = recurringSession?.id ?: ""
    when (val result = model.deleteRoomSessions(sessionId, recurringFilter.element, if (view.isDeleteAllSelected()) "0" else classId)) {
      is Result.Success -> {
        view.dismissDeleteSessionDialog()
        view.showSuccess(view.getStringResource(R.string.deleteSessionSuccess))
        loadSessions(false, currentDate)
      }
      is Result.Error -> {
        view.dismissDeleteSessionDialog()
        view.showError(result.error.message)
      }
    }
  }
}
