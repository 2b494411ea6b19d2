package com.online.teamapp.view

import kotlin.jvm.functions.Function1

/**
 * Returns null for every item, so all items share the same null content type.
 */
object ItemContentTypeDefault : Function1<Any?, Unit?> {
    override fun invoke(item: Any?) = null

}
