/*
 * Supplies the add-post screen's LazyColumn content as a function object over LazyListScope, so an
 * instance can be passed where a LazyColumn content lambda is expected. The header shows the
 * poster's photo and name from a nullable user-data state, plus a length counter. The body holds
 * the text field and, when an image is picked, its preview. Both items read the same text state
 * and image-URI state, which the caller owns, so text typed in the body is the same value the
 * header's counter gets.
 */
package com.online.teamapp.view

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.UserData

/** Items of the add-post screen's LazyColumn: the header row, then the post body. */
internal class AddPostScreenLazyListContent(
    private val text: MutableState<String>,
    private val getUserData: State<UserData?>,
    private val navController: NavHostController,
    private val selectedImageUriState: MutableState<Uri?>,
) : (LazyListScope) -> Unit {
    /**
     * Adds exactly two items, header first and body second, so the list always shows the poster
     * above the text field.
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

        lazyColumn.item {
            AddPostScreenItemBody(
                text = text,
                selectedImageUriState = selectedImageUriState
            )
        }
    }
}

/** The poster's photo and name, and the length counter of the text. */
@Composable
private fun AddPostScreenItemHeader(
    text: MutableState<String>,
    getUserData: State<UserData?>,
    navController: NavHostController,
    selectedImageUriState: MutableState<Uri?>,
) {
    Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // Falls back to the default account drawable when the user data is still null or has no
        // image; the circle clip keeps either one round.
        AsyncImage(
            model = getUserData.value?.userImage ?: R.drawable.baseline_account_circle_24,
            contentDescription = "User Profile Image",
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // Shows an empty name instead of null while the user data has not loaded.
        Text(
            text = getUserData.value?.userName.orEmpty(),
            modifier = Modifier.padding(horizontal = 10.dp).weight(1f),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold
        )
        // Gets the same state object that the body's text field writes to.
        PostLengthCounter(text)
    }
}

/** The post's text field (200 characters at most) and the picked image with its clear button. */
@Composable
private fun AddPostScreenItemBody(
    text: MutableState<String>,
    selectedImageUriState: MutableState<Uri?>,
) {
    // The field always shows text.value, so the text changes only through the value that
    // ValidatePostText writes back into that state.
    TextField(
        value = text.value,
        onValueChange = ValidatePostText(text),
        modifier = Modifier.fillMaxWidth().padding(10.dp),
        placeholder = AddPostScreenSingletons.postPlaceholder,
        colors = TextFieldDefaults.colors(focusedTextColor = MaterialTheme.colorScheme.primary, unfocusedTextColor = MaterialTheme.colorScheme.primary)
    )
    // A null URI hides the whole preview block, including its clear button.
    selectedImageUriState.value?.let { uri ->
        Box(Modifier.fillMaxWidth().padding(10.dp)) {
            // FillWidth scales the image to the row width and keeps its aspect ratio, so the
            // height follows the picture.
            AsyncImage(model = uri, contentDescription = "Selected Image", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            // ClearSelectedImage is handed the same state that decides whether this preview is
            // shown.
            IconButton(onClick = ClearSelectedImage(selectedImageUriState), modifier = Modifier.align(Alignment.TopEnd), content = AddPostScreenSingletons.clearImageIcon)
        }
    }
}
