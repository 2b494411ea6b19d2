/*
 * Holds a composable lambda that draws the team drawable resource as a 25 dp square icon, with no
 * tint passed so Icon's default tint applies.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.online.teamapp.R

internal val `ComposableSingletons$ProfileUpdateScreenKt$25`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.team),
        contentDescription = "",
        modifier = Modifier.size(25.dp)
    )
}
