/*
 * An empty composable that currently draws nothing.
 */
package com.online.teamapp.view

import androidx.compose.runtime.Composable

@Composable
fun SplashScreen() {
}
