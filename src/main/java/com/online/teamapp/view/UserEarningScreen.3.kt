package com.online.teamapp.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.AllIncome
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode

// Earning screen: a loading state, an empty state, and the filtered passbook list.
@Composable
fun EarningScreen(allIncome: State<List<AllIncome?>>) {
    var isLoading by remember { mutableStateOf(false) }
    // The query lives in plain remember, so it is lost when the screen leaves composition.
    var textFieldValue by remember { mutableStateOf("") }

    // The spinner shows for a fixed one second when the screen enters composition, whether or not
    // allIncome has data yet.
    LaunchedEffect(Unit) {
        isLoading = true
        delay(1000)
        isLoading = false

    }
    if (isLoading) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(0.5f),
                color = MaterialTheme.colorScheme.primary,
            )


            Spacer(modifier = Modifier.padding(5.dp))

            Text(
                text = "Loading Data....",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
            )
        }

    } else {
        // An empty source list shows this full-screen state with no search bar.
        if (allIncome.value.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.nodata),
                    contentDescription = ""
                )
                Text(
                    text = "Data Not Found!",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.alpha(0.5f)
                )
            }
        } else {

            val originalIncome = allIncome.value



            // 1: Filter Data
            val filteredIncome = remember(originalIncome, textFieldValue) {
                // A blank or whitespace-only query returns the source list unfiltered. Otherwise
                // null items never match, and an item matches if any of its four fields contains
                // the query, ignoring case.
                val query = textFieldValue.trim()
                if (query.isEmpty()) originalIncome
                else originalIncome.filter { item ->
                    item?.fromIncomeEmail?.contains(query, ignoreCase = true) == true ||
                            item?.fromIncomeUserName?.contains(query, ignoreCase = true) == true ||
                            item?.taskName?.contains(query, ignoreCase = true) == true ||
                            item?.documentId?.contains(query, ignoreCase = true) == true
                }
            }

            // 2: Passbook Calculation (running balance from the oldest entry)
            val incomeWithBalance = remember(filteredIncome) {
                // Balances are computed over the filtered list, so a search changes the balances
                // shown, not just which rows appear.
                var currentBalance = 0.0

                // The list is walked oldest-first by reversing it, which assumes allIncome arrives
                // newest-first. It is then reversed back, so rows keep their order and each
                // carries the balance up to and including itself. Coins 5.0, 3.0, 2.0 give
                // balances 10.0, 5.0, 2.0.
                filteredIncome.reversed().map { transaction ->
                    val taskCoin = transaction?.taskCoin ?: 0.0
                    // A null entry adds 0.0. The balance is rounded after every addition, so drift
                    // like 0.1 + 0.2 = 0.30000000000000004 becomes 0.3 before the next coin is
                    // added.
                    currentBalance += taskCoin

                    // Round to 2 decimal points
                    currentBalance = BigDecimal(currentBalance).setScale(2, RoundingMode.HALF_UP).toDouble()
                    transaction to currentBalance
                }.reversed()
            }

            LazyColumn {
                // Search bar
                item {
                    // The edit callbacks all write the same query, and response resets it to
                    // empty.
                    EarningTxtField(
                        txtFieldData = textFieldValue,
                        txtFieldValue = { textFieldValue = it },
                        response = {
                            textFieldValue = ""
                        },
                        txtFieldViewWidth = 1f,
                        filterTxt = { textFieldValue = it }
                    )
                }

                // Data List
                if (incomeWithBalance.isEmpty()) {
                    // An empty filter result keeps the search bar above this card, so the query
                    // can still be edited or cleared.
                    item {
                        Card(
                            border = BorderStroke(0.8.dp, color = MaterialTheme.colorScheme.primary),
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(5.dp),
                            shape = RoundedCornerShape(15.dp)
                        ) {
                            Row(
                                modifier = Modifier.padding(10.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.nodata),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp),
                                    alignment = Alignment.Center
                                )
                                Spacer(modifier = Modifier.padding(5.dp))
                                Text(
                                    text = "No Data!",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.alpha(0.5f)
                                )
                            }
                        }
                    }
                } else {
                    items(incomeWithBalance) { entry ->
                        UserPassBookData(
                            entry.first,
                            entry.second
                        )
                    }
                }
            }
        }
    }
}
