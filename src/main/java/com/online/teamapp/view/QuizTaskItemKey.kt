package com.online.teamapp.view

    // Maps a lazy list index to the key of the item at that index
    class QuizTaskItemKey(
        private val key: (Any?) -> Any, 
        private val items: List<*>
    ) : (Int) -> Any {
        override fun invoke(index: Int): Any = key(items[index])
    }
