package com.online.teamapp.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.online.teamapp.model.alldataclass.PostUpdate

/**
 * isPopup is the same state whose clearing closes the enclosing dialog.
 */
@Composable
internal fun PostPopupContent(
    post: PostUpdate?,
    isPopup: MutableState<Boolean>
) {
}
