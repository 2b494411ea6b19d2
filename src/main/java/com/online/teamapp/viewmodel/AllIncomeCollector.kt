/*
 * Stores each AllIncome list emitted by a flow in the view model's _getAllIncome value, replacing
 * the previous list.
 */
package com.online.teamapp.viewmodel

import com.online.teamapp.model.alldataclass.AllIncome
import kotlinx.coroutines.flow.FlowCollector

class AllIncomeCollector(private val viewModel: UserEarningViewModel) : FlowCollector<List<AllIncome>> {
    override suspend fun emit(value: List<AllIncome>) {
        viewModel._getAllIncome.value = value
    }
}
