/*
 * Exposes a user's follow relationships to the UI as read-only state flows fed by a repository,
 * and passes follow-record writes on to that repository. Each read method launches a coroutine in
 * viewModelScope that collects a repository flow and stores every emitted list in its own
 * MutableStateFlow. Write methods hand a Boolean callback to the repository, which reports the
 * outcome. Coroutines stop when the ViewModel is cleared or their returned Job is cancelled.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.teamapp.model.FollowUserRequestRepository
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserFollowViewModel(private val followUserRequestRepository: FollowUserRequestRepository) : ViewModel() {



    /**
     * Starts as an empty list, so observers see an empty list until the first emission arrives.
     */
    private val _getUserFollowingData =
        MutableStateFlow(listOf<FollowUserRequest>())
    /**
     * The getter returns the same flow typed as StateFlow, so callers can collect it but cannot
     * assign its value.
     */
    val getUserFollowingData: StateFlow<List<FollowUserRequest>>
        get() = _getUserFollowingData

    private val _copyGetUserFollowingData =
        MutableStateFlow(listOf<FollowUserRequest>())
    val copyGetUserFollowingData: StateFlow<List<FollowUserRequest>>
        get() = _copyGetUserFollowingData

    private val _getUserFollowersData =
        MutableStateFlow(listOf<FollowUserRequest>())
    val getUserFollowersData: StateFlow<List<FollowUserRequest>>
        get() = _getUserFollowersData

    private val _copyGetUserFollowersData =
        MutableStateFlow(listOf<FollowUserRequest>())
    val copyGetUserFollowersData: StateFlow<List<FollowUserRequest>>
        get() = _copyGetUserFollowersData

    private val _getUserFollowDataByStatus =
        MutableStateFlow(listOf<FollowUserRequest>())
    val getUserFollowDataByStatus: StateFlow<List<FollowUserRequest>>
        get() = _getUserFollowDataByStatus




    /**
     * A second call starts another collector on the same state flow. Both keep writing until their
     * Jobs are cancelled, so the flow holds whichever emission arrived last.
     */
    fun getUserFollowingData(email: String, followStatus: FollowStatus): Job = viewModelScope.launch {
        followUserRequestRepository.getUserFollowingData(email, followStatus).collect {
            _getUserFollowingData.value = it
        }
    }
    fun copyGetUserFollowingData(email: String, followStatus: FollowStatus): Job = viewModelScope.launch {
        followUserRequestRepository.copyGetUserFollowingData(email, followStatus).collect {
            _copyGetUserFollowingData.value = it
        }
    }

    fun getUserFollowersData(email: String, followStatus: FollowStatus): Job = viewModelScope.launch {
        followUserRequestRepository.getUserFollowersData(email, followStatus).collect {
            _getUserFollowersData.value = it
        }
    }
    fun copyGetUserFollowersData(email: String, followStatus: FollowStatus): Job = viewModelScope.launch {
        followUserRequestRepository.copyGetUserFollowersData(email, followStatus).collect {
            _copyGetUserFollowersData.value = it
        }
    }

    /**
     * Filters only by status and takes no email, unlike the four methods above.
     */
    fun getUserFollowDataByStatus(status: FollowStatus): Job = viewModelScope.launch {
        followUserRequestRepository.getUserFollowDataByStatus(status).collect {
            _getUserFollowDataByStatus.value = it
        }
    }





    /**
     * The Job finishes when the repository call returns. Success or failure arrives through
     * result, not through the Job.
     */
    fun addFollowData(
        documentId: String,
        sendUserRequest: FollowUserRequest,
        result: (Boolean) -> Unit
    ): Job = viewModelScope.launch {
        followUserRequestRepository.addFollowData(documentId, sendUserRequest, result)
    }

    fun updateFollowData(
        documentId: String,
        updates: Map<String, Any>,
        result: (Boolean) -> Unit
    ): Job = viewModelScope.launch {
        followUserRequestRepository.updateFollowData(documentId, updates, result)
    }

    fun deleteFollowData(
        documentId: String,
        result: (Boolean) -> Unit
    ): Job = viewModelScope.launch {
        followUserRequestRepository.deleteFollowData(documentId, result)
    }

    /**
     * Takes a map with nullable values, so fields can be set to null. updateFollowData accepts
     * only non-null values.
     */
    fun updateChatStartTime(
        documentId: String,
        updates: Map<String, Any?>,
        result: (Boolean) -> Unit
    ): Job = viewModelScope.launch {
        followUserRequestRepository.updateChatStartTime(documentId, updates, result)
    }



}
