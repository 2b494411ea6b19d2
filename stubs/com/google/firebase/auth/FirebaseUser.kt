// Part of the sign-in stand-in written for this project (see FirebaseAuth.kt): one instance per account.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(val email: String?, val uid: String, internal var password: String) {
    var isEmailVerified = false
        private set

    // There is no mail server: asking for the verification mail marks the account verified.
    fun sendEmailVerification(): Task<Void> = mainTask {
        isEmailVerified = true
        null
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> = mainTask {
        if (credential.email.lowercase() != email || credential.password != password) {
            throw Exception("The email or password is incorrect.")
        }
        null
    }

    fun updatePassword(password: String): Task<Void> = mainTask {
        checkPassword(password)
        this.password = password
        null
    }
}

class AuthCredential internal constructor(internal val email: String, internal val password: String)

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email, password)
}
