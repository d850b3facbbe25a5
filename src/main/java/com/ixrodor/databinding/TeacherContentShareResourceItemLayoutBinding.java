package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or methods, so it exposes no views to callers.
 */
public final class TeacherContentShareResourceItemLayoutBinding implements ViewBinding {

}
