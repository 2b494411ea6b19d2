/*
 * Wraps a user as a no-argument function that can serve as a click callback; calling it opens the
 * profile route and passes that user's email.
 */
package com.online.teamapp.view

import androidx.navigation.NavHostController
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel

class UserEmailClick(
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val user: UserData?,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("ProfileScreen")
        chatShareViewModel.sendEmail(user?.userEmail.toString())
    }
}
