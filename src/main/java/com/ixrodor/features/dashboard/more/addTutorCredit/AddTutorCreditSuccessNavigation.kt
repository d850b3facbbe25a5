/*
 * Puts the bought subscription and the student's name and email into a bundle, then follows the
 * graph's action from the top-up screen to its success screen.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.nepal.R

// Posted by AddTutorCreditFragment.showSubscription once the top-up is confirmed: opens the
// tutor-credit success screen (from the stray com/google/android/exoplayer2/audio/b_2.kt).
fun navigateToAddTutorCreditSuccess(
    subjectPackageSubscription: SubjectPackageSubscription?,
    addTutorCreditFragment: AddTutorCreditFragment,
    profile: StudentProfilePojo?
) {
    val bundle = Bundle()
    bundle.putSerializable("SUBJECT_PACKAGE_SUBSCRIPTION", subjectPackageSubscription)
    // With no profile, both the name and email keys still go in, holding null.
    bundle.putSerializable("USERNAME", profile?.fullName)
    bundle.putSerializable("USER_EMAIL", profile?.emailAddress)
    // The null options and extras leave the navigation to the action's own settings.
    addTutorCreditFragment.findNavController()
        .navigate(R.id.action_addTutorCreditFragment_to_addTutorCreditSuccessFragment, bundle, null, null)
}
