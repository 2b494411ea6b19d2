package com.online.teamapp.view

// Maps a grid index to the content type of the item at that index.
class AchievementsItemContentType(
    val contentType: Function1<Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws; the content type comes from the item alone.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
