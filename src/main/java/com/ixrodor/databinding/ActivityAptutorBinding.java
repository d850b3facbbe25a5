package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding with no fields. It exposes no views to its caller.
 */
public final class ActivityAptutorBinding implements ViewBinding {
}
