package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each alias refers to the same lambda object as its source, so either name gives Compose an
 * identical instance.
 */
internal val lambda_1: @Composable () -> Unit = registrationLambda1

internal val lambda_2: @Composable () -> Unit = RegistrationScreenLambda2

internal val lambda_3: @Composable () -> Unit = RegistrationScreenLambda3

internal val lambda_4: @Composable () -> Unit = RegistrationScreenLambda4

internal val lambda_5: @Composable () -> Unit = RegistrationScreenLambda5

/**
 * lambda_6 must keep the RowScope receiver, or it will not accept RegistrationScreenLambda6.
 */
internal val lambda_6: @Composable RowScope.() -> Unit = RegistrationScreenLambda6

internal val lambda_7: @Composable () -> Unit = RegistrationScreenLambda7

internal val lambda_8: @Composable () -> Unit = RegistrationScreenLambda8

internal val lambda_9: @Composable () -> Unit = registrationLambda9

internal val lambda_10: @Composable () -> Unit = registrationLambda10
