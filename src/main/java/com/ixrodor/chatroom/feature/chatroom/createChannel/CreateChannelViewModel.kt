/*
 * Holds the create-channel form state as LiveData: name, description and query start as empty
 * strings, and the enabled and loading flags start false.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CreateChannelViewModel : ViewModel() {
    private val _name = MutableLiveData("")
    /**
     * The public property is the same mutable object as its private backing field, so observers
     * can write to it as well.
     */
    val nameState: MutableLiveData<String> = _name
    private val _description = MutableLiveData("")
    val descriptionState: MutableLiveData<String> = _description
    private val _isEnabled = MutableLiveData(false)
    val isEnabledState: MutableLiveData<Boolean> = _isEnabled
    private val _isLoading = MutableLiveData(false)
    val isLoadingState: MutableLiveData<Boolean> = _isLoading
    private val _query = MutableLiveData("")
    val queryState: MutableLiveData<String> = _query
}
