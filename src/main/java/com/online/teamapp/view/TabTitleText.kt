/*
 * Shows a tab's tabTitle in small 10sp medium-weight text. The size is fixed, so long titles are
 * not scaled down to fit.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class TabTitleText(
    private val title: TabData,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = title.tabTitle,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
