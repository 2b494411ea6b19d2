/*
 * Renders one cell of an achievements lazy vertical grid as a fixed-height clickable card showing
 * a count, an icon and a title. The constructor holds the item list and shared state, and the grid
 * calls invoke with an index inside a LazyGridItemScope, which looks up the item by position. A
 * click runs the item's own action first, then passes the current stored email to the shared chat
 * view model. While the shared loading flag is true, the count is replaced by a loading label.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel

/**
 * Every cell reads the same isLoading and storedEmail instances, so one change to either reaches
 * all indices.
 */
class AchievementsItemContent(
    private val items: List<LazyVerticalGridItems>,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val storedEmail: State<String>,
    private val isLoading: MutableState<Boolean>
) {
    /**
     * Declared as an extension operator so it can be called like a function from inside the grid's
     * item scope. The index must be within the bounds of items, or the list lookup throws.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        val item = items[index]
        val enabled = item.cardEnable

        // Disabled cards keep the same container color as enabled ones, so the enabled flag
        // changes whether a click does anything but not the background.
        ElevatedCard(
            onClick = {
                item.onClick()
                chatShareViewModel.sendEmail(storedEmail.value.toString())
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(5.dp),
            enabled = enabled,
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.onBackground,
                disabledContainerColor = MaterialTheme.colorScheme.onBackground
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reading isLoading.value here subscribes this cell to the flag, so toggling it
                // swaps the label on recomposition.
                if (isLoading.value) {
                    Text(
                        text = "Loading...",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // A null count shows as "0" rather than as an empty label.
                    Text(
                        text = item.count ?: "0",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(modifier = Modifier.height(5.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = item.icon,
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // Horizontal padding on an otherwise empty spacer puts a small gap between the
                    // icon and the title.
                    Spacer(modifier = Modifier.padding(horizontal = 2.dp, vertical = 0.dp))
                    Text(
                        text = item.title,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
