package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.AllIncome

import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun TimestampText(income: AllIncome?) {
    // hh is 12-hour and "a" adds AM/PM, e.g. "01:05:00 PM". Falls back when income or its
    // date is null.
    Text(
        text = income?.taskDate?.toDate()
            ?.let { SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault()).format(it) }
            ?: "no time found!",
        fontSize = 8.sp,
    )
}
