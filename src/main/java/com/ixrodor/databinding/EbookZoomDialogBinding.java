package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields; this type only carries the ViewBinding interface.
 */
public final class EbookZoomDialogBinding implements ViewBinding {
}
