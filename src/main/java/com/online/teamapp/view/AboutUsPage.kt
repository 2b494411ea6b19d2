/*
 * Shows a static About Us screen with a top bar whose back arrow pops the navigation back stack,
 * followed by a scrolling block of welcome text, a support contact line and a support card. Every
 * color comes from MaterialTheme roles. Inside TeamAppTheme those roles give the app palette, and
 * elsewhere Material defaults apply.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/**
 * Opt-in is required because CenterAlignedTopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutUs(navController: NavHostController) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier,
    ) {
        // The back arrow calls popBackStack and ignores its result. Zero window insets keep the
        // bar from padding itself for system bars, so any such spacing must come from the caller,
        // and expandedHeight holds the bar at 40.dp.
        CenterAlignedTopAppBar(
            title = { Text(text = "About Us", color = MaterialTheme.colorScheme.tertiary, fontSize = 22.sp) },
            navigationIcon = {
                IconButton(
                    onClick = { navController.popBackStack() }
                ) {
                    Icon(Icons.Default.ArrowBackIosNew, "", tint = MaterialTheme.colorScheme.tertiary)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
            expandedHeight = 40.dp
        )

        // The 20.dp content padding sits inside the scrolling area on all sides, so it scrolls
        // along with the text.
        LazyColumn(
            contentPadding = PaddingValues(20.dp)
        ) {
            // All content sits in one item, so it is composed as a single unit rather than lazily
            // piece by piece.
            item {
                // The explicit fontSize replaces the size from LocalTextStyle, which MaterialTheme
                // sets to bodyLarge, while bodyLarge's line height and letter spacing still apply.
                androidx.compose.material3.Text(
                    text = "Welcome to our multi-functional application, a unified platform designed for presenting creative work, fostering team collaboration, and advancing professional development.\n\nOur mission is to empower creators, designers, and developers with robust tools to manage projects efficiently and showcase their expertise. Thank you for being part of our growing community.",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )

                Spacer(modifier = Modifier.height(25.dp))

                androidx.compose.material3.Text(
                    text = "If you have any questions or need support, please don't hesitate to reach out to us at:",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )

                // Spacing is 25.dp between sections but only 20.dp here, which keeps the contact
                // line close to its lead-in sentence.
                Spacer(modifier = Modifier.height(20.dp))

                androidx.compose.material3.Text(
                    text = "Email: support@example.com",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )

                Spacer(modifier = Modifier.height(25.dp))

                // The card's container color is the surface role, which both schemes set to their
                // card color constant.
                androidx.compose.material3.Card(
                    colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surface)
                ) {
                    Column(modifier = Modifier.padding(20.dp)) {
                        // At bold 18.sp this heading is the largest text on the page except the
                        // 22.sp top bar title.
                        androidx.compose.material3.Text(
                            text = "Support Center",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        androidx.compose.material3.Text(
                            text = "Our dedicated support team is available to assist you with any technical issues or inquiries you may have. We are committed to providing timely and effective solutions to ensure you have the best experience with our platform.",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        androidx.compose.material3.Text(
                            text = "Contact us via email or through the in-app support chat for priority assistance.",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}
