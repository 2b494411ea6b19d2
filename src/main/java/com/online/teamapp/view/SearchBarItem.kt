/*
 * Draws a rounded search row inside a lazy list item with three parts: a search icon, a
 * single-line text field and a round avatar. The text field writes each keystroke straight into
 * the caller's textFieldValue state, so anything reading that state sees the new text at once. The
 * avatar shows the user's image from userData when one is set, and a bundled account icon
 * otherwise. Tapping the avatar opens the profile route and passes the signed-in user's email to
 * the chat share view model.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list's item content.
 */
@Composable
fun LazyItemScope.SearchBarItem(
    textFieldValue: MutableState<String>,
    userData: State<UserData?>,
    navController: NavHostController,
    chatShareViewModel: UserChatsShareViewModel,
    firebaseAuth: FirebaseAuth,
) {

    // Padding is applied both before and after the background, so the outer 8dp stays clear around
    // the grey pill and the inner padding sits inside it.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .background(
                color = Color(0xFFf0f0f0),
                shape = CircleShape
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {


        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 8.dp),
            tint = Color.Gray
        )


        // weight(1f) gives the field all the row width left after the icon and the avatar.
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { textFieldValue.value = it },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            textStyle = TextStyle(fontSize = 16.sp),
            singleLine = true,
            decorationBox = { innerTextField ->

                if (textFieldValue.value.isEmpty()) {
                    // The placeholder is drawn before innerTextField and only while the text is
                    // empty, so it goes away with the first typed character.
                    Text(
                        text = "Search User....",
                        color = Color.Gray,
                        fontSize = 12.sp
                    )
                }
                innerTextField()
            }
        )


        // Falls back to the local icon both when userImage is null and when userData itself holds
        // null.
        val painter = if (userData.value?.userImage != null) {
            rememberAsyncImagePainter(userData.value?.userImage)
        } else painterResource(id = R.drawable.baseline_account_circle_24)

        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier

                .border(
                    0.5.dp, color = MaterialTheme.colorScheme.primary, shape = CircleShape
                )
                .size(25.dp)
                .clip(CircleShape)
                .clickable {
                    // Navigation runs before the email is sent. If currentUser is null, the null
                    // email becomes the text "null" through toString().
                    navController.navigate("ProfileScreen")
                    val user = firebaseAuth.currentUser
                    chatShareViewModel.sendEmail(user?.email.toString())
                },
            contentScale = ContentScale.Crop
        )
    }
}
