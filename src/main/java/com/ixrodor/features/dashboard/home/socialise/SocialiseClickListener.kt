package com.ixrodor.features.dashboard.home.socialise

/**
 * Type of HomeContract.View.clickListener: the socialise sheet's clicks. The clicks themselves travel
 * as the signal map of SocialiseFragment.onClickListeners.
 */
interface SocialiseClickListener
