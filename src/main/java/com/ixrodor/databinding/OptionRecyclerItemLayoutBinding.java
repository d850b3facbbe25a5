package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so it holds no references to views.
 */
public final class OptionRecyclerItemLayoutBinding implements ViewBinding {
}
