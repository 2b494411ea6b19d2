/*
 * A ViewModel that hands each chat action to the repository inside viewModelScope and exposes four
 * StateFlows that mirror streams from that repository. Write calls (send, delete, start, update)
 * launch a coroutine and return at once, so the UI cannot assume the write has finished when the
 * call returns. Read calls (getStartChats, getChatMessages, fetchLastMessage, getAllUnreadChats)
 * each start a collector that copies every emitted list into its matching state flow. All launched
 * work is cancelled when the ViewModel is cleared.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Timestamp
import com.online.teamapp.model.UserChatsDataReposetory
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UsersChatsData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserChatsViewModel(private val userChatsDataReposetory: UserChatsDataReposetory) : ViewModel() {

    /**
     * Each of the four backing flows starts as an empty list, so observers see empty data until
     * the matching fetch function is called and its repository flow first emits.
     */
    private val _getStartChats = MutableStateFlow<List<StartUserChat>>(emptyList())
    val getStartChats: StateFlow<List<StartUserChat>> = _getStartChats

    private val _chatMessages = MutableStateFlow<List<UsersChatsData>>(emptyList())
    val chatMessages: StateFlow<List<UsersChatsData>> = _chatMessages

    private val _lastMessage = MutableStateFlow<List<UsersChatsData>>(emptyList())
    val lastMessage: StateFlow<List<UsersChatsData>> = _lastMessage.asStateFlow()

    private val _getAllUnreadChats = MutableStateFlow<List<UsersChatsData>>(emptyList())
    val getAllUnreadChats: StateFlow<List<UsersChatsData>> = _getAllUnreadChats.asStateFlow()

    /**
     * Returns the Job so a caller can join or cancel the delete. The result callback goes straight
     * to the repository, which decides when and with what value it is invoked.
     */
    fun deleteChatsData(documentId: String, result: (Boolean) -> Unit): Job = viewModelScope.launch {
        userChatsDataReposetory.deleteChatsData(documentId, result)
    }

    fun updateDeleteChatsData(
        senderId: String,
        receiverId: String,
        deleteChatStates: UserChat,
        result: (Boolean) -> Unit
    ) {
        // Fire-and-forget: outcome is reported only through the result callback handed to the
        // repository.
        viewModelScope.launch {
            userChatsDataReposetory.updateDeleteChatsData(
                senderId,
                receiverId,
                deleteChatStates,
                result
            )
        }
    }

    fun sendMessage(
        documentId: String,
        senderId: String,
        receiverId: String,
        message: String,
        chatTime: Timestamp,
        chatRead: Boolean?
    ) {
        // No callback or Job here, so the caller gets no signal of success or failure from this
        // method.
        viewModelScope.launch {
            userChatsDataReposetory.sendMessage(
                documentId,
                senderId,
                receiverId,
                message,
                chatTime,
                chatRead
            )
        }
    }

    fun sendImages(
        senderId: String,
        receiverId: String,
        message: String,
        chatTime: Timestamp,
        chatRead: Boolean?,
        imageUrls: String?,
        imagePath: String?
    ) {
        viewModelScope.launch {
            userChatsDataReposetory.sendImages(
                senderId,
                receiverId,
                message,
                chatTime,
                chatRead,
                imageUrls,
                imagePath
            )
        }
    }

    /**
     * Takes the same image fields as sendImages plus the PDF fields, and forwards all nine values
     * in the same order.
     */
    fun sendPdf(
        senderId: String,
        receiverId: String,
        message: String,
        chatTime: Timestamp,
        chatRead: Boolean?,
        imageUrls: String?,
        imagePath: String?,
        pdfUrls: String?,
        pdfPath: String?

    ) {
        viewModelScope.launch {
            userChatsDataReposetory.sendPdf(
                senderId,
                receiverId,
                message,
                chatTime,
                chatRead,
                imageUrls,
                imagePath,
                pdfUrls,
                pdfPath
            )
        }
    }


    fun startChats(senderId: String, receiverId: String, startUserChat: StartUserChat) {
        viewModelScope.launch {
            userChatsDataReposetory.startChats(senderId, receiverId, startUserChat)
        }
    }

    fun updateStartChatsTime(senderId: String, receiverId: String, chatStartTime: Timestamp) {
        viewModelScope.launch {
            userChatsDataReposetory.updateStartChatsTime(senderId, receiverId, chatStartTime)
        }
    }

    /**
     * Shares its name with the getStartChats property. Kotlin tells them apart because this one is
     * called with parentheses and an argument.
     */
    fun getStartChats(userId: String) {
        viewModelScope.launch {
            // The collector keeps running until the ViewModel is cleared. Every call launches
            // another collector, and each one writes into the same state flow.
            userChatsDataReposetory.getStartChats(userId).collect { chat ->
                _getStartChats.value = chat
            }
        }
    }

    fun getChatMessages(userId: String) {
        viewModelScope.launch {
            userChatsDataReposetory.getChats(userId).collect { messages ->
                _chatMessages.value = messages
            }
        }
    }

    fun fetchLastMessage(senderId: String) {
        viewModelScope.launch {
            userChatsDataReposetory.getLastMessageForAllChats(senderId).collect { lastMessage ->
                _lastMessage.value = lastMessage
            }
        }
    }

    /**
     * The unReadChats flag is forwarded unchanged to the repository query. Its results go to
     * getAllUnreadChats, separate from lastMessage.
     */
    fun getAllUnreadChats(senderId: String, unReadChats: Boolean) {
        viewModelScope.launch {
            userChatsDataReposetory.getAllUnreadChats(senderId, unReadChats).collect { lastMessage ->
                _getAllUnreadChats.value = lastMessage
            }
        }
    }

    /**
     * Returns the Job so a caller can wait for the read-state update to finish before doing
     * dependent work.
     */
    fun updateUnreadChatsToRead(receiverId: String,senderId: String,): Job {
        return viewModelScope.launch {
            userChatsDataReposetory.updateUnreadChatsToRead(receiverId,senderId)
        }
    }

    /**
     * Both sub-document ids and the image path are passed through in this exact order. Returning
     * the Job lets callers await the deletion.
     */
    fun deleteSingleChats(
        senderId: String,
        receiverId: String,
        imagePath: String,
        subDocumentId: String,
        subDocumentId1: String
    ): Job {
        return viewModelScope.launch {
            userChatsDataReposetory.deleteSingleChats(
                senderId, receiverId, imagePath, subDocumentId, subDocumentId1
            )
        }
    }

}
