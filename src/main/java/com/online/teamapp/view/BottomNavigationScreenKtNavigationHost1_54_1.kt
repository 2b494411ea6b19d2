/*
 * Returns the width unchanged: 1080 stays 1080, one full width to the right.
 */
package com.online.teamapp.view

internal object BottomNavigationScreenKtNavigationHost1_54_1 : Function1<Int, Int> {
  override operator fun invoke(it: Int): Int = it
}
