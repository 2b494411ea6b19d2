/*
 * Holds reusable composable lambdas for a user list screen: a gap between list items, the loading
 * and error slots of an asynchronously loaded profile image, and the follow-button label for each
 * follow state. Each lambda is typed with a receiver scope (LazyItemScope,
 * SubcomposeAsyncImageScope or RowScope), so it can only be invoked inside that scope, such as
 * lazy item content, an image loader slot or a button's row content. The fields are internal vars,
 * so code in the same module may reassign them.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.online.teamapp.R

/**
 * The object keeps no state beyond these lambda fields and has no required call order.
 */
object AllUserScreenSingletons {
  
  /**
   * Adds a fixed 10dp vertical gap as the content of a lazy list item.
   */
  internal var itemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(10.dp))
  }
  
  // Shown while the profile image is loading
  internal var imageLoadingIndicator: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) ->
      Unit = {
    CircularProgressIndicator(
        modifier = Modifier.align(Alignment.Center),
        color = MaterialTheme.colorScheme.primary,
        strokeWidth = 2.dp
    )
  }
  
  // Fallback avatar when the profile image fails to load
  internal var fallbackAvatar: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) ->
      Unit = {
    Image(
        painter = painterResource(R.drawable.baseline_account_circle_24),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
  }
  
  /**
   * The onPrimary colour assumes a primary-coloured background behind the label. It shares 12sp
   * bold text with the Follow Back label, so the two differ only in wording.
   */
  internal var followLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Follow",
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
  }
  
  /**
   * Shown in place of Follow. The text gets longer while the style stays the same.
   */
  internal var followBackLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Follow Back",
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
  }
  
  /**
   * No colour is passed, so the text takes its colour from the enclosing content. Medium weight
   * instead of bold sets the followed state apart from the two call-to-action labels.
   */
  internal var followingLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Following",
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
  }
  
  /**
   * Same text and style as followLabel, but a separate instance.
   */
  internal var fallbackFollowLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Follow",
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
  }
}
