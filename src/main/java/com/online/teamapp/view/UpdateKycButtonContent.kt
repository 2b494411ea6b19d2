/*
 * Button content that shows a small spinner while a submit is running and the label otherwise.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.UpdateKycButtonContent(isLoading: Boolean) {
    // When given the isLoading that KycSubmitAction sets, the spinner lasts from the start of the
    // upload until its success or failure callback runs.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 2.dp
        )
    } else {
        Text("Update Kyc")
    }
}
