/*
 * A singleton no-argument callback whose invocation does nothing at all.
 */
package com.online.teamapp.view

object AchievementsLazyVerticalGridItems8 : () -> Unit {
    override fun invoke() {}
}
