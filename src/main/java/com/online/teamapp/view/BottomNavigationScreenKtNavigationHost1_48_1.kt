/*
 * Negates the width: 1080 becomes -1080, placing content off the left edge.
 */
package com.online.teamapp.view

internal object BottomNavigationScreenKtNavigationHost1_48_1 : Function1<Int, Int> {
  override operator fun invoke(it: Int): Int = -it
}
