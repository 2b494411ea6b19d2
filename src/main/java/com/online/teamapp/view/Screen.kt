/*
 * Lists the app's named destinations as one closed set of singleton objects. Each object carries a
 * route string, a display title and an optional pair of drawable resource ids: one for the
 * unselected state and one for the selected state. Five objects supply both icons, and the rest
 * leave both null.
 */
package com.online.teamapp.view

import com.online.teamapp.R

/**
 * Both icon ids default to null, and every object here either passes both or neither, so a
 * non-null unselectedIcon always pairs with a non-null selectedIcon. Being sealed, every subtype
 * must sit in this file.
 */
sealed class Screen(val route: String, val title: String, val unselectedIcon: Int? = null,val selectedIcon: Int? = null)
{
    /**
     * Posts through Settings use lowercase routes with capitalised titles, so route and title
     * differ only in case, for example "posts" and "Posts".
     */
    data object Posts:Screen("posts","Posts",unselectedIcon = R.drawable.outline_article_24, selectedIcon = R.drawable.baseline_article_24)
    data object Chats:Screen("chats","Chats",unselectedIcon = R.drawable.outline_chat_24, selectedIcon = R.drawable.baseline_chat_24)
    data object Earning:Screen("earning","Earning",unselectedIcon = R.drawable.outline_money_on_24, selectedIcon = R.drawable.baseline_money_on_24)
    data object Settings:Screen("settings","Settings",unselectedIcon = R.drawable.outline_settings_24, selectedIcon = R.drawable.baseline_settings_24)
    /**
     * The route "ProfileScreen" differs from both the title "Profile" and the object's name, and
     * it has no icons.
     */
    data object Profile:Screen("ProfileScreen","Profile")
    data object AboutUs:Screen("AboutUs","AboutUs")
    data object Disclaimer:Screen("Disclaimer","Disclaimer")
    data object TermsAndCondition:Screen("TermsAndCondition","TermsAndCondition")
    data object PrivacyPolicyPage:Screen("PrivacyPolicyPage","PrivacyPolicyPage")
    /**
     * The title "Follow" is unrelated to the route text, and this is the only object after
     * Settings that sets icons.
     */
    data object AllUserScreen:Screen("AllUserScreen","Follow", unselectedIcon = R.drawable.follow_outline, selectedIcon = R.drawable.follow_filled)
    /**
     * From here on, each title repeats its route string exactly.
     */
    data object AllFollowingList:Screen("AllFollowingList","AllFollowingList")
    data object AllFollowersList:Screen("AllFollowersList","AllFollowersList")
    data object EarningTermsAndConditions:Screen("EarningTermsAndConditions","EarningTermsAndConditions")
    data object UserKycScreen:Screen("UserKycScreen","UserKycScreen")
    data object UserWithdrawalScreen:Screen("UserWithdrawalScreen","UserWithdrawalScreen")
    data object HelpPage:Screen("HelpPage","HelpPage")
    data object UserSelfPost:Screen("UserSelfPost","UserSelfPost")
    data object NotificationScreen:Screen("NotificationScreen","NotificationScreen")
    data object SocialMediaTask:Screen("SocialMediaTask","SocialMediaTask")
    data object VideoTaskScreen:Screen("VideoTaskScreen","VideoTaskScreen")
    data object DailyBonusTaskScreen:Screen("DailyBonusTaskScreen","DailyBonusTaskScreen")
    data object WhackAMoleGameTaskScreen:Screen("WhackAMoleGameTaskScreen","WhackAMoleGameTaskScreen")
    data object TicTacToeTaskScreen:Screen("TicTacToeTaskScreen","TicTacToeTaskScreen")
    data object SlidingBlockPuzzleTaskScreen:Screen("SlidingBlockPuzzleTaskScreen","SlidingBlockPuzzleTaskScreen")
    data object QuizTaskScreen:Screen("QuizTaskScreen","QuizTaskScreen")
    data object GuessNumberTaskScreen:Screen("GuessNumberTaskScreen","GuessNumberTaskScreen")
    data object GiftTaskScreen:Screen("GiftTaskScreen","GiftTaskScreen")


}
