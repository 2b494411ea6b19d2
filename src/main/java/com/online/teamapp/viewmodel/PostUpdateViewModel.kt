/*
 * Fronts PostUpdateRepository for the post, like, comment, report and view screens. Each method
 * launches a coroutine in viewModelScope, so the work is cancelled when the ViewModel is cleared.
 * Write and delete calls pass the caller's Boolean callback straight to the repository. Read calls
 * collect a repository flow into a private MutableStateFlow, which the UI sees only through its
 * read-only StateFlow. Every StateFlow starts as an empty list, so observers get an empty list
 * before the first emission arrives.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.teamapp.model.PostUpdateRepository
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostReport
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The repository comes in through the constructor, so the default ViewModelProvider cannot create
 * this class on its own and a factory or injector must supply it.
 */
class PostUpdateViewModel(private val postUpdateRepository: PostUpdateRepository) :
    ViewModel() {

    /**
     * Single-email results and email-list results are kept in separate flows, so loading one never
     * overwrites the other.
     */
    private val _getPostByEmail = MutableStateFlow<List<PostUpdate>>(emptyList())
    val getPostByEmail: StateFlow<List<PostUpdate>> = _getPostByEmail
    private val _getPostByEmailList = MutableStateFlow<List<PostUpdate>>(emptyList())
    val getPostByEmailList: StateFlow<List<PostUpdate>> = _getPostByEmailList

    private val _getAllLikeByLike = MutableStateFlow<List<LikeUpdate>>(emptyList())
    val getAllLikeByLike: StateFlow<List<LikeUpdate>> = _getAllLikeByLike

    private val _getAllCommentByComment = MutableStateFlow<List<CommentUpdate>>(emptyList())
    val getAllCommentByComment: StateFlow<List<CommentUpdate>> = _getAllCommentByComment

    //PostView Response
    private val _getAllPostView = MutableStateFlow<List<PostView>>(emptyList())
    val getAllPostView: StateFlow<List<PostView>> = _getAllPostView

    /**
     * Each call starts a new collector and does not cancel the earlier one. If this is called
     * twice with different emails, both collectors keep writing _getPostByEmail, and the latest
     * emission from either replaces the list. The returned Job lets the caller cancel a collector.
     */
    fun getPostByEmail(email: String) = viewModelScope.launch {
        postUpdateRepository.getPostDataByEmail(email).collect {
            _getPostByEmail.value = it
        }
    }

    /**
     * The list and extraEmail are passed to the repository unchanged, including any null entries.
     * Unlike getPostByEmail, this returns Unit, so the caller cannot cancel the collector.
     */
    fun getPostByEmailList(emails: List<String?>, extraEmail: String?) {
        viewModelScope.launch {
            postUpdateRepository.getPostDataByEmailList(emails, extraEmail).collect {
                _getPostByEmailList.value = it
            }
        }
    }

    /**
     * Takes no result callback, so the caller can learn that the write finished only through the
     * returned Job.
     */
    fun addPostData(
        documentId: String,
        postUpdate: PostUpdate

    ) = viewModelScope.launch {
        postUpdateRepository.addPostData(documentId, postUpdate)
    }

    /**
     * The repository gets both the document id and the image path, so it can delete both the post
     * and its image.
     */
    fun deletePost(
        documentId: String,
        imagePath: String,
        result: (Boolean) -> Unit
    ) = viewModelScope.launch {
        postUpdateRepository.deletePost(documentId, imagePath, result)
    }

    /**
     * Returns Unit rather than the launched Job, so the caller cannot await or cancel it.
     */
    fun addPostReportData(postId: String,
                          subDocumentId: String,
                          postReport: PostReport,
                          result: (Boolean) -> Unit) {
        viewModelScope.launch {
            postUpdateRepository.addPostReportData(postId, subDocumentId, postReport, result)
        }
    }

    //Add Like Data
    fun addLike(
        documentId: String,
        likeUpdate: LikeUpdate,
        result: (Boolean) -> Unit
    ) = viewModelScope.launch {
        postUpdateRepository.addLike(documentId, likeUpdate, result)
    }

    //Get all Like
    fun getAllLikeByLike(like: Boolean) = viewModelScope.launch {
        // Each emission replaces the whole list; items are never merged into the previous value.
        postUpdateRepository.getAllLikeByLike(like).collect {
            _getAllLikeByLike.value = it
        }
    }

    //Delete Like Data
    fun deleteLike(postId: String, email: String, result: (Boolean) -> Unit) =
        viewModelScope.launch {
            postUpdateRepository.deleteLike(postId, email, result)
        }

    //Delete all likes of a post
    fun deleteMultipleLikes(postId: String) = viewModelScope.launch {
        postUpdateRepository.deleteMultipleLikes(postId)
    }

    //Add Comment
    fun addComment(
        documentId: String, commentUpdate: CommentUpdate, result: (Boolean) -> Unit
    ) = viewModelScope.launch {
        postUpdateRepository.addComment(documentId, commentUpdate, result)
    }

    // Get all Comments
    fun getAllCommentByComment(comment: Boolean) = viewModelScope.launch {
        // As with likes, each emitted list replaces the previous one completely.
        postUpdateRepository.getAllCommentByComment(comment).collect {
            _getAllCommentByComment.value = it
        }
    }

    //Delete Comment Data
    fun deleteComment(documentId: String, result: (Boolean) -> Unit) = viewModelScope.launch {
        postUpdateRepository.deleteComment(documentId, result)
    }

    //Delete all comments of a post
    fun deleteMultipleComments(postId: String) = viewModelScope.launch {
        postUpdateRepository.deleteMultipleComments(postId)
    }

    //Add Post View
    fun addPostView(
        documentId: String, postView: PostView, result: (Boolean) -> Unit
    ) = viewModelScope.launch {
        postUpdateRepository.addPostView(documentId, postView, result)
    }

    //Get All Post View
    fun getAllPostView(postView: Boolean) = viewModelScope.launch {
        // Collection goes on until viewModelScope is cancelled, so the flow can keep pushing view
        // updates.
        postUpdateRepository.getAllPostView(postView).collect {
            _getAllPostView.value = it
        }
    }

    //Delete all views of a post
    fun deleteMultipleViews(postId: String) {
        viewModelScope.launch {
            postUpdateRepository.deleteMultipleViews(postId)
        }
    }
}
