/*
 * Shows the given composable content only while the device is online, and a full-screen "no
 * internet" page otherwise. InternetStatusUI reads NetworkObserver.isInternetAvailable, a
 * LiveData, as Compose state and picks between the caller's content and NoInternetScreen.
 * NoInternetScreen layers a dimmed, cropped background image under a centered column that holds an
 * icon, an error-colored message and an indeterminate progress bar.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.R

@Composable
fun InternetStatusUI(content : @Composable () -> Unit){
    // Until the LiveData emits, the state is false, so the no-internet page shows first even if
    // the device is already online.
    val isInternetAvailable by NetworkObserver.isInternetAvailable.observeAsState(initial = false)
    // A change in the observed value recomposes this branch; when the connection drops, content
    // leaves composition and any state it remembered is discarded.
    if (isInternetAvailable){
        content()
    }else{
       NoInternetScreen()
    }

}

@Composable
fun NoInternetScreen() {
    Box(modifier = Modifier.fillMaxSize()) {
        // Alpha 0.5 fades the background so the foreground stands out, and Crop fills the box
        // without distorting the image.
        Image(
            painter = painterResource(id = R.drawable.background_image),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f),
                contentScale = ContentScale.Crop)
    Column(modifier = Modifier
        .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        
        Image(painter = painterResource(id = R.drawable.internet_connection), contentDescription = "", modifier = Modifier.size(150.dp))
        // The explicit fontSize of 12.sp takes precedence over the size in bodyLarge, so only the
        // style's other attributes apply.
        Text(
            text = "No Internet Connection!",
            color = MaterialTheme.colorScheme.error,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        // The Spacer has no size of its own, so the 15dp top padding becomes a 15dp gap above the
        // progress bar.
        Spacer(modifier = Modifier.padding(top = 15.dp))
        // With no progress value given, the bar runs indeterminately.
        LinearProgressIndicator()
    }
    }
}
