/*
 * Stores each emitted map from Int keys to RegisteredUser lists in the view model's
 * _getUserLevelData value, replacing the previous map; an empty map is stored as it is.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.RegisteredUser
import kotlinx.coroutines.flow.FlowCollector

class UserLevelDataCollector(private val viewModel: UserEarningViewModel) : FlowCollector<Map<Int, List<RegisteredUser>>> {
    override suspend fun emit(value: Map<Int, List<RegisteredUser>>) {
        viewModel._getUserLevelData.value = value
    }
}
