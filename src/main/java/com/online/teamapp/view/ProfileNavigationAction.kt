package com.online.teamapp.view

import androidx.navigation.NavHostController
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel

/**
 * An action for navigating to the profile screen with associated post data.
 *
 * @param navController The NavHostController used for navigation.
 * @param chatShareViewModel The UserChatsShareViewModel for sharing email data.
 * @param post The PostUpdate data associated with the profile screen.
 */
fun ProfileNavigationAction(
    navController: NavHostController,
    chatShareViewModel: UserChatsShareViewModel,
    post: PostUpdate?
) {
    navController.navigate("ProfileScreen")
    // Kotlin's toString on null returns "null", so a null post or email sends that text.
    chatShareViewModel.sendEmail(post?.userEmail.toString())
}
