package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * This type declares no fields or methods of its own.
 */
public final class UpcomingAssignmentItemViewBinding implements ViewBinding {
}
