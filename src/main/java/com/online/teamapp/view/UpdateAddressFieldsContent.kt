/*
 * Builds the city, state/province and country inputs plus the submit button of the address update
 * form as one lazy list item. All form state lives in MutableState objects handed in by the
 * caller, and each text field writes straight into its own state. Each trailing icon toggles
 * between a clear button and a dropdown tied to one of the three menu flags. The button passes
 * every state, the context, the view model and the current user data to AddressSubmitAction. The
 * loading flag is also shared with the button content, so one state reaches both the click handler
 * and the spinner.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * Implements the composable LazyItemScope function type so an instance can be passed directly as a
 * lazy list item body. The menu flags pair up as openMenu2 with the city, openMenu1 with the state
 * and openMenu with the country.
 */
internal class UpdateAddressFieldsContent(
    private val userCity: MutableState<String>,
    private val userState: MutableState<String>,
    private val userCountry: MutableState<String>,
    private val buttonEnabled: MutableState<Boolean>,
    private val openMenu2: MutableState<Boolean>,
    private val openMenu1: MutableState<Boolean>,
    private val openMenu: MutableState<Boolean>,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val getUserData: State<UserData?>
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Composes the three fields and then the button in that fixed order, each preceded by a 10dp
     * spacer; the scope argument is not read.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(10.dp))

        // In the city field every keystroke replaces userCity, and the field takes 80 percent of
        // the available width, the same as the other fields and the button.
        OutlinedTextField(
            value = userCity.value,
            onValueChange = { userCity.value = it },

            singleLine = true,

            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    text = "City",
                    maxLines = 1
                )
            },
            leadingIcon = {
                Icon(Icons.Default.LocationOn, contentDescription = null)
            },
            trailingIcon = {
                if (userCity.value.isNotEmpty()) {
                    // This button appears only while the city is non-empty. Clearing empties
                    // userCity and closes openMenu2 together, so the dropdown that replaces this
                    // icon on the next recomposition starts closed; for example, "Pune" becomes ""
                    // and the trailing slot switches back to CityDropdownContent.
                    IconButton(onClick = {
                        userCity.value = ""
                        openMenu2.value = false
                    }) {
                        // No content description is set, so accessibility services get no label
                        // for this clear action.
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                } else CityDropdownContent(openMenu2, userCity)()
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Unspecified,
                autoCorrect = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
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

        // The state field follows the same layout as the city field; its ImeAction.Next asks the
        // keyboard to move focus onward rather than finish input.
        OutlinedTextField(
            value = userState.value,
            onValueChange = { userState.value = it },

            singleLine = true,

            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    text = "State/Province",
                    maxLines = 1
                )
            },
            leadingIcon = {
                Icon(Icons.Default.LocationOn, contentDescription = null)
            },
            trailingIcon = {
                if (userState.value.isNotEmpty()) {
                    // Uses the same clear-and-close pairing as the city field, but for userState
                    // and openMenu1, so the StateDropdownContent shown afterwards starts closed.
                    IconButton(onClick = {
                        userState.value = ""
                        openMenu1.value = false
                    }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                } else StateDropdownContent(openMenu1, userState)()
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Unspecified,
                autoCorrect = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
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

        // The country field is the last input of the form, so it uses ImeAction.Done instead of
        // Next. No keyboard action handler is set, so Done only triggers the platform's default
        // behaviour.
        OutlinedTextField(
            value = userCountry.value,
            onValueChange = { userCountry.value = it },

            singleLine = true,

            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    text = "Country",
                    maxLines = 1
                )
            },
            leadingIcon = {
                Icon(Icons.Default.LocationOn, contentDescription = null)
            },
            trailingIcon = {
                if (userCountry.value.isNotEmpty()) {
                    // Clears userCountry and closes openMenu. While the field is empty, the
                    // trailing slot shows MenuAnchorContent, which receives the same flag and
                    // country state.
                    IconButton(onClick = {
                        userCountry.value = ""
                        openMenu.value = false
                    }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                } else MenuAnchorContent(openMenu, userCountry)()
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Unspecified,
                autoCorrect = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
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

        // Separates the last field from the button by the same 10dp gap used between the fields.
        Spacer(modifier = Modifier.height(10.dp))

        // The click handler is constructed anew on every composition from the current state
        // holders. The button is clickable only while buttonEnabled is true, and imePadding lifts
        // it above the on-screen keyboard. Its content receives the button's RowScope and the
        // shared loading flag, so the label turns into a spinner whenever isLoading is true.
        Button(
            onClick = AddressSubmitAction(userCity, context, userState, userCountry, buttonEnabled, isLoading, userDataViewModel, getUserData),

            modifier = Modifier
                .fillMaxWidth(0.8f)
                .imePadding(),

            enabled = buttonEnabled.value,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.tertiary,
                disabledContainerColor = MaterialTheme.colorScheme.onBackground
            ),
            content = { UpdateAddressButtonContent(isLoading)(this) }

        )
    }
}
