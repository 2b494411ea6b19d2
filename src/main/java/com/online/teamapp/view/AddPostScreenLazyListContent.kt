package com.online.teamapp.view

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.online.teamapp.model.alldataclass.UserData

/** Items of the add-post screen's LazyColumn: the header row, then the post body. */
internal class AddPostScreenLazyListContent(
    private val text: MutableState<String>,
    private val getUserData: State<UserData>,
    private val navController: NavHostController,
    private val selectedImageUriState: MutableState<Uri?>,
) : (LazyListScope) -> Unit {
    /**
     * Implementing (LazyListScope) -> Unit lets an instance be passed straight in as a LazyColumn
     * content lambda.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            AddPostScreenItemHeader(
                text = text,
                getUserData = getUserData,
                navController = navController,
                selectedImageUriState = selectedImageUriState
            )
        }

        // The body shares the header's text and image-URI state objects, so its edits reach the
        // header.
        lazyColumn.item {
            AddPostScreenItemBody(
                text = text,
                selectedImageUriState = selectedImageUriState
            )
        }
    }
}
