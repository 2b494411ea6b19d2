/*
 * Click handler that forwards each call to the held link's onClick.
 */
package com.online.teamapp.view

internal class LinkClick(
    private val links: ImportantLinks
) : () -> Unit {
    override fun invoke() {
        links.onClick()
    }
}
