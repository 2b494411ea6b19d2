/*
 * Sets inclusive on a popUpTo builder, so the target destination is popped too.
 */
package com.online.teamapp.view

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
