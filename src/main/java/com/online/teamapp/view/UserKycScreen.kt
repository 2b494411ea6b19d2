package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material.icons.filled.AssignmentInd
import androidx.compose.material.icons.filled.Code
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The tint is read from MaterialTheme when this slot is composed, so it follows whichever theme
 * encloses the call site.
 */
val lambda2 = @Composable { Icon(Icons.Default.ArrowCircleLeft, "", tint = MaterialTheme.colorScheme.tertiary) }

/**
 * As a top-level value, this is one lambda instance reused by every composition rather than a new
 * one each time.
 */
val lambda3 = @Composable {
    Text(
        "Enter Your Pan Card Number",
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}

val lambda4 = @Composable { Icon(Icons.Default.AssignmentInd, "") }

/**
 * Uses the same 12sp medium styling as the PAN and IFSC prompts. Change all three together to keep
 * the prompts uniform.
 */
val lambda5 = @Composable {
    Text(
        "Enter Your Aadhar Card Number",
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}

val lambda10 = @Composable { Icon(Icons.Default.AccountBalanceWallet, "") }

val lambda11 = @Composable {
    Text(
        "Enter Your Ifsc Code",
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}

val lambda12 = @Composable {
    Icon(
        Icons.Default.Code,
        ""
    )
}

// Content of the outlined status button while KYC is pending
val lambda13: @Composable RowScope.() -> Unit = {
    Text(
        "Kyc Pending",
        color = MaterialTheme.colorScheme.error,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}

// Content of the outlined status button once KYC is approved
val lambda14: @Composable RowScope.() -> Unit = {
    Text(
        "Kyc Approved",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}
