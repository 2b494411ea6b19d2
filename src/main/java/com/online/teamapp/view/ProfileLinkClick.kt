/*
 * Click handler that forwards each call to the held entry's onClick.
 */
package com.online.teamapp.view

internal class ProfileLinkClick(
    private val icons: ProfileNavigationIcons
) : () -> Unit {
    override fun invoke() {
        icons.onClick()
    }
}
