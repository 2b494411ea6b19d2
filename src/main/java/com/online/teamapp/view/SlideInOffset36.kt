/*
 * Returns the full width unchanged, placing content one width right.
 */
package com.online.teamapp.view

val SlideInOffset36: (Int) -> Int = { width -> width }
