// Ad stand-in written for this project: the ads SDK is not available here, so no ad is ever shown.
// BannerAd takes no space; an interstitial "closes" at once, its callback posted to the main thread.
package com.online.teamapp.model.admobads

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BannerAd(adUnitId: String, modifier: Modifier = Modifier) {
    Box(modifier)
}

fun interstitialAd(context: Context, idAd: String, onAdDismissed: () -> Unit) {
    Handler(Looper.getMainLooper()).post(onAdDismissed)
}

@JvmName("interstitialAdClosed")
fun interstitialAd(context: Context, adUnit: String, onAdClosed: (() -> Unit)?) {
    if (onAdClosed != null) Handler(Looper.getMainLooper()).post(onAdClosed)
}
