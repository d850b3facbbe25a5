package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so no views are reachable through it.
 */
public final class FragmentTeacherMyResourcesBinding implements ViewBinding {
}
