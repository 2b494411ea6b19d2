/*
 * Another singleton no-argument callback; calling it has no effect whatsoever.
 */
package com.online.teamapp.view

object AchievementsLazyVerticalGridItems9 : () -> Unit {
    override fun invoke() {}
}
