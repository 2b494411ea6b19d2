/*
 * Holds a composable lambda that draws the facebookimage drawable. fillMaxSize takes all space the
 * parent allows, and Image's default Fit scaling keeps the picture's aspect ratio inside it.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

internal val RegistrationFacebookImage: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = com.online.teamapp.R.drawable.facebookimage),
        contentDescription = "", modifier = Modifier
            .fillMaxSize()
    )
}
