/*
 * Renders an edit form for a user's company name, monthly earning, rank, total team size and about
 * text, followed by a submit button, as one block of lazy list content. Every value shown lives in
 * a MutableState passed in by the caller. The fields read those states while composing and write
 * each change straight back, so the caller's holders keep the data between recompositions. Each of
 * the first four fields hosts a trailing helper that receives its own menu-open flag and the same
 * state the field edits. The button hands all five field states, the enable and loading flags, the
 * context, the view model and the current user data to a SubmitMlmDataAction, and the two flags
 * also decide whether the button can be clicked and whether it shows a spinner.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * The class implements a composable function that takes a LazyItemScope, so an instance can be
 * passed wherever that function type is expected, such as lazy list item content. It keeps no
 * state of its own and only reads or forwards its constructor values during composition. The
 * caller must therefore create the MutableState objects with remember or a similar holder, or
 * edits would not survive recomposition.
 */
internal class UpdateMlmDataItemContent(
    private val yourCompanyName: MutableState<String>,
    private val yourMonthlyEarning: MutableState<String>,
    private val yourRank: MutableState<String>,
    private val yourTotalTeam: MutableState<String>,
    private val yourAboutUs: MutableState<String>,
    private val buttonEnabled: MutableState<Boolean>,
    private val openMenu1: MutableState<Boolean>,
    private val openMenu2: MutableState<Boolean>,
    private val openMenu3: MutableState<Boolean>,
    private val openMenu4: MutableState<Boolean>,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val getUserData: State<UserData?>): @Composable (LazyItemScope) -> Unit{

    /**
     * Emits its children in a fixed order of spacer, field, spacer, field and so on, then the
     * button, into whatever layout the caller places it in. The itemScope argument satisfies the
     * function type and is not read in this body.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Spacers set the vertical rhythm: 10 dp before each of the first four fields, 15 dp
        // before the about field and 5 dp before the button.
        Spacer(modifier = Modifier.height(10.dp))
        // Reading yourCompanyName.value here subscribes this composition to that state, so every
        // write redraws the field with the new text. The fillMaxWidth(0.8f) modifier, shared by
        // every control, takes 80 percent of the available width. On a 400 dp wide parent, that
        // gives 320 dp.
        OutlinedTextField(
            value = yourCompanyName.value,
            onValueChange = {yourCompanyName.value = it},
            modifier = Modifier.fillMaxWidth(0.8f),
            label = { Text(text = stringResource(id = R.string.company_name)) },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.company_name_icon),
                    contentDescription = "company name icon"
                )
            },
            trailingIcon = {
                MlmDataFieldContent(openMenu1, yourCompanyName)()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                autoCorrect = true,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The Number keyboard type only changes which soft keyboard appears. The value is still
        // kept as a String and forwarded as text, so any parsing of the earning happens outside
        // this class. The trailing helper is constructed anew each time the icon slot composes and
        // is invoked at once with (), receiving openMenu2 and this field's state.
        OutlinedTextField(
            value = yourMonthlyEarning.value,
            onValueChange = {yourMonthlyEarning.value = it},
            modifier = Modifier.fillMaxWidth(0.8f),
            label = { Text(text = stringResource(id = R.string.monthly_earning)) },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.monthly_earning),
                    contentDescription = "Monthly earning icon"
                )
            },
            trailingIcon = {
                MlmDropdownContent(openMenu2, yourMonthlyEarning)()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                autoCorrect = true,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The rank field follows the same pattern as the company name field, with a text keyboard
        // and Next action. Its trailing helper is built and invoked the same way, with openMenu3
        // and yourRank.
        OutlinedTextField(
            value = yourRank.value,
            onValueChange = {yourRank.value = it},
            modifier = Modifier.fillMaxWidth(0.8f),
            label = { Text(text = stringResource(id = R.string.yourRank)) },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.your_rank),
                    contentDescription = "Your rank icon"
                )
            },
            trailingIcon = {
                RankMenuContent(openMenu3, yourRank)()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                autoCorrect = true,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // This is the last single-line field, so its IME action is Done rather than Next. Like the
        // earning field, it uses a number keyboard while storing a String. Its trailing slot is a
        // direct call to MlmMenuContent with openMenu4 and yourTotalTeam.
        OutlinedTextField(
            value = yourTotalTeam.value,
            onValueChange = {yourTotalTeam.value = it},
            modifier = Modifier.fillMaxWidth(0.8f),
            label = { Text(text = stringResource(id = R.string.total_team_members)) },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.total_team_members_icon),
                    contentDescription = "Total team icon"
                )
            },
            trailingIcon = {
                MlmMenuContent(openMenu4, yourTotalTeam)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                autoCorrect = true,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )

        Spacer(modifier = Modifier.height(15.dp))

        // The about field leaves singleLine unset, so text wraps and the field shows up to 10
        // lines inside a fixed 200 dp height. It has no leading or trailing icon, so the icon
        // colors in its shared color set have nothing to apply to. The onValueChange lambda stores
        // every edit unchanged.
        OutlinedTextField(value = yourAboutUs.value, onValueChange = {
            yourAboutUs.value = it
        },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(200.dp),
            label = {
                Text(text = stringResource(id = R.string.about))
            },
            shape = RoundedCornerShape(5.dp),
            maxLines = 10,
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            ),
            supportingText = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    // The counter is recomputed from the current text on each recomposition and
                    // right-aligned by the surrounding column. For example, after 37 characters
                    // have been typed, it reads "37 / 200".
                    Text(text = "${yourAboutUs.value.length} / 200")
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                autoCorrect = true,
                imeAction = ImeAction.Next
            ))

        // The smaller 5 dp gap before the button leaves room for the about field's supporting text
        // above it.
        Spacer(modifier = Modifier.height(5.dp))

        // The SubmitMlmDataAction instance is passed directly as onClick, so it serves as the
        // click handler itself. A new instance is built on each recomposition of this body. It
        // holds the MutableState objects rather than snapshots of their text, and it also receives
        // buttonEnabled and isLoading, the same flags that drive enabled here and the content
        // below. While buttonEnabled.value is false, the button uses the onBackground container
        // color and ignores clicks.
        Button(onClick = SubmitMlmDataAction(yourCompanyName, context, yourMonthlyEarning, yourRank, yourTotalTeam, yourAboutUs, buttonEnabled, isLoading, userDataViewModel, getUserData),
            enabled = buttonEnabled.value,
            shape = RoundedCornerShape(5.dp),
            modifier = Modifier.fillMaxWidth(0.8f),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.tertiary,
                disabledContainerColor = MaterialTheme.colorScheme.onBackground
            )
        ) {
            // Reading isLoading.value inside the button content makes that content follow the
            // flag. While the flag is true, the label is replaced by an indeterminate progress
            // indicator.
            if(isLoading.value)
            {
                CircularProgressIndicator()
            }
            else
            {
                // The label comes from a string resource and uses the labelMedium style, with its
                // font size overridden to a fixed 16 sp.
                Text(
                    text = stringResource(id = R.string.submit),
                    style = MaterialTheme.typography.labelMedium,
                    fontSize = 16.sp
                )
            }
        }
    }
}
