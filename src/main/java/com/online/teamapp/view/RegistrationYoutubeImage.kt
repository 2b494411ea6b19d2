/*
 * Draws the youtubeimage drawable to fill all the space its parent allows, as a parameterless
 * composable lambda with an empty content description.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.online.teamapp.R

internal val registrationYoutubeImage: @Composable () -> Unit = @Composable {
    Image(
        painter = painterResource(R.drawable.youtubeimage),
        contentDescription = "",
        modifier = Modifier
            .fillMaxSize()
    )
}
