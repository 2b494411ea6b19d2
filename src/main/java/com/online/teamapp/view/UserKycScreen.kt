/*
 * Shows the KYC form for the user whose email is passed in. The screen collects three view-model
 * flows (every KYC record, this user's KYC record and this user's data). It keeps the form fields,
 * two picked image URIs and loading and button flags in remembered state, and asks the view model
 * once on entry to load the user and KYC data. When this user's KYC record arrives, its values are
 * copied into the form fields. After a fixed spinner, UserKycScreenItemContent draws the form from
 * these states, the two image launchers, the context and a FirebaseStorage instance.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material.icons.filled.AssignmentInd
import androidx.compose.material.icons.filled.Code
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.viewmodel.UserDataViewModel
import kotlinx.coroutines.delay

// The KYC screen's fixed pieces, held in one object so their names clash with no other file's.
object UserKycScreenSingletons {
    val backIcon = @Composable { Icon(Icons.Default.ArrowCircleLeft, "", tint = MaterialTheme.colorScheme.tertiary) }

    /**
     * Each label and icon is a composable lambda built once, when the object is first used, so
     * callers get the same instance on every recomposition.
     */
    val panNumberLabel = @Composable {
        Text(
            "Enter Your Pan Card Number",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

    val panCardIcon = @Composable { Icon(Icons.Default.AssignmentInd, "") }

    val aadhaarNumberLabel = @Composable {
        Text(
            "Enter Your Aadhar Card Number",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

    val walletIcon = @Composable { Icon(Icons.Default.AccountBalanceWallet, "") }

    val ifscCodeLabel = @Composable {
        Text(
            "Enter Your Ifsc Code",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

    val ifscCodeIcon = @Composable {
        Icon(
            Icons.Default.Code,
            ""
        )
    }

    // Content of the outlined status button while KYC is pending
    val kycPendingLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Kyc Pending",
            color = MaterialTheme.colorScheme.error,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Content of the outlined status button once KYC is approved
    val kycApprovedLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Kyc Approved",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserKycScreen(
    navController: NavHostController,
    userDataViewModel: UserDataViewModel,
    currentUserEmail: String,
) {
    // collectAsState(emptyList()) gives an empty list until the first emission, so this list is
    // never null. getUserKycData takes no initial value, which Compose allows only for a
    // StateFlow, and its current value is read at once.
    val allUserKycData = userDataViewModel.getAllUserKycData.collectAsState(emptyList())
    val userKycData = userDataViewModel.getUserKycData.collectAsState()
    // User data reads null until its flow emits; the item content receives the State itself, so it
    // sees later values.
    val userData = userDataViewModel.getUserData.collectAsState(null)

    // Fetched on each recomposition and passed down with the other states; this function makes no
    // storage calls itself.
    val storage = FirebaseStorage.getInstance()

    // Form fields start empty and are remembered across recompositions; the effect keyed on the
    // KYC record overwrites all five whenever that record changes.
    val panCardNumber = remember {
        mutableStateOf("")
    }

    val aadhaarCardNumber = remember {
        mutableStateOf("")
    }

    val bankName = remember {
        mutableStateOf("")
    }

    val bankAccount = remember {
        mutableStateOf("")
    }

    val bankIfsc = remember {
        mutableStateOf("")
    }

    val context = LocalContext.current

    // Neither flag is read in this function. Both are handed to the item content, with isLoading
    // starting false and buttonEnable starting true.
    val isLoading = remember { mutableStateOf(false) }
    val buttonEnable = remember { mutableStateOf(true) }
    // Only the State's value changes, never the reference; it starts true so the first frame shows
    // the spinner.
    var isLoadingChats = remember { mutableStateOf(true) }

    //state of images
    val selectedPanImageUri = remember { mutableStateOf<Uri?>(null) }
    // GetContent returns null when the picker is cancelled, and any image already selected is
    // kept.
    val selectedAadhaarImageUri = remember { mutableStateOf<Uri?>(null) }

    //pickers
    val panLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(), onResult = { imageUri ->
            if (imageUri != null) selectedPanImageUri.value = imageUri
        }
    )

    //pickers
    val aadhaarLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(), onResult = { imageUri ->
            if (imageUri != null) selectedAadhaarImageUri.value = imageUri
        }
    )

    // kyc screen init data
    LaunchedEffect(key1 = userKycData.value) {
        // Runs on entry and again whenever the KYC record emits a value not equal to the last one.
        // A null record, or a null field in it, sets that field to an empty string. For example, a
        // record with a PAN number but no bank name fills the PAN field and clears the bank-name
        // field. A new emission replaces whatever the user typed in these fields.
        panCardNumber.value = userKycData.value?.userPanCardNumber ?: ""
        aadhaarCardNumber.value = userKycData.value?.userAadhaarCardNumber ?: ""
        bankName.value = userKycData.value?.userBankName ?: ""
        bankAccount.value = userKycData.value?.userBankAccount ?: ""
        bankIfsc.value = userKycData.value?.userBankIFSCCode ?: ""
    }

    //User data init in kyc screen
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this request goes out once when the screen enters composition, not on
        // recomposition; the result comes back through getUserData collected above.
        userDataViewModel.getUserData(currentUserEmail)
    }

    //User Kyc init in kyc screen
    LaunchedEffect(key1 = Unit) {
        // Once this request makes getUserKycData emit a record, the field-copy effect above runs
        // again.
        userDataViewModel.getUserKycData(currentUserEmail)
    }

    LaunchedEffect(key1 = Unit) {
        // The spinner lasts a fixed 500 ms whether or not the two loads have finished; data that
        // comes later still reaches the form through the collected states and the field-copy
        // effect.
        isLoadingChats.value = true
        delay(500)
        isLoadingChats.value = false
    }

    if (isLoadingChats.value) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(0.5f),
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.padding(5.dp))
            Text(
                text = "Loading Chats....",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp
            )
        }
    } else {
        //column
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar uses zero window insets and a 40 dp height, so it sits at the very top
            // without system-bar padding. Below it, a LazyColumn holds a single item whose content
            // UserKycScreenItemContent builds from the states, launchers and storage declared
            // above.
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        "User Kyc",
                        color = MaterialTheme.colorScheme.primary,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        PopBackStackAction(navController)()
                    }) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Menu",
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                },
                expandedHeight = 40.dp,
                windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
            //lazy column
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                //kyc body data
                item { with(UserKycScreenItemContent(panCardNumber, aadhaarCardNumber, bankName, bankAccount, bankIfsc, userKycData, selectedPanImageUri, panLauncher, selectedAadhaarImageUri, aadhaarLauncher, buttonEnable, context, allUserKycData, storage, isLoading, userDataViewModel, currentUserEmail, userData)) { Content() } }
            }
        }
    }
}
