package com.ixrodor.utils

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.gson.Gson
import com.ixrodor.components.MstTabLayout
import com.ixrodor.features.profile.helper.parent.FeaturePojo
import com.ixrodor.ivy.utils.isNotEmpty

/**
 * Centralizes dashboard feature flag logic and tab layout management.
 */
class DashboardFeatureHelper {
    companion object {

        /**
         * Configures the visual state of the bottom tab layout based on selection.
         * 
         * @param tabLayoutCs The constraint layout containing the tabs
         * @param tabTitleLayout The legacy tab layout instance
         * @param selectionIndex The index of the selected tab
         */
        fun setupTabLayout(tabLayoutCs: ConstraintLayout?, tabTitleLayout: MstTabLayout?, selectionIndex: Int) {
            // Cloning and reapplying unchanged constraints re-asserts the current layout without
            // altering any constraint.
            val set = ConstraintSet()
            if (tabLayoutCs != null) {
                set.clone(tabLayoutCs)
                set.applyTo(tabLayoutCs)
            }
            
            // Selecting tab 1 before setTabSelection(0) makes the move to 0 a real change. An
            // already selected tab would only report a reselect.
            if (selectionIndex == 0 && tabTitleLayout != null) {
                tabTitleLayout.selectTab(tabTitleLayout.getTabAt(1), true)
            }

            tabTitleLayout?.setTabSelection(selectionIndex)
        }

        /**
         * Resolves the FeaturePojo from preferences.
         * Centralizes the repetitive Gson parsing and preference extraction.
         */
        fun getFeaturePojo(context: Context?): FeaturePojo? {
            // The stored JSON is re-read and re-parsed on every call, several times per check
            // below. Gson.fromJson returns null for a null string, so callers must handle null.
            val json = PreferenceUtil.getString(context, "FEATURES")
            return Gson().fromJson(json, FeaturePojo::class.java)
        }
        
        /**
         * Checks if the Assignment feature is disabled for the current user/classroom.
         */
        fun isAssignmentDisabled(context: Context?): Boolean {
            // Disabled only when the flag is explicitly false. A missing pojo, classroom or flag
            // counts as enabled.
            return getFeaturePojo(context)?.classroom?.enableAssignment == false
        }
        
        /**
         * Checks if the Chatroom feature is disabled.
         */
        fun isChatroomDisabled(context: Context?, isClassroomKarmaAllowed: Boolean): Boolean {
            // Without classroom karma this is always true. Otherwise it is true unless
            // enableChatroom is exactly true, so null counts like false.
            if (!isClassroomKarmaAllowed) return true
            return getFeaturePojo(context)?.chatroom?.enableChatroom != true
        }

        /**
         * Checks if the entire Classroom module or specific parts are hidden.
         */
        fun isClassroomHidden(context: Context?): Boolean {
            val features = getFeaturePojo(context)
            // Hidden when assignment, session and teacher content are all explicitly false and the
            // enableClassroom check passes, or when enableClassroom alone is false.
            val isHidden = isNotEmpty(features?.classroom?.enableClassroom) &&
                            isAssignmentDisabled(context) &&
                            isSessionDisabled(context) &&
                            getFeaturePojo(context)?.classroom?.enableTeacherContent == false
            return isHidden || features?.classroom?.enableClassroom == false
        }
        
        /**
         * Checks if Session feature is disabled.
         */
        fun isSessionDisabled(context: Context?): Boolean {
            val features = getFeaturePojo(context)
            return features?.classroom?.enableSession == false
        }

        /**
         * Checks if eBooks module is entirely disabled.
         */
        fun isEbookSectionHidden(context: Context?): Boolean {
            val subject = getFeaturePojo(context)?.subject
            // All four flags must be explicitly false, so a null subject or any null flag keeps
            // the section shown. The first comparison proves subject non-null, so the rest need no
            // ?.
            return subject?.enableEbooks == false &&
                    subject.enableIVY == false &&
                    subject.enableOtherEbooks == false &&
                    subject.enableStore == false
        }

        /**
         * True when the classroom is hidden or sessions are disabled, or the user is a B2C or Lite user.
         */
        fun isClassroomUnavailable(context: Context?): Boolean {
            // The == true checks treat null B2C or Lite flags as false.
            return isClassroomHidden(context) || isSessionDisabled(context) ||
                    UserUtil.isB2C == true || UserUtil.isLite == true
        }

        /**
         * Sets the Chatroom flag in the stored feature settings.
         */
        fun setChatroomEnabled(context: Context?, enabled: Boolean) {
            // If the pojo or its chatroom is null, no flag is set, but the save below still runs
            // with that pojo.
            val pojo = getFeaturePojo(context)
            if (pojo?.chatroom != null) {
                pojo.chatroom?.enableChatroom = enabled
            }
            PreferenceUtil.saveString(context, "FEATURES", NavigationUtil.toJsonString(FeaturePojo::class.java, pojo))
        }

        /** Checks if the normal testpaper feature is disabled (only an explicit false counts). */
        fun isTestpaperDisabled(context: Context?): Boolean =
            getFeaturePojo(context)?.testpaper?.enableNormalTestpaper == false
    }
}
