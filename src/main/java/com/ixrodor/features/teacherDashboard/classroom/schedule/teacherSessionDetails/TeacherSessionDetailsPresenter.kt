/*
 * Presenter for a teacher's session-details screen that turns named click signals from the view
 * into view actions and session deletion through the model. onResume asks the view to build its
 * sheets, tabs and attendance pager, then connects a handler to each signal it finds. Each
 * connected signal goes into one composite. Deletes run in a main-thread coroutine scope, so
 * results reach the view on the main thread. onDestroy disposes the composite and cancels the
 * scope, releasing both.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.teacherSessionDetails

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionModel
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TeacherSessionDetailsPresenter(val view: TeacherSessionDetailsContract.View) : TeacherSessionDetailsContract.Presenter {

    /**
     * Holds every signal connected in onResume so that onDestroy can dispose them all in one call.
     */
    val compositeSignal = CompositeSignal()
    /**
     * Main dispatcher keeps view calls after the suspending delete on the UI thread; the own Job
     * lets onDestroy cancel a delete still in flight.
     */
    val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Source of deleteSession for both delete paths in this presenter.
     */
    val model = TeacherSessionModel()

    /**
     * Builds the sheets, tabs and pager before connecting handlers, so a handler never opens or
     * dismisses a sheet that has not been created.
     */
    override fun onResume() {
        view.createMenuSheet()
        view.createEditSheet()
        view.createDeleteSheet()
        view.initialize()
        view.setupSessionTabs()
        view.setViewPagerAttendance()

        // Signals are looked up by key; a key the view does not supply gives null and ?.run skips
        // it, so that button simply gets no handler.
        view.getClickData().apply {
            (get("back") as Signal<Any>?)?.run {
                connect {
                    view.navigateBack()
                }
                compositeSignal.add(this)
            }

            (get("more") as Signal<Any>?)?.run {
                connect {
                    view.showMenuSheet()
                }
                compositeSignal.add(this)
            }

            (get("edit") as Signal<Any>?)?.run {
                connect {
                    // Closes the menu sheet first so the edit sheet does not open on top of it.
                    view.dismissMenuSheet()
                    view.openEditSheet()
                }
                compositeSignal.add(this)
            }

            (get("delete") as Signal<Any>?)?.run {
                connect {
                    view.dismissMenuSheet()
                    view.showDeleteAlertDialog()
                }
                compositeSignal.add(this)
            }

            (get("closeDeleteDialog") as Signal<Any>?)?.run {
                connect {
                    view.dismissDeleteSheet()
                }
                compositeSignal.add(this)
            }

            (get("closeEditDialog") as Signal<Any>?)?.run {
                connect {
                    view.dismissEditSheet()
                }
                compositeSignal.add(this)
            }

            (get("deleteAllSession") as Signal<Any>?)?.run {
                connect {
                    view.selectDeleteOption(false)
                }
                compositeSignal.add(this)
            }

            (get("editThisSession") as Signal<Any>?)?.run {
                connect {
                    view.selectEditOption(true)
                }
                compositeSignal.add(this)
            }

            (get("editAllSession") as Signal<Any>?)?.run {
                connect {
                    view.selectEditOption(false)
                }
                compositeSignal.add(this)
            }

            (get("deleteSession") as Signal<Any>?)?.run {
                connect {
                    // The session is read when the click happens, before the connectivity check,
                    // so the current session is used.
                    val pojo = view.getSessionPojo()
                    if (view.isConnected()) {
                        // Example: with delete-all not selected and a session with id "s1" and
                        // roomId "r1", the call is deleteSession("s1", "r1"); a null session sends
                        // "" for both.
                        scope.launch {
                            // The session id is passed as null when isDeleteAllSelected is true
                            when (val result = model.deleteSession(
                                if (!view.isDeleteAllSelected()) pojo?.id ?: "" else null,
                                pojo?.roomId ?: ""
                            )) {
                                is Result.Success<*> -> {
                                    // On success the view reports it, leaves the screen and closes
                                    // the delete sheet.
                                    view.apply {
                                        showDeleteSuccess()
                                        navigateBack()
                                        dismissDeleteSheet()
                                    }

                                }

                                is Result.Error -> {
                                    // On failure the sheet is closed first, then the exception's
                                    // message, which may be null, is shown.
                                    view.apply {
                                        dismissDeleteSheet()
                                        showError(result.exception.message)
                                    }
                                }
                            }
                        }
                    } else {
                        // Offline, no request is made; the view only offers a retry.
                        view.onRetry()
                    }
                }
                compositeSignal.add(this)
            }

            (get("editSession") as Signal<Any>?)?.run {
                connect {
                    view.navigateToEditSession()
                }
                compositeSignal.add(this)
            }
        }
    }

    /**
     * Deletes the non-recurring session the teacher confirmed in the alert dialog; on success the
     * screen reports it and closes, as after the delete sheet.
     */
    fun deleteInclasssSession(session: ClassroomSessionPojo?) {
        // Same offline rule as the sheet path: no request is made and the view offers a retry.
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        scope.launch {
            // Always deletes by session id, with "" for the id or room if the session or its
            // fields are null.
            when (val result = model.deleteSession(session?.id ?: "", session?.roomId ?: "")) {
                is Result.Success<*> -> view.apply {
                    showDeleteSuccess()
                    navigateBack()
                }
                is Result.Error -> view.showError(result.exception.message)
            }
        }
    }

    /**
     * After cancel, this scope starts no new work, so the presenter is not reusable once
     * destroyed.
     */
    override fun onDestroy() {
        compositeSignal.dispose()
        scope.cancel()
    }
}
