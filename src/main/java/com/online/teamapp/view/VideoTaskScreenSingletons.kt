package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the video task screen.
object VideoTaskScreenSingletons {
    /**
     * Each lambda is created once and reused, so callers always receive the same instance. Each
     * receiver type must match the slot it fills.
     */
    internal val taskTermsContent: @Composable AnimatedVisibilityScope.() -> Unit = { VideoTaskTermsContent() }
    internal val taskTermsItem: @Composable LazyItemScope.() -> Unit = { VideoTaskTermsItem() }
}
