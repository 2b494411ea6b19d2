/*
 * Holds two prebuilt parameterless composable lambdas. One draws the twitterimage drawable to fill
 * all the space its parent gives it. The other draws the Material AccountCircle icon tinted with
 * the theme's secondary color. Both carry an empty content description and can be placed in any
 * slot that takes a parameterless composable.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.online.teamapp.R

internal val registrationTwitterImage: @Composable () -> Unit = @Composable {
    Image(
        painter = painterResource(R.drawable.twitterimage),
        contentDescription = "",
        modifier = Modifier
            .fillMaxSize()
    )
}

internal val RegistrationAccountIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.AccountCircle, contentDescription = "", tint = MaterialTheme.colorScheme.secondary)
}
