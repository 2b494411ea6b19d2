/*
 * Shows the disclaimer under a slim top bar, with the text scrolling beneath it. The bar's title,
 * its back icon and the body all come from prebuilt lambdas in DisclaimerPageSingletons. The back
 * button pops this page off navController's stack, so the user returns to whichever screen opened
 * it.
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
 * Static page: a back-arrow bar above the scrollable disclaimer text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Disclaimer(navController: NavHostController) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All four insets are zero, so the bar adds no padding for the status bar. With
        // expandedHeight at 40.dp it stays a thin strip at the top of the Column.
        CenterAlignedTopAppBar(
            title = DisclaimerPageSingletons.disclaimerTitle,
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }, content = DisclaimerPageSingletons.backIcon)
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
            expandedHeight = 40.dp
        )

        // The 20.dp padding goes around the content inside the scrolling area, not around the list
        // itself.
        LazyColumn(
            contentPadding = PaddingValues(20.dp)
        ) {
            // The whole disclaimer is one item, so it composes and scrolls as a single block.
            item(content = DisclaimerPageSingletons.disclaimerContent)
        }
    }
}
