package com.online.teamapp.view

// Maps a grid index to the key of the item at that index.
class AchievementsItemKey(
    val key: Function1<Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws; the key function receives the item, not its index.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
