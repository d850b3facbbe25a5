/*
 * Converts homepage card popup flags between the server's card names and local keys, and stores
 * them on the device. getMap turns a local key into a CardNameMap holding the server card name,
 * and loadHomepage goes the other way, turning fetched cards into a map of keys to Booleans; the
 * two tables cover the same twelve pairs. Each network method checks isNetworkAvailable first and
 * calls onNetworkError at once when it is false. Otherwise it launches a coroutine on the given
 * scope, creates a new HomeModel and reports through the callbacks. savePreferences writes such a
 * flag map through PreferenceUtil.
 */
package com.ixrodor.utils

import android.content.Context
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.home.HomeModel
import com.ixrodor.features.dashboard.home.helper.HomeCardResponsePojo
import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomepagePopupUtil {
    companion object {

        /**
         * Matches the key exactly, case included, and an unknown key gives an empty card name.
         * Example: getMap("TEST", true) gives cardName "TestYourself" with showPopup true.
         */
        fun getMap(key: String, showPopup: Boolean) = CardNameMap(
            when (key) {
                "CLASSROOM" -> "ActivityClassroom"
                "ACTIVITY" -> "ActivityPlatform"
                "ASSIGNMENTS" -> "GetAssignments"
                "TEACHER_ASSIGNMENT" -> "GradeAssignment"
                "TEACHER_RESOURCES" -> "ReviewStudentPerformance"
                "TEST" -> "TestYourself"
                "TESTPAPER_STUDENT" -> "MockPapers"
                "TESTPAPER_TEACHER" -> "CreateTestpaper"
                "LEARN" -> "Learn"
                "PARENT_TEACHING_RESOURCE" -> "ReviewResource"
                "KEY_EBOOK_GUIDE" -> "EbookIntroModal"
                "EnagageTextChat" -> "EnagageTextChat"
                else -> ""
            }, showPopup
        )


        /**
         * On Result.Success the data is cast to UserLoungeDetailPojo, and on Result.Error only the
         * error message is passed on. A result that is neither calls no callback, and every
         * callback runs inside the launched coroutine.
         */
        fun getUserLoungeDetail(onNetworkError: () -> Unit, onSuccess: (UserLoungeDetailPojo) -> Unit, onError: (String?) -> Unit, scope: CoroutineScope, isNetworkAvailable: Boolean) {
            if (isNetworkAvailable) {
                scope.launch {
                    HomeModel().getUserLoungeDetail().let {
                        if (it is Result.Success<*>) {
                            onSuccess(it.data as UserLoungeDetailPojo)
                        } else if (it is Result.Error) {
                            onError(it.error.message)
                        }
                    }
                }
            } else {
                onNetworkError()
            }
        }

        /**
         * Each entry's value is true only when the card's showPopup is exactly false, so a
         * showPopup of true or null gives false.
         */
        fun loadHomepage(
            onNetworkError: () -> Unit,
            onSuccess: (Map<String, Boolean>) -> Unit,
            onError: (String?) -> Unit,
            scope: CoroutineScope,
            isNetworkAvailable: Boolean
        ) {
            if (isNetworkAvailable) {
                scope.launch {
                    HomeModel().getHomepage().let {
                        if (it is Result.Success<*>) {
                            val list = it.data as List<HomeCardResponsePojo>
                            val map: HashMap<String, Boolean> = hashMapOf()
                            // A card whose cardName is null or matches none of the names below
                            // adds no entry, and when two cards share a name the later card's flag
                            // replaces the earlier one.
                            list.map {
                                it.cardName?.let { cardName ->
                                    when (cardName) {
                                        "ActivityClassroom" -> {
                                            // Example: a card with cardName "ActivityClassroom"
                                            // and showPopup false stores CLASSROOM -> true, and
                                            // with showPopup true it stores CLASSROOM -> false.
                                            map.put("CLASSROOM", it.showPopup == false)
                                        }
                                        "ActivityPlatform" -> {
                                            map.put("ACTIVITY", it.showPopup == false)
                                        }
                                        "GradeAssignment" -> {
                                            map.put("TEACHER_ASSIGNMENT", it.showPopup == false)
                                        }
                                        "GetAssignments" -> map.put(
                                            "ASSIGNMENTS",
                                            it.showPopup == false
                                        )
                                        "ReviewStudentPerformance" -> {
                                            map.put("TEACHER_RESOURCES", it.showPopup == false)
                                        }
                                        "ReviewResource" -> map.put(
                                            "PARENT_TEACHING_RESOURCE",
                                            it.showPopup == false
                                        )
                                        "TestYourself" -> map.put("TEST", it.showPopup == false)
                                        "Learn" -> map.put("LEARN", it.showPopup == false)
                                        "MockPapers" -> {
                                            map.put("TESTPAPER_STUDENT", it.showPopup == false)
                                        }
                                        "CreateTestpaper" -> {
                                            map.put("TESTPAPER_TEACHER", it.showPopup == false)
                                        }
                                        "EbookIntroModal" -> {
                                            map.put("KEY_EBOOK_GUIDE", it.showPopup == false)
                                        }
                                        "EnagageTextChat" -> {
                                            map.put("EnagageTextChat", it.showPopup == false)
                                        }
                                        else -> {}
                                    }
                                }
                            }
                            // Called once with the whole map, which is empty when no card matched.
                            onSuccess(map)
                        } else if (it is Result.Error) {
                            onError(it.error.message)
                        }
                    }
                }
            } else {
                onNetworkError()
            }
        }

        /**
         * Runs the same fetch as loadHomepage with empty network-error and error callbacks, so a
         * failed fetch or a missing network reports nothing.
         */
        fun loadHomepageOnSuccess(
            scope: CoroutineScope,
            isNetworkAvailable: Boolean,
            onSuccess: (Map<String, Boolean>) -> Unit
        ) {
            loadHomepage(
                {},
                onSuccess,
                {},
                scope,
                isNetworkAvailable
            )
        }

        /**
         * Writes each flag under its own key through PreferenceUtil.putBoolean. An empty map
         * writes nothing, and nothing is written unless context passes isNotNull.
         */
        fun savePreferences(context: Context?, keys: Map<String, Boolean>) {
            if (context.isNotNull()) {
                keys.map {
                    PreferenceUtil.putBoolean(context, it.key, it.value)
                }
            }
        }

        /**
         * The homepage map from loadHomepage, stored like savePreferences does.
         */
        @Suppress("UNCHECKED_CAST")
        fun showPopup(context: Context?, keys: Map<*, *>) =
            savePreferences(context, keys as Map<String, Boolean>)

        /**
         * Sends the list to HomeModel.updateHomepage, for example maps built by getMap. onSuccess
         * runs on every Result.Success, while showOnError controls both onError and
         * onNetworkError, so with it false any failure goes unreported.
         */
        fun updatePopupGuide(
            scope: CoroutineScope,
            isNetworkAvailable: Boolean,
            list: List<Map<String, Any>>,
            showOnError: Boolean,
            onSuccess: () -> Unit,
            onError: (String?) -> Unit,
            onNetworkError: () -> Unit
        ) {
            if (isNetworkAvailable) {
                scope.launch {
                    HomeModel().updateHomepage(list)
                        .let {
                            when (it) {
                                is Result.Success<*> -> {
                                    onSuccess()
                                }
                                is Result.Error -> {
                                    if (showOnError) {
                                        onError(it.error.message)
                                    }
                                }
                            }
                        }
                }
            } else {
                // With no network nothing is sent, and the caller is told only when showOnError is
                // true.
                if (showOnError) {
                    onNetworkError()
                }
            }
        }
    }
}
