/*
 * Tracks whether any network with internet capability is connected and exposes the answer as
 * read-only LiveData. Until registerNetworkCallback is called with the application,
 * isInternetAvailable only holds its initial false. That call registers a callback for
 * internet-capable networks and then posts a starting value from the currently active network.
 */
package com.online.teamapp.view

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NetworkObserver {
    private val _isInternetAvailable = MutableLiveData(false)
    val isInternetAvailable : LiveData<Boolean> get() = _isInternetAvailable

    fun registerNetworkCallback(application: Application) {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The set belongs to this callback. If Wi-Fi is lost while mobile data remains, the
            // flag stays true until the last network is removed.
            private val availableNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                // Callbacks run off the main thread, so postValue is used. If several posts land
                // before the main thread runs, observers see only the last one.
                _isInternetAvailable.postValue(true)
            }

            override fun onLost(network: Network) {
                availableNetworks.remove(network)
                _isInternetAvailable.postValue(availableNetworks.isNotEmpty())
            }
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        // Check initial network state
        val activeNetwork = connectivityManager.activeNetwork
        // A null capabilities object counts as offline, the same as a network without
        // NET_CAPABILITY_INTERNET.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        _isInternetAvailable.postValue(
            networkCapabilities != null &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        )
    }
}
