/*
 * Holds ready-made composable lambdas, grouped by screen, that the screens pass into slot
 * parameters of Material 3 components, navigation destinations and swipe-refresh. Each value is
 * built once, when its holder object is first accessed, so every composition reuses the same
 * instance instead of allocating a new lambda. Most are wrapped with composableLambdaInstance
 * under a fixed integer key and then cast back to a plain composable function type. The splash and
 * refresh entries are ordinary composable lambdas. None captures outside state; the only inputs
 * are the parameters the caller passes in.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.online.teamapp.R

// Shared, non-capturing composable lambdas used by the screens, one holder per screen file.
object ScreenSingletons {

    object NavigationScreenKt {
        /**
         * The receiver and parameter types match a navigation-compose destination's content, so
         * this can be registered directly as a route's body; the back stack entry is ignored.
         */
        internal val splashScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { it: NavBackStackEntry ->
            SplashScreen(
            )
        }
    }

    object LoginScreenKt {
        /**
         * The false argument marks the wrapped lambda as untracked, and the cast exposes it as an
         * ordinary composable function for any text slot.
         */
        internal val loggingLabel = composableLambdaInstance(
            858637908,
            false
        ) @Composable { Text(text = "Logging") } as @Composable () -> Unit
        internal val serverNotRespondingText = composableLambdaInstance(
            590300731,
            false
        ) @Composable { Text(text = "The server is not responding") } as @Composable () -> Unit
        internal val signUpLabel = composableLambdaInstance(
            1274261437,
            false
        ) @Composable { Text(text = "Sign Up") } as @Composable () -> Unit
        /**
         * The RowScope receiver fits a button's content slot, letting a button show a spinner in
         * place of its label while a request runs.
         */
        internal val buttonProgressIndicator = composableLambdaInstance(
            -1165919665,
            false
        ) @Composable { rowScope: RowScope ->
            CircularProgressIndicator(trackColor = Color.Transparent, color = Color.Black)
        } as @Composable RowScope.() -> Unit
        /**
         * Unlike the button spinner, this one takes its colour from the theme, so it follows the
         * active colour scheme.
         */
        internal val primaryProgressIndicator = composableLambdaInstance(
            358913419,
            false
        ) @Composable {
            CircularProgressIndicator(trackColor = Color.Transparent, color = MaterialTheme.colorScheme.primary)
        } as @Composable () -> Unit
        /**
         * The empty content description gives the image no spoken label, and fillMaxSize makes it
         * take whatever size the caller's container sets.
         */
        internal val facebookImage = composableLambdaInstance(
            189748340,
            false
        ) @Composable { Image(painterResource(id = R.drawable.facebookimage), "", Modifier.fillMaxSize()) } as @Composable () -> Unit
        internal val youtubeImage = composableLambdaInstance(
            -51948973,
            false
        ) @Composable { Image(painterResource(id = R.drawable.youtubeimage), "", Modifier.fillMaxSize()) } as @Composable () -> Unit
        internal val twitterImage = composableLambdaInstance(
            -293646286,
            false
        ) @Composable { Image(painterResource(id = R.drawable.twitterimage), "", Modifier.fillMaxSize()) } as @Composable () -> Unit
    }

    object NotificationScreenKt {
        /**
         * Colour comes from the theme's primary colour, while the size and bold weight are fixed
         * here.
         */
        internal val notificationsTitle = composableLambdaInstance(
            1303865783,
            false
        ) @Composable {
            Text(
                text = "Notifications",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        } as @Composable () -> Unit
        /**
         * The tertiary tint is read from the theme when this runs, so the icon follows the current
         * colour scheme.
         */
        internal val backIcon = composableLambdaInstance(
            1160757078,
            false
        ) @Composable {
            Icon(Icons.Default.ArrowCircleLeft, "", tint = MaterialTheme.colorScheme.tertiary)
        } as @Composable () -> Unit
    }

    object PostsScreenKt {
        /**
         * Draws nothing, for slots that require content when there is none to show.
         */
        internal val emptyContent = composableLambdaInstance(
            77859078,
            false
        ) @Composable { } as @Composable () -> Unit
        /**
         * Shows the bar while refreshing or when the offset is exactly 1.dp; for example, 0.5.dp
         * while not refreshing draws nothing.
         */
        internal val refreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = @Composable { refreshState: SwipeRefreshState, progress: Dp ->
            if (refreshState.isRefreshing || progress == 1.dp) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }
        /**
         * Zero height and a transparent colour keep a bottom sheet's drag handle slot filled while
         * nothing visible is drawn; the opt-in is needed because BottomSheetDefaults is
         * experimental.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        internal val hiddenDragHandle = composableLambdaInstance(
            25107950,
            false
        ) @Composable { BottomSheetDefaults.DragHandle(height = 0.dp, color = Color.Transparent) } as @Composable () -> Unit
        /**
         * Fixed at 18.dp so it stays small beside comment text, with no content description.
         */
        internal val deleteCommentIcon = composableLambdaInstance(
            2087918799,
            false
        ) @Composable { Icon(Icons.Default.Delete, "", modifier = Modifier.size(18.dp)) } as @Composable () -> Unit
    }

}
