package com.ixrodor.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Carries the ViewBinding type only and declares no views or methods.
 */
public final class ComponentRichTextEditorBinding implements ViewBinding {
}
