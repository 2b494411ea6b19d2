/*
 * Content-type factory that assigns every item the same null type.
 */
package com.online.teamapp.view

internal object UserSelfPostsDefaultContentType : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
