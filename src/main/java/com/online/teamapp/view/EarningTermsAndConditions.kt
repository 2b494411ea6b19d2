/*
 * Shows the earning program's terms under a slim top bar, with the text scrolling below it; the
 * back button pops this page off navController's stack. The title and back icon are read from
 * ComposableSingletonsEarningTermsAndConditions, but the body is read from
 * EarningTermsAndConditionsSingletons. A change to the header or to the body must therefore be
 * made in the matching object.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * The earning program's terms, in Hindi and in English. The back icon pops this page off the
 * stack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EarningTermsAndConditions(navController: NavHostController) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only top and bottom insets are passed explicitly as zero, so the bar adds no status-bar
        // padding and stays 40.dp tall.
        CenterAlignedTopAppBar(
            title = ComposableSingletonsEarningTermsAndConditions.termsTitle,
            navigationIcon = {
                IconButton(
                    onClick = { navController.popBackStack() },
                    content = ComposableSingletonsEarningTermsAndConditions.backIcon
                )
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )
        LazyColumn(
            contentPadding = PaddingValues(20.dp)
        ) {
            // The full terms form a single lazy item, so they scroll as one block inside the 20.dp
            // padding.
            item(content = EarningTermsAndConditionsSingletons.earningTermsContent)
        }
    }
}
