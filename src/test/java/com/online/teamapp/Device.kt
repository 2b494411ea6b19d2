package com.online.teamapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.online.teamapp.model.alldataclass.UserData
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The phone before the app starts: online (unless told otherwise), with an empty database and no
 * accounts; then [seed] writes what an admin or earlier use would have left there.
 */
class Device(private val online: Boolean = true, private val seed: () -> Unit = {}) : ExternalResource() {
    override fun before() {
        FirebaseFirestore.clearForTests()
        FirebaseAuth.getInstance().reset()
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        seed()
        idle()
    }
}

val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * An account as registration and the first verified login leave it: verified, with its UsersData
 * record, and signed in (the last one made is the one signed in).
 */
fun registeredUser(email: String, name: String, password: String = "secret12"): UserData {
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword(email, password)
    idle()
    auth.currentUser!!.sendEmailVerification()
    val user = UserData(userUId = auth.uid, userName = name, userEmail = email, emailVerified = true, dateOfRegistration = Timestamp.now())
    db.collection("UsersData").document(email).set(user)
    idle()
    return user
}
