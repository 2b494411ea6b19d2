/*
 * Wraps FirebaseAuth and publishes its outcome as AuthState through LiveData. The state starts as
 * Unauthenticated and is corrected in init from whether Firebase already holds a signed-in user.
 * Sign-in and sign-up set Loading first; the async task then sets Authenticated or Error. Sign-out
 * sets Unauthenticated at once.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.auth.FirebaseAuth

class AuthViewModel : ViewModel() {
    private val firebaseAuth = FirebaseAuth.getInstance()

    private val _auth = MutableLiveData<AuthState>(AuthState.Unauthenticated)
    val auth: LiveData<AuthState> = _auth

    init {
        checkCurrentUser()
    }

    /* ────────────── Current User Check ────────────── */
    private fun checkCurrentUser() {
        // Setting LiveData.value must happen on the main thread, so this ViewModel must be created
        // there.
        _auth.value = if (firebaseAuth.currentUser != null) {
            AuthState.Authenticated
        } else {
            AuthState.Unauthenticated
        }
    }

    /* ────────────── Sign In ────────────── */
    fun signIn(email: String, password: String) {
        _auth.value = AuthState.Loading
        firebaseAuth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener {
                _auth.value = AuthState.Authenticated
            }
            .addOnFailureListener { ex ->
                _auth.value = AuthState.Error(ex.message)
            }
    }

    /* ────────────── Sign Up ────────────── */
    fun signUp(email: String, password: String, result: (Boolean) -> Unit) {
        _auth.value = AuthState.Loading

        // In both branches the state is set before result is called, so observers of auth are
        // updated first.
        firebaseAuth.createUserWithEmailAndPassword(email, password)
            .addOnSuccessListener {
                _auth.value = AuthState.Authenticated
                result(true)
            }
            .addOnFailureListener { ex ->
                _auth.value = AuthState.Error(ex.message)
                result(false)
            }
    }

    /* ────────────── Sign Out ────────────── */
    fun signOut() {
        // signOut needs no listener, so the state changes in the same call.
        firebaseAuth.signOut()
        _auth.value = AuthState.Unauthenticated
    }
}
