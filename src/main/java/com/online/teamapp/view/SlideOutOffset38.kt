/*
 * Negates the width: width 720 gives -720, one width left.
 */
package com.online.teamapp.view

val SlideOutOffset38: (Int) -> Int = { width -> -width }
