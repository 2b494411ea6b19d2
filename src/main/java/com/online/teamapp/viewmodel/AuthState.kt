/*
 * Lists four auth states; Error's message stays null when the exception gave none.
 */
package com.online.teamapp.viewmodel

sealed class AuthState {
    data object Authenticated : AuthState()
    data object Unauthenticated : AuthState()
    data object Loading : AuthState()
    data class Error(val message: String? = null) : AuthState()
}
