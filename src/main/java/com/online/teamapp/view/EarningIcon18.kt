/*
 * Stores a composable lambda with no parameters that shows the earning drawable as an icon.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.online.teamapp.R

internal val EarningIcon18 = @Composable {
    // Because the lambda takes no parameters, the 25 dp size is fixed here and callers cannot pass
    // their own modifier.
    Icon(painter = painterResource(R.drawable.earning), contentDescription = "", modifier = Modifier.size(25.dp))
}
