/*
 * Stateless action whose invocation has no effect and returns Unit.
 */
package com.online.teamapp.view

internal object AchievementsNoOpAction12 : Function0<Unit> {
    override fun invoke() = Unit
}
