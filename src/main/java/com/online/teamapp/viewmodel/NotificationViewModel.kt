/*
 * Exposes NotificationRepository through viewModelScope. It offers a shared stream of all
 * notifications, a per-email stream copied into a StateFlow, and two writes whose outcome comes
 * back through a Boolean callback.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.teamapp.model.NotificationRepository
import com.online.teamapp.model.alldataclass.Notification

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val notificationRepository: NotificationRepository
): ViewModel() {

    ///////-------------- GET METHODS ---------------/////////////////
    val getAllNotification = notificationRepository.getAllNotification()

    /**
     * Starts empty, so readers see an empty list until getNotificationByEmail(email) runs and its
     * flow emits.
     */
    private val _getNotificationByEmail = MutableStateFlow<List<Notification>>(emptyList())

    /**
     * Each emitted list replaces the previous value. Collection lasts until viewModelScope is
     * cancelled, unless the returned Job is cancelled sooner.
     */
    fun getNotificationByEmail(email: String) = viewModelScope.launch {
        notificationRepository.getNotificationByEmail(email)
            .collect {
                _getNotificationByEmail.value = it
            }
    }

    /**
     * Read-only view of the same StateFlow, so readers cannot set its value.
     */
    val getNotificationByEmail: Flow<List<Notification>> get() = _getNotificationByEmail


    ///////-------------- SUBMIT METHODS ---------------/////////////////
    fun sendNotification(
        documentId: String,
        notification: Notification,
        result: (Boolean) -> Unit): Job = viewModelScope.launch {
        // Success or failure is reported through result, not through the returned Job.
        notificationRepository.sendNotification(
            documentId,
            notification,
            result
        )
    }

    fun updateNotificationForMultipleDocuments(
        documentIds: List<String>,
        notificationViewStatus: Boolean,
        result: (Boolean) -> Unit
    ) = viewModelScope.launch {
        // The same view status is applied to every id in documentIds, and the outcome arrives
        // through result.
        notificationRepository.updateNotificationForMultipleDocuments(
            documentIds,
            notificationViewStatus,
            result
        )
    }
}
