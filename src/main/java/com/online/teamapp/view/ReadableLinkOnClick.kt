/*
 * Function object that forwards each call to the entry's own onClick.
 */
package com.online.teamapp.view

internal class ReadableLinkOnClick(private val icons: ImportantNavigationIcons) : () -> Unit {
    override fun invoke() {
        icons.onClick()
    }
}
