/*
 * Shares the most recent non-empty email between screens through a LiveData that observers can
 * read but not set.
 */
package com.online.teamapp.model.shareviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UserChatsShareViewModel : ViewModel() {

    private val _getEmail = MutableLiveData<String>()
    val getEmail: LiveData<String> = _getEmail


    fun sendEmail(email: String){
        // Empty strings are ignored, so observers keep the previous value.
        if (email.isNotEmpty()){
            _getEmail.value = email
        }
    }

}
