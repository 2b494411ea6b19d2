/*
 * Supplies a content-type function that maps every item to null.
 */
package com.online.teamapp.view

internal val DefaultItemContentType: (Any?) -> Any? = { null }
