/*
 * Draws one team-list row for the registered user at a given index: name, level and email text, a
 * circular avatar, the join time, and a thin divider below. The avatar is found by matching the
 * row's email against the separately loaded user data. Tapping an avatar that has a URL opens a
 * wider dialog, whose visibility is a per-row state flag shared with the dialog content.
 */
package com.online.teamapp.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.UserData
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * allUserData.value is read inside the leading slot during composition, so rows recompose and show
 * avatars when that state changes.
 */
class AllTeamItemContent(
    private val items: List<RegisteredUser>,
    private val allUserData: State<List<UserData>?>
) {

    /**
     * index must be within items, because items[index] throws otherwise.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val item = items[index]
        // The flag is remembered per row, so it survives recomposition but resets to closed once
        // the row leaves composition.
        val isPopup = remember { mutableStateOf(false) }

        // The trailing text formats the join timestamp with a 12-hour clock, seconds and an AM/PM
        // marker in the default locale.
        ListItem(
            headlineContent = { AllTeamNameText(item)() },
            overlineContent = { AllTeamLevelText(item)() },
            supportingContent = { AllTeamEmailText(item)() },
            leadingContent = {

                val userInfo = allUserData.value.orEmpty()
                    .firstOrNull { it?.userEmail == item.userEmail }

                val imageUrl = userInfo?.userImage

                SubcomposeAsyncImage(
                    model = imageUrl ?: R.drawable.baseline_account_circle_24,
                    contentDescription = null,
                    loading = AllUserScreenSingletons.imageLoadingIndicator,
                    error = AllUserScreenSingletons.fallbackAvatar,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.onTertiary,
                            shape = CircleShape
                        )
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { if (imageUrl != null) isPopup.value = true }
                )

                if (isPopup.value && imageUrl != null) {
                    // With usePlatformDefaultWidth false the image may be wider than the
                    // platform's default dialog width, and any dismiss request sets the flag back
                    // to false.
                    Dialog(
                        onDismissRequest = { isPopup.value = false },
                        properties = DialogProperties(
                            usePlatformDefaultWidth = false
                        )
                    ) {
                        // The box gets the same flag that controls this dialog, along with the
                        // URL.
                        AllTeamImageBox(imageUrl, isPopup)()
                    }
                }

            },
            trailingContent = {
                Text(
                    text = item.joinDate?.toDate()
                        ?.let { time ->
                            SimpleDateFormat(
                                "dd-MM-yyyy hh:mm:ss a",
                                Locale.getDefault()
                            ).format(time)
                        }
                        .toString(),
                    fontSize = 8.sp,
                    color = Color(10, 100, 20),
                    fontWeight = FontWeight.Bold
                )
            },
            colors = ListItemDefaults.colors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )

        // The divider sits inside the same item as the row, so every row, including the last, has
        // its own separator.
        HorizontalDivider(
            thickness = 0.4.dp,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}
