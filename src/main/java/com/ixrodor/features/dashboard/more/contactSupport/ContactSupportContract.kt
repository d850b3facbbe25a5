/*
 * Declares the contact-support screen's view, presenter and model roles purely by combining shared
 * listener interfaces, so each implementer takes on click, validation, dialog, connectivity,
 * lifecycle and attachment-check duties.
 */
package com.ixrodor.features.dashboard.more.contactSupport

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource

interface ContactSupportContract {
    interface View : Listener.Click, Form.Validation, Dialog.Status.Success, Dialog.Status.Error,
        Dialog.NetworkError,
        InitialString, NetworkConnection, Resource.StringResource,AttachmentCheck.View

    interface Presenter : LifeCycle, Form.ValidationSuccess, AttachmentCheck.Presenter

    /**
     * Empty marker; ContactSupportModel adds its request method outside it.
     */
    interface Model
}
