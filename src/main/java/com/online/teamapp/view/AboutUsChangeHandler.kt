/*
 * Returns a text-change callback that leaves the state unchanged for input over 200 characters.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

fun aboutUsChangeHandler(
    yourAboutUs: MutableState<String>
): (String) -> Unit = onChange@{ newAbout ->
    if (newAbout.length > 200) return@onChange
    yourAboutUs.value = newAbout
}
