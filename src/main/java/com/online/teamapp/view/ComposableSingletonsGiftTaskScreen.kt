/*
 * Holds the gift task screen's slot contents as top-level composable values: a back title and
 * icon, a close label for a RowScope slot, and two LazyItemScope item bodies. Each lambda is built
 * once, so callers get the same instance on every recomposition.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val giftTaskBackTitle: @Composable (() -> Unit) = @Composable { Text(text = "back") }
val giftTaskBackIcon: @Composable (() -> Unit) = @Composable { Icon(imageVector = Icons.Default.ArrowCircleLeft, contentDescription = "") }
val giftTaskCloseLabel: @Composable (RowScope.() -> Unit) = @Composable { Text("Close") }
val giftTaskListItem: @Composable (LazyItemScope.() -> Unit) = @Composable { }
val giftTaskAnimatedContent: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable { }
/**
 * Visible is fixed at true, so this always shows giftTaskAnimatedContent, which is read when the
 * item composes rather than when this property initializes.
 */
val giftTaskAnimatedItem: @Composable (LazyItemScope.() -> Unit) = @Composable { AnimatedVisibility(visible = true, content = giftTaskAnimatedContent) }
