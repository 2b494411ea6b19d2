/*
 * Keeps user, KYC, address, MLM and blocked-user data for the UI by collecting repository flows
 * into private MutableStateFlow fields, exposed read-only, and sends write requests to the
 * repository inside viewModelScope. Each get method launches a coroutine that keeps collecting and
 * overwrites its field with every emission. Nullable fields start at null and list fields start
 * empty until the first emission arrives. Write methods pass their arguments, and any result
 * callback, through unchanged. Every launched coroutine is cancelled when viewModelScope is
 * cleared.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.teamapp.model.UserDataReposetory
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.UserAddressData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UserKycData
import com.online.teamapp.model.alldataclass.UserMlmData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UserDataViewModel(private val userDataReposetory: UserDataReposetory) : ViewModel() {

     /**
      * Starts the randomized user list and the full KYC list at construction, so both fill without
      * any call from the screen.
      */
     init {
        getAllUserKycData()
        getAllUserDataRandomized()
    }

     private val _getAllUserDataRandomized = MutableStateFlow<List<UserData>>(emptyList())
     /**
      * StateFlow compares values by equality, so an emitted list equal to the current one does not
      * reach observers again.
      */
     val getAllUserDataRandomized: StateFlow<List<UserData>> get() = _getAllUserDataRandomized

     /**
      * Read once from the repository at construction and not copied into a state field, so
      * observers use whatever the repository returns.
      */
     val getAllUserData = userDataReposetory.getAllUserData()

     private val _getUserData = MutableStateFlow<UserData?>(null)
     val getUserData: StateFlow<UserData?> get() = _getUserData

     private val _getUserKycData = MutableStateFlow<UserKycData?>(null)
     val getUserKycData: StateFlow<UserKycData?> get() = _getUserKycData

     private val _getAllUserKycData = MutableStateFlow<List<UserKycData>>(emptyList())
     val getAllUserKycData: StateFlow<List<UserKycData>> get() = _getAllUserKycData

     private val _getUserAddress = MutableStateFlow<UserAddressData?>(null)
     val getUserAddress: StateFlow<UserAddressData?> get() = _getUserAddress

     private val _getMlmData = MutableStateFlow<UserMlmData?>(null)
     val getMlmData: StateFlow<UserMlmData?> get() = _getMlmData

     private val _copyGetUserData = MutableStateFlow<UserData?>(null)
     val copyGetUserData: StateFlow<UserData?> get() = _copyGetUserData

     private val _emailVerify = MutableStateFlow<UserData?>(null)
     val emailVerify: StateFlow<UserData?> get() = _emailVerify

     private val _getBlockedUserData = MutableStateFlow<BlockedUsers?>(null)
     /**
      * Typed as Flow rather than StateFlow, so observers cannot read the current value directly
      * and must collect. The same holds for the two blocked-user fields below.
      */
     val getBlockedUserData: Flow<BlockedUsers?> get() = _getBlockedUserData

     private val _getBlockedUserData1 = MutableStateFlow<BlockedUsers?>(null)
     val getBlockedUserData1: Flow<BlockedUsers?> get() = _getBlockedUserData1

     private val _getAllBlockedUserData = MutableStateFlow<List<BlockedUsers>>(emptyList())
     val getAllBlockedUserData: Flow<List<BlockedUsers>> get() = _getAllBlockedUserData

     fun getAllUserDataRandomized() {
        viewModelScope.launch {
            userDataReposetory.getAllUserDataRandomized().collect { userDataList ->
                _getAllUserDataRandomized.value = userDataList
            }
        }
    }

     /**
      * Returns the Job so a caller switching to another email can cancel this collection.
      * Otherwise both collectors keep writing to the same field, and the last emission wins.
      */
     fun getUserData(email: String): Job = viewModelScope.launch {
        userDataReposetory.getUserData(email).collect {
            _getUserData.value = it
        }
    }

     /**
      * This method never calls the result callback itself, so it fires only if and when the
      * repository calls it.
      */
     fun deleteUserProfile(
        documentId: String,
        imagePath: String,
        result: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            userDataReposetory.deleteUserProfile(documentId, imagePath, result)
        }
    }

     fun addUserKycData(
        documentId: String,
        userKycData: UserKycData,
        result: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            userDataReposetory.addUserKycData(documentId, userKycData, result)
        }
    }

     /**
      * This launch is not returned, unlike the Job-returning getters, so its collection runs until
      * viewModelScope is cleared.
      */
     fun getUserKycData(email: String) {
        viewModelScope.launch {
            userDataReposetory.getUserKycData(email).collect {
                _getUserKycData.value = it
            }
        }
    }

     private fun getAllUserKycData() {
        viewModelScope.launch {
            userDataReposetory.getAllUserKycData().collect {
                _getAllUserKycData.value = it
            }
        }
    }

     fun addUserAddressData(
        documentId: String,
        userAddressData: UserAddressData,
        result: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            userDataReposetory.addUserAddressData(documentId, userAddressData, result)
        }
    }

     fun getUserAddress(email: String): Job = viewModelScope.launch {
        userDataReposetory.getUserAddress(email).collect {
            _getUserAddress.value = it
        }
    }

     fun addUserMlmData(
        documentId: String,
        userMlmData: UserMlmData,
        result: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            userDataReposetory.addUserMlmData(documentId, userMlmData, result)
        }
    }

     fun getMlmData(email: String): Job = viewModelScope.launch {
        userDataReposetory.getMlmData(email).collect {
            _getMlmData.value = it
        }
    }

     fun copyGetUserData(email: String): Job = viewModelScope.launch {
        userDataReposetory.copyGetUserData(email).collect {
            _copyGetUserData.value = it
        }
    }

     fun emailVerify(email: String): Job = viewModelScope.launch {
        userDataReposetory.emailVerify(email).collect {
            _emailVerify.value = it
        }
    }

     /**
      * There is no callback, so completion can only be observed through the returned Job.
      */
     fun addData(userData: UserData): Job = viewModelScope.launch {
        userDataReposetory.addData(userData)
    }

     /**
      * The map goes to the repository as given; this method adds no keys and checks none.
      */
     fun updateData(
        documentId: String,
        field: HashMap<String, Any>,
        result: (Boolean) -> Unit
    ): Job = viewModelScope.launch {
        userDataReposetory.updateData(documentId, field, result)
    }

     fun addBlockedUser(
        documentId: String,
        blockedUserDocumentId: String,
        blockedUsers: BlockedUsers
    ): Job = viewModelScope.launch {
        userDataReposetory.addBlockedUser(documentId, blockedUserDocumentId, blockedUsers)
    }

     /**
      * The result goes to getBlockedUserData, while getBlockedUserData1 below writes a separate
      * field, so the two lookups never overwrite each other.
      */
     fun getBlockedUserData(
        documentId: String,
        blockedUserEmail: String,
        blockedByUserEmail: String
    ): Job = viewModelScope.launch {
        userDataReposetory.getBlockedUserData(documentId, blockedUserEmail, blockedByUserEmail)
            .collect {
                _getBlockedUserData.value = it
            }
    }

     fun getBlockedUserData1(
        documentId: String,
        blockedUserEmail: String,
        blockedByUserEmail: String
    ): Job = viewModelScope.launch {
        userDataReposetory.getBlockedUserData1(
            documentId,
            blockedUserEmail,
            blockedByUserEmail
        ).collect {
            _getBlockedUserData1.value = it
        }
    }

     /**
      * Each emission replaces the whole list.
      */
     fun getAllBlockedUserData(documentId: String): Job = viewModelScope.launch {
        userDataReposetory.getAllBlockedUserData(documentId).collect {
            _getAllBlockedUserData.value = it
        }
    }

     /**
      * Returning the Job lets a caller wait for the repository call to finish before reading the
      * blocked list again.
      */
     fun deleteBlockedUser(
        documentId: String,
        blockedUserDocumentId: String
    ): Job = viewModelScope.launch {
        userDataReposetory.deleteBlockedUser(documentId, blockedUserDocumentId)
    }
}
