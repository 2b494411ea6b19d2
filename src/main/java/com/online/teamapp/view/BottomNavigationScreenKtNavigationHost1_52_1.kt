/*
 * Negates the width: 1080 becomes -1080, sending content off the left edge.
 */
package com.online.teamapp.view

internal object BottomNavigationScreenKtNavigationHost1_52_1 : Function1<Int, Int> {
  override operator fun invoke(it: Int): Int = -it
}
