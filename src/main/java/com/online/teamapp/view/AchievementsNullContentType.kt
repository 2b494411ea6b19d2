package com.online.teamapp.view

// Default content type: every item gets null.
inline val AchievementsNullContentType: (item: Any?) -> Nothing? get() = { null }
