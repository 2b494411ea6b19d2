/*
 * Renders the Delete button of the post confirmation dialog. It asks the view model to delete the
 * post document and its image, then waits for the callback's success flag. On success it closes
 * the dialog, removes the post's comments and likes, and shows a toast; on failure it only shows a
 * toast.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.viewmodel.PostUpdateViewModel

@Composable
fun DeletePostButton(
    userPostViewModel: PostUpdateViewModel,
    update: PostUpdate?,
    alertBox: MutableState<Boolean>,
    context: Context
) {
    Button(
        onClick = {
            userPostViewModel.deletePost(
                documentId = update?.documentId.toString(),
                imagePath = update?.postImagePath.toString()
            ){isDeleted ->
                if (isDeleted){
                    alertBox.value = false
                    // Comments and likes are removed only after the post delete reports success,
                    // so a failed delete leaves them and the open dialog in place.
                    userPostViewModel.deleteMultipleComments(update?.documentId.toString())
                    userPostViewModel.deleteMultipleLikes(update?.documentId.toString())
                    Toast.makeText(context, "Post Deleted", Toast.LENGTH_SHORT).show()

                    }else {
                    Toast.makeText(context, "Post Not Deleted", Toast.LENGTH_SHORT).show()
                }
            }
        },
        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.tertiary)
    ) {
        Text(text = "Delete")
    }
}
