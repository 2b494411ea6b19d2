package com.online.teamapp.view

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

// Refuses the Hidden value, so the bottom sheet cannot be dismissed
@OptIn(ExperimentalMaterial3Api::class)
internal object ChatsScreen2 : (SheetValue) -> Boolean {
    /**
     * PartiallyExpanded and Expanded are both still accepted.
     */
    override fun invoke(sheetValue: SheetValue): Boolean {
        return sheetValue != SheetValue.Hidden
    }
}
