/*
 * Re-exposes the registration screen's icon, label and image composables under
 * registrationScreen-prefixed names. Each value is a reference to the lambda it is assigned from,
 * so no new composable is built here. Changing the source value changes the slot.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val registrationScreenNameLabel: @Composable () -> Unit = registrationNameLabel

internal val registrationScreenAccountIcon: @Composable () -> Unit = RegistrationAccountIcon

internal val registrationScreenEmailIcon: @Composable () -> Unit = RegistrationEmailIcon

internal val registrationScreenPasswordLabel: @Composable () -> Unit = RegistrationPasswordLabel

internal val registrationScreenLockIcon: @Composable () -> Unit = RegistrationLockIcon

/**
 * registrationScreenLoginLinkLabel must keep the RowScope receiver, or it will not accept RegistrationLoginLinkLabel.
 */
internal val registrationScreenLoginLinkLabel: @Composable RowScope.() -> Unit = RegistrationLoginLinkLabel

/**
 * The Google and Facebook images use fillMaxSize, so the slot they are placed in decides how large
 * they draw.
 */
internal val registrationScreenGoogleImage: @Composable () -> Unit = RegistrationGoogleImage

internal val registrationScreenFacebookImage: @Composable () -> Unit = RegistrationFacebookImage

internal val registrationScreenYoutubeImage: @Composable () -> Unit = registrationYoutubeImage

internal val registrationScreenTwitterImage: @Composable () -> Unit = registrationTwitterImage
