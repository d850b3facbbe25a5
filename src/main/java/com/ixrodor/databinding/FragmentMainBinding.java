package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields and holds no view references or other state.
 */
public final class FragmentMainBinding implements ViewBinding {}
