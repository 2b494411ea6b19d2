/*
 * Returns the width unchanged: 1080 stays 1080, starting content off the right edge.
 */
package com.online.teamapp.view

internal object BottomNavigationScreenKtNavigationHost1_51_1 : Function1<Int, Int> {
  override operator fun invoke(it: Int): Int = it
}
