package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.nepal.R

// Posted by BuyPackageFragment.showSubscription once the purchase is confirmed: opens the
// purchase-success screen with the subscription (from the stray com/google/android/exoplayer2/audio/b_2.kt, task 19).
fun navigateToBuyPackageSuccess(subjectPackageSubscription: SubjectPackageSubscription, buyPackageFragment: BuyPackageFragment) {
    val bundle = Bundle()
    bundle.putSerializable("SUBJECT_PACKAGE_SUBSCRIPTION", subjectPackageSubscription)
    buyPackageFragment.findNavController()
        .navigate(R.id.action_packageBuyFragment_to_buyPackageSuccessFragment, bundle, null, null)
}
