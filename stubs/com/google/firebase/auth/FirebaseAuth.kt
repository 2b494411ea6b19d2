// Stand-in for the Firebase sign-in service, written for this project (the service is not available
// here): accounts live in memory for the life of the process; there is no server and no mail server.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class FirebaseAuth private constructor() {
    private val accounts = HashMap<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set
    val uid: String? get() = currentUser?.uid

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = mainTask {
        val user = accounts[checkEmail(email)] ?: throw Exception("There is no account for this email address.")
        if (user.password != password) throw Exception("The password is incorrect.")
        currentUser = user
        AuthResult(user)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = mainTask {
        val key = checkEmail(email)
        checkPassword(password)
        if (key in accounts) throw Exception("The email address is already in use by another account.")
        val user = FirebaseUser(key, UUID.randomUUID().toString().replace("-", ""), password)
        accounts[key] = user
        currentUser = user
        AuthResult(user)
    }

    fun signOut() {
        currentUser = null
    }

    // No mail is sent (no mail server): the task only tells whether the account exists.
    fun sendPasswordResetEmail(email: String): Task<Void> = mainTask {
        accounts[checkEmail(email)] ?: throw Exception("There is no account for this email address.")
        null
    }

    /** Forgets every account and signs out, so that each test starts clean. */
    @VisibleForTesting
    fun reset() {
        accounts.clear()
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

internal fun checkEmail(email: String): String {
    if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Exception("The email address is badly formatted.")
    return email.lowercase()
}

internal fun checkPassword(password: String) {
    if (password.length < 6) throw Exception("The password must be at least 6 characters long.")
}

/** Runs [work] on the main thread and completes the returned task with its result or its exception. */
internal fun <T> mainTask(work: () -> T?): Task<T> {
    val source = TaskCompletionSource<T>()
    Handler(Looper.getMainLooper()).post {
        try {
            source.setResult(work())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
    return source.task
}
