/*
 * Supplies a bottom sheet drag handle with zero height and a transparent color, so a sheet given
 * it shows no visible handle.
 */
package com.online.teamapp.view

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * BottomSheetDefaults belongs to Material 3's experimental API, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val SettingsHiddenDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(height = 0.dp, color = Color.Transparent)
}
