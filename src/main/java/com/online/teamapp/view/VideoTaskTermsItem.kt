/*
 * Wraps the shared terms content in an AnimatedVisibility that is always visible, so it can be
 * emitted as a lazy list item.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("UnusedReceiverParameter")
@Composable
fun LazyItemScope.VideoTaskTermsItem() {
    AnimatedVisibility(visible = true, content = VideoTaskScreenSingletons.taskTermsContent)
}
