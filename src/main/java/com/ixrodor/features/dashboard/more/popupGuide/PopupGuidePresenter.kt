/*
 * Runs the homepage popup guide settings screen. On resume it wires the view's back and save click
 * signals, then picks a guide list and guide count from the build flavour, the user's role and,
 * for students, the stored profile's B2C and lite flags. addPopups fills the shared popups list
 * and hands it to the view, whose toggle signal writes edited guides back in place. Saving turns
 * every guide into a preference map and sends them in one call on the main-thread scope. The
 * view's loading, error and retry hooks report the outcome, and onDestroy cancels the scope and
 * clears the stored signals.
 */
package com.ixrodor.features.dashboard.more.popupGuide

import com.ixrodor.features.dashboard.more.popupGuide.helper.PopupGuidePojo
import com.ixrodor.utils.HomepagePopupUtil
import com.ixrodor.utils.ProfileHelper
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isPartnerBuild
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class PopupGuidePresenter(private val view: PopupGuideContract.View) :
    PopupGuideContract.Presenter {

    /**
     * Holds the guides in display order; the save handler and the toggle callback both read or
     * replace entries by position.
     */
    private val popups = arrayListOf<PopupGuidePojo>()
    /**
     * Collects each connected signal so onDestroy can clear them together.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Built on the shared job, so cancelling job also stops any update still running.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Set only from a student profile, so for other roles the B2C and lite removals in addPopups
     * never apply.
     */
    private var isB2c = false
    private var isLite = false

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        // A click signal missing from the returned map casts to null and is skipped, so that
        // action is simply not wired.
        val signals = view.getClickData()
        (signals["back"] as Signal<*>?)?.run {
            connect {
                view.navigateUp()
            }
            this@PopupGuidePresenter.signals.add(this)
        }
        (signals["save"] as Signal<*>?)?.run {
            connect {
                // Each guide becomes one map from HomepagePopupUtil.getMap, which is passed the
                // inverted enabled flag.
                val preferences = arrayListOf<Map<String, Any>>()
                if (view.isConnected()) {
                    view.setLoading(true)
                    popups.forEach { popup ->
                        preferences.add(HomepagePopupUtil.getMap(popup.preferenceString, !popup.enabled))
                    }
                    // The three trailing lambdas handle success, an error message and a retry
                    // case, and each one clears the loading state first.
                    HomepagePopupUtil.updatePopupGuide(
                        scope,
                        true,
                        preferences,
                        true,
                        {
                            view.setLoading(false)
                            view.showPreferenceUpdated()
                            // Local preferences are written only in the success callback.
                            popups.forEach { popup ->
                                view.setPreference(popup.preferenceString, popup.enabled)
                            }
                        },
                        { message ->
                            view.setLoading(false)
                            view.showError(message)
                        },
                        {
                            view.setLoading(false)
                            view.onRetry()
                        }
                    )
                } else {
                    // When offline, no request is made and the view is asked to offer a retry.
                    view.setLoading(false)
                    view.onRetry()
                }
            }
            this@PopupGuidePresenter.signals.add(this)
        }

        // Builds that are not Indonesia, partner or global show the student guide set; the flagged
        // builds show the learn guides to students.
        if (!isIndonesiaBuild() && !isPartnerBuild() && !isGlobalBuild()) {
            if (view.getRole() == "Student") {
                // Guides are added only inside the profile callback, after the B2C and lite flags
                // are set; if the lookup fails, no guides are added.
                ProfileHelper.getStudentProfileFromDatabase(
                    { student ->
                        isB2c = student?.isB2C == true
                        isLite = student?.isLite == true
                        showStudentPopups()
                    }, { message ->
                        view.showError(message)
                    }
                )
            } else {
                showStudentPopups()
            }
        } else {
            when (view.getRole()) {
                "Student" -> {
                    ProfileHelper.getStudentProfileFromDatabase(
                        { student ->
                            isB2c = student?.isB2C == true
                            isLite = student?.isLite == true
                            showSimplePopups()
                        }, { message ->
                            view.showError(message)
                        }
                    )
                }
                else -> {
                    showSimplePopups()
                }
            }
        }

        // Runs as soon as the lookup call returns, whether or not its callbacks have run yet.
        view.initialize()
    }

    fun showSimplePopups() {
        var range: Int
        val guides = when (view.getRole()) {
            "Student" -> {
                range = 5
                view.getLearnGuides()
            }
            "Parent" -> {
                range = 2
                view.getActivityGuides()
            }
            else -> {
                range = 5
                view.getTeacherGuides()
            }
        }
        addPopups(range, guides)
    }

    fun showStudentPopups() {
        var range: Int
        val guides = when (view.getRole()) {
            "Student" -> {
                // A B2C student gets guides 0 to 2; any other student gets all five.
                range = if (isB2c) 3 else 5
                view.getStudentGuides()
            }
            "Parent" -> {
                range = 2
                view.getActivityGuides()
            }
            else -> {
                range = 5
                view.getTeacherGuides()
            }
        }
        addPopups(range, guides)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.clear()
    }

    fun addPopups(range: Int, guides: Map<String, Any>) {
        // Every list in guides needs at least range entries, or indexing throws. For example, a
        // lite student on an Indonesia build with range 5 loses guide 1 right after it is added,
        // leaving four guides with ids 0, 2, 3 and 4.
        for (i in 0 until range) {
            popups.add(
                PopupGuidePojo(
                    i,
                    (guides["title"] as List<*>)[i] as String,
                    preferenceString = (guides["preferenceString"] as List<*>)[i] as String,
                    disabled = ((guides["enabled"] as List<*>)[i] as String).toBoolean()
                )
            )

            // Lite accounts on Indonesia builds skip the second guide
            if (i == 1 && isIndonesiaBuild() && isLite)
                popups.removeAt(1)
        }

        // B2C accounts on global builds skip the third guide
        if (isGlobalBuild() && isB2c) popups.removeAt(2)

        // The adapter has already set the toggled guide's flag from its switch; the guide is
        // written back at its position. If it is not in the list, indexOf gives -1 and the write throws.
        view.setGuides(popups).connect { popup ->
            val index = popups.indexOf(popup)
            popups[index] = popup
        }
    }
}
