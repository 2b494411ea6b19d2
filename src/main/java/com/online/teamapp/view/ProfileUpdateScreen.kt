/*
 * Builds a three-tab Compose screen where the signed-in user edits their profile, address and MLM
 * details, reading each record from UserDataViewModel state flows. ProfileUpdateScreen starts the
 * user-data load by the auth email, owns the loading flag, the button-enabled flag and the tab
 * index, and composes only the selected tab. Each tab copies its collected record into local field
 * state in a keyed LaunchedEffect, then hands those holders to a content builder that renders and
 * saves them. The address and MLM tabs start their own fetch only after the user record has
 * supplied an email, so that record must load first. The top-level lists are fixed choice sets,
 * public to the package and built once when the file's properties initialize.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.AllCityName
import com.online.teamapp.model.alldataclass.AllCountry
import com.online.teamapp.model.alldataclass.AllIndiaState
import com.online.teamapp.model.alldataclass.CompanyName
import com.online.teamapp.model.alldataclass.CompanyRank
import com.online.teamapp.model.alldataclass.MonthlyEarning
import com.online.teamapp.model.alldataclass.TotalTeam
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserDataViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * City and district choices, each name wrapped in an AllCityName. The list is a plain read-only
 * list with no sorting or de-duplication, so any picker that uses it shows entries in exactly this
 * written order.
 */
val districts = listOf(
    AllCityName("Ahmedabad"), AllCityName("Ahmednagar"), AllCityName("Aizawl"),
    AllCityName("Ajmer"), AllCityName("Akola"), AllCityName("Alappuzha"),
    AllCityName("Aligarh"), AllCityName("Allahabad"), AllCityName("Almora"),
    AllCityName("Alwar"), AllCityName("Amravati"), AllCityName("Amritsar"),
    AllCityName("Anantapur"), AllCityName("Anand"), AllCityName("Angul"),
    AllCityName("Ariyalur"), AllCityName("Ashok Nagar"), AllCityName("Aurangabad"),
    AllCityName("Ayodhya"), AllCityName("Azamgarh"), AllCityName("Badaun"),
    AllCityName("Balaghat"), AllCityName("Ballari"), AllCityName("Banda"),
    AllCityName("Bangalore Rural"), AllCityName("Bangalore Urban"),
    AllCityName("Banswara"), AllCityName("Bareilly"), AllCityName("Barnala"),
    AllCityName("Barwani"), AllCityName("Batala"), AllCityName("Belagavi"),
    AllCityName("Bellary"), AllCityName("Bhopal"), AllCityName("Bhubaneshwar"),
    AllCityName("Bikaner"), AllCityName("Bilaspur"), AllCityName("Bishnupur"),
    AllCityName("Bongaigaon"), AllCityName("Boudh"), AllCityName("Bulandshahr"),
    AllCityName("Chandigarh"), AllCityName("Chennai"), AllCityName("Chhatarpur"),
    AllCityName("Chhindwara"), AllCityName("Chikkaballapur"), AllCityName("Chitradurga"),
    AllCityName("Chittoor"), AllCityName("Churachandpur"), AllCityName("Coimbatore"),
    AllCityName("Cuddalore"), AllCityName("Dadra and Nagar Haveli"), AllCityName("Dahod"),
    AllCityName("Dakshin Dinajpur"), AllCityName("Dausa"), AllCityName("Davanagere"),
    AllCityName("Dehradun"), AllCityName("Deoghar"), AllCityName("Deoria"),
    AllCityName("Dewas"), AllCityName("Dhar"), AllCityName("Dibrugarh"),
    AllCityName("Dindigul"), AllCityName("Dumka"), AllCityName("Durg"),
    AllCityName("East Godavari"), AllCityName("East Kameng"), AllCityName("East Khasi Hills"),
    AllCityName("East Siang"), AllCityName("Ernakulam"), AllCityName("Erode"),
    AllCityName("Fatehgarh Sahib"), AllCityName("Fazilka"), AllCityName("Firozabad"),
    AllCityName("Gadag"), AllCityName("Gadchiroli"), AllCityName("Ganjam"),
    AllCityName("Gautam Buddha Nagar"), AllCityName("Gaya"), AllCityName("Ghaziabad"),
    AllCityName("Ghazipur"), AllCityName("Gir Somnath"), AllCityName("Goalpara"),
    AllCityName("Gorakhpur"), AllCityName("Guntur"), AllCityName("Gurgaon"),
    AllCityName("Guwahati"), AllCityName("Hailakandi"), AllCityName("Hamirpur"),
    AllCityName("Hanumangarh"), AllCityName("Harda"), AllCityName("Hardoi"),
    AllCityName("Haridwar"), AllCityName("Hassan"), AllCityName("Hathras"),
    AllCityName("Haveri"), AllCityName("Hazaribagh"), AllCityName("Hingoli"),
    AllCityName("Hoshangabad"), AllCityName("Howrah"), AllCityName("Hyderabad"),
    AllCityName("Imphal West"), AllCityName("Indore"), AllCityName("Jabalpur"),
    AllCityName("Jagatsinghpur"), AllCityName("Jaipur"), AllCityName("Jaisalmer"),
    AllCityName("Jajpur"), AllCityName("Jalandhar"), AllCityName("Jamalpur"),
    AllCityName("Jammu"), AllCityName("Jamshedpur"), AllCityName("Jangipur"),
    AllCityName("Jaswantnagar"), AllCityName("Jhabua"), AllCityName("Jhajjar"),
    AllCityName("Jhansi"), AllCityName("Jhalawar"), AllCityName("Jharkhand"),
    AllCityName("Jorhat"), AllCityName("Junagadh"), AllCityName("Kachchh"),
    AllCityName("Kaimur"), AllCityName("Kakdwip"), AllCityName("Kalahandi"),
    AllCityName("Kalyan"), AllCityName("Kangra"), AllCityName("Kannur"),
    AllCityName("Kanpur"), AllCityName("Kanyakumari"), AllCityName("Kapurthala"),
    AllCityName("Karauli"), AllCityName("Kargil"), AllCityName("Kasaragod"),
    AllCityName("Katni"), AllCityName("Kaushambi"), AllCityName("Kendrapara"),
    AllCityName("Khandwa"), AllCityName("Kharagpur"), AllCityName("Khargone"),
    AllCityName("Khammam"), AllCityName("Kinnaur"), AllCityName("Kishanganj"),
    AllCityName("Koch Bihar"), AllCityName("Kodagu"), AllCityName("Kolkata"),
    AllCityName("Kota"), AllCityName("Kullu"), AllCityName("Kumta"),
    AllCityName("Kurnool"), AllCityName("Kurukshetra"), AllCityName("Lakhimpur Kheri"),
    AllCityName("Latur"), AllCityName("Lucknow"), AllCityName("Ludhiana"),
    AllCityName("Madhepura"), AllCityName("Madurai"), AllCityName("Mahabubnagar"),
    AllCityName("Mahendragarh"), AllCityName("Maharajganj"), AllCityName("Mahoba"),
    AllCityName("Malappuram"), AllCityName("Malda"), AllCityName("Mandi"),
    AllCityName("Mandla"), AllCityName("Mandsaur"), AllCityName("Mangalore"),
    AllCityName("Mansa"), AllCityName("Mathura"), AllCityName("Mau"),
    AllCityName("Medak"), AllCityName("Meghalaya"), AllCityName("Mehsana"),
    AllCityName("Mizoram"), AllCityName("Moga"), AllCityName("Moradabad"),
    AllCityName("Morbi"), AllCityName("Mumbai"), AllCityName("Murshidabad"),
    AllCityName("Muzaffarpur"), AllCityName("Nagapattinam"), AllCityName("Nagaur"),
    AllCityName("Nagpur"), AllCityName("Nalgonda"), AllCityName("Nanded"),
    AllCityName("Nashik"), AllCityName("Navi Mumbai"), AllCityName("Nawada"),
    AllCityName("Nayagarh"), AllCityName("Neemuch"), AllCityName("Nellore"),
    AllCityName("Nizamabad"), AllCityName("North 24 Parganas"), AllCityName("North Dumdum"),
    AllCityName("North Goa"), AllCityName("North Sikkim"), AllCityName("North West Delhi"),
    AllCityName("Odisha"), AllCityName("Ongole"), AllCityName("Palakkad"),
    AllCityName("Panchkula"), AllCityName("Panna"), AllCityName("Patan"),
    AllCityName("Patiala"), AllCityName("Patna"), AllCityName("Puducherry"),
    AllCityName("Purnea"), AllCityName("Purulia"), AllCityName("Raigarh"),
    AllCityName("Raipur"), AllCityName("Raisen"), AllCityName("Rajgarh"),
    AllCityName("Rajkot"), AllCityName("Rajasthan"), AllCityName("Ramgarh"),
    AllCityName("Ranchi"), AllCityName("Ratlam"), AllCityName("Rewa"),
    AllCityName("Rohtak"), AllCityName("Rudraprayag"), AllCityName("Sagar"),
    AllCityName("Saharsa"), AllCityName("Sahibganj"), AllCityName("Salem"),
    AllCityName("Sambalpur"), AllCityName("Sangli"), AllCityName("Saran"),
    AllCityName("Satara"), AllCityName("Satna"), AllCityName("Sehore"),
    AllCityName("Siddharth Nagar"), AllCityName("Sikkim"), AllCityName("Sivasagar"),
    AllCityName("Solapur"), AllCityName("Sonbhadra"), AllCityName("Sonipat"),
    AllCityName("Srinagar"), AllCityName("Surat"), AllCityName("Surendranagar"),
    AllCityName("Suryapet"), AllCityName("Sultanpur"), AllCityName("Sundargarh"),
    AllCityName("Tawang"), AllCityName("Thane"), AllCityName("Thanjavur"),
    AllCityName("Thrissur"), AllCityName("Tirunelveli"), AllCityName("Tirupati"),
    AllCityName("Tiruvannamalai"), AllCityName("Tonk"), AllCityName("Tumkur"),
    AllCityName("Udaipur"), AllCityName("Udhampur"), AllCityName("Ujjain"),
    AllCityName("Ulhasnagar"), AllCityName("Unnao"), AllCityName("Uttar Dinajpur"),
    AllCityName("Vadodara"), AllCityName("Varanasi"), AllCityName("Vellore"),
    AllCityName("Vijayawada"), AllCityName("Vijapur"), AllCityName("Vikramgad"),
    AllCityName("Visakhapatnam"), AllCityName("Wayanad"), AllCityName("Yamuna Nagar"),
)

/**
 * Country choices, each wrapped in an AllCountry. A name that contains a comma, such as "Korea,
 * South", is still one entry, because each string is passed whole to the constructor.
 */
val allCountry = listOf(
    AllCountry("Afghanistan"), AllCountry("Albania"), AllCountry("Algeria"),
    AllCountry("Andorra"), AllCountry("Angola"), AllCountry("Antigua and Barbuda"),
    AllCountry("Argentina"), AllCountry("Armenia"), AllCountry("Australia"),
    AllCountry("Austria"), AllCountry("Azerbaijan"), AllCountry("Bahamas"),
    AllCountry("Bahrain"), AllCountry("Bangladesh"), AllCountry("Barbados"),
    AllCountry("Belarus"), AllCountry("Belgium"), AllCountry("Belize"),
    AllCountry("Benin"), AllCountry("Bhutan"), AllCountry("Bolivia"),
    AllCountry("Bosnia and Herzegovina"), AllCountry("Botswana"), AllCountry("Brazil"),
    AllCountry("Brunei"), AllCountry("Bulgaria"), AllCountry("Burkina Faso"),
    AllCountry("Burundi"), AllCountry("Cabo Verde"), AllCountry("Cambodia"),
    AllCountry("Cameroon"), AllCountry("Canada"), AllCountry("Central African Republic"),
    AllCountry("Chad"), AllCountry("Chile"), AllCountry("China"),
    AllCountry("Colombia"), AllCountry("Comoros"), AllCountry("Congo, Democratic Republic of the"),
    AllCountry("Congo, Republic of the"), AllCountry("Costa Rica"), AllCountry("Croatia"),
    AllCountry("Cuba"), AllCountry("Cyprus"), AllCountry("Czech Republic"),
    AllCountry("Denmark"), AllCountry("Djibouti"), AllCountry("Dominica"),
    AllCountry("Dominican Republic"), AllCountry("Ecuador"), AllCountry("Egypt"),
    AllCountry("El Salvador"), AllCountry("Equatorial Guinea"), AllCountry("Eritrea"),
    AllCountry("Estonia"), AllCountry("Eswatini"), AllCountry("Ethiopia"),
    AllCountry("Fiji"), AllCountry("Finland"), AllCountry("France"),
    AllCountry("Gabon"), AllCountry("Gambia"), AllCountry("Georgia"),
    AllCountry("Germany"), AllCountry("Ghana"), AllCountry("Greece"),
    AllCountry("Grenada"), AllCountry("Guatemala"), AllCountry("Guinea"),
    AllCountry("Guinea-Bissau"), AllCountry("Guyana"), AllCountry("Haiti"),
    AllCountry("Honduras"), AllCountry("Hungary"), AllCountry("Iceland"),
    AllCountry("India"), AllCountry("Indonesia"), AllCountry("Iran"),
    AllCountry("Iraq"), AllCountry("Ireland"), AllCountry("Israel"),
    AllCountry("Italy"), AllCountry("Jamaica"), AllCountry("Japan"),
    AllCountry("Jordan"), AllCountry("Kazakhstan"), AllCountry("Kenya"),
    AllCountry("Kiribati"), AllCountry("Korea, North"), AllCountry("Korea, South"),
    AllCountry("Kuwait"), AllCountry("Kyrgyzstan"), AllCountry("Laos"),
    AllCountry("Latvia"), AllCountry("Lebanon"), AllCountry("Lesotho"),
    AllCountry("Liberia"), AllCountry("Libya"), AllCountry("Liechtenstein"),
    AllCountry("Lithuania"), AllCountry("Luxembourg"), AllCountry("Madagascar"),
    AllCountry("Malawi"), AllCountry("Malaysia"), AllCountry("Maldives"),
    AllCountry("Mali"), AllCountry("Malta"), AllCountry("Marshall Islands"),
    AllCountry("Mauritania"), AllCountry("Mauritius"), AllCountry("Mexico"),
    AllCountry("Micronesia"), AllCountry("Moldova"), AllCountry("Monaco"),
    AllCountry("Mongolia"), AllCountry("Montenegro"), AllCountry("Morocco"),
    AllCountry("Mozambique"), AllCountry("Myanmar"), AllCountry("Namibia"),
    AllCountry("Nauru"), AllCountry("Nepal"), AllCountry("Netherlands"),
    AllCountry("New Zealand"), AllCountry("Nicaragua"), AllCountry("Niger"),
    AllCountry("Nigeria"), AllCountry("North Macedonia"), AllCountry("Norway"),
    AllCountry("Oman"), AllCountry("Pakistan"), AllCountry("Palau"),
    AllCountry("Palestine"), AllCountry("Panama"), AllCountry("Papua New Guinea"),
    AllCountry("Paraguay"), AllCountry("Peru"), AllCountry("Philippines"),
    AllCountry("Poland"), AllCountry("Portugal"), AllCountry("Qatar"),
    AllCountry("Romania"), AllCountry("Russia"), AllCountry("Rwanda"),
    AllCountry("Saint Kitts and Nevis"), AllCountry("Saint Lucia"), AllCountry("Saint Vincent and the Grenadines"),
    AllCountry("Samoa"), AllCountry("San Marino"), AllCountry("Sao Tome and Principe"),
    AllCountry("Saudi Arabia"), AllCountry("Senegal"), AllCountry("Serbia"),
    AllCountry("Seychelles"), AllCountry("Sierra Leone"), AllCountry("Singapore"),
    AllCountry("Slovakia"), AllCountry("Slovenia"), AllCountry("Solomon Islands"),
    AllCountry("Somalia"), AllCountry("South Africa"), AllCountry("South Sudan"),
    AllCountry("Spain"), AllCountry("Sri Lanka"), AllCountry("Sudan"),
    AllCountry("Suriname"), AllCountry("Sweden"), AllCountry("Switzerland"),
    AllCountry("Syria"), AllCountry("Taiwan"), AllCountry("Tajikistan"),
    AllCountry("Tanzania"), AllCountry("Thailand"), AllCountry("Togo"),
    AllCountry("Tonga"), AllCountry("Trinidad and Tobago"), AllCountry("Tunisia"),
    AllCountry("Turkey"), AllCountry("Turkmenistan"), AllCountry("Tuvalu"),
    AllCountry("Uganda"), AllCountry("Ukraine"), AllCountry("United Arab Emirates"),
    AllCountry("United Kingdom"), AllCountry("United States"), AllCountry("Uruguay"),
    AllCountry("Uzbekistan"), AllCountry("Vanuatu"), AllCountry("Vatican City"),
    AllCountry("Venezuela"), AllCountry("Vietnam"), AllCountry("Yemen"),
    AllCountry("Zambia"), AllCountry("Zimbabwe")
)

/**
 * Indian state choices. The alphabetical run of states ends at West Bengal, and the well-known
 * union territories follow it in an unsorted tail, so the list as a whole is not alphabetical.
 */
val allIndiaState = listOf(
    AllIndiaState("Andhra Pradesh"), AllIndiaState("Arunachal Pradesh"), AllIndiaState("Assam"),
    AllIndiaState("Bihar"), AllIndiaState("Chhattisgarh"), AllIndiaState("Goa"),
    AllIndiaState("Gujarat"), AllIndiaState("Haryana"), AllIndiaState("Himachal Pradesh"),
    AllIndiaState("Jharkhand"), AllIndiaState("Karnataka"), AllIndiaState("Kerala"),
    AllIndiaState("Madhya Pradesh"), AllIndiaState("Maharashtra"), AllIndiaState("Manipur"),
    AllIndiaState("Meghalaya"), AllIndiaState("Mizoram"), AllIndiaState("Nagaland"),
    AllIndiaState("Odisha"), AllIndiaState("Punjab"), AllIndiaState("Rajasthan"),
    AllIndiaState("Sikkim"), AllIndiaState("Tamil Nadu"), AllIndiaState("Telangana"),
    AllIndiaState("Tripura"), AllIndiaState("Uttar Pradesh"), AllIndiaState("Uttarakhand"),
    AllIndiaState("West Bengal"), AllIndiaState("Delhi"), AllIndiaState("Puducherry"),
    AllIndiaState("Chandigarh"), AllIndiaState("Jammu and Kashmir"), AllIndiaState("Ladakh")
)

/**
 * Company-name choices, each wrapped in a CompanyName, in the written order with no sorting
 * applied.
 */
val topMLMCompanies = listOf(
    CompanyName("Amway"), CompanyName("Herbalife Nutrition"), CompanyName("Vorwerk"),
    CompanyName("Natura & Co"), CompanyName("Coway"), CompanyName("Mary Kay"),
    CompanyName("Primerica"), CompanyName("Nu Skin Enterprises"), CompanyName("Forever Living Products"),
    CompanyName("Tupperware"), CompanyName("Oriflame"), CompanyName("Young Living Essential Oils"),
    CompanyName("Ambit Energy"), CompanyName("Belcorp"), CompanyName("USANA Health Sciences"),
    CompanyName("Isagenix"), CompanyName("Medifast"), CompanyName("Yanbal"),
    CompanyName("Arbonne International"), CompanyName("ACN"), CompanyName("Rodan + Fields"),
    CompanyName("Scentsy"), CompanyName("Jeunesse Global"), CompanyName("Team Beachbody"),
    CompanyName("Market America"), CompanyName("Shaklee"), CompanyName("Pola"),
    CompanyName("Monat Global"), CompanyName("Juice Plus+"), CompanyName("PM-International"),
    CompanyName("Omnilife"), CompanyName("New Image International"), CompanyName("Plexus Worldwide"),
    CompanyName("Nature's Sunshine Products"), CompanyName("AdvoCare"), CompanyName("LifeVantage"),
    CompanyName("WorldVentures"), CompanyName("Naturally Plus"), CompanyName("LEO"),
    CompanyName("Mannatech"), CompanyName("Zinzino"), CompanyName("4Life Research"),
    CompanyName("Pure Romance"), CompanyName("Rain International"), CompanyName("Le-Vel"),
    CompanyName("PartyLite"), CompanyName("Kyani"), CompanyName("Avon"),
    CompanyName("Thirty-One Gifts"), CompanyName("Nerium International"), CompanyName("ASEA"),
    CompanyName("Trévo"), CompanyName("NeoLife International"), CompanyName("ARIIX"),
    CompanyName("USANA"), CompanyName("Vorwerk (JAFRA)")
)
/**
 * Monthly earning bands, ordered from lowest to highest as written. They are display labels, not
 * numbers, so a plain string sort would misorder them. For example, "100k+" sorts before "25k -
 * 50k" because '1' comes before '2'.
 */
val monthlyEarning = listOf(
    MonthlyEarning("0 - 1k"), MonthlyEarning("1k - 5k"), MonthlyEarning("5k - 10k"),
    MonthlyEarning("10 - 25k"), MonthlyEarning("25k - 50k"), MonthlyEarning("50k - 100k"),
    MonthlyEarning("100k+")
)
/**
 * Rank choices, each wrapped in a CompanyRank. "Chairman’s Club" uses a typographic apostrophe, so
 * an equality check against the same text typed with a straight apostrophe will not match.
 */
val ranks = listOf(
    CompanyRank("Distributor"), CompanyRank("Senior Distributor"), CompanyRank("Manager"),
    CompanyRank("Senior Manager"), CompanyRank("Director"), CompanyRank("Senior Director"),
    CompanyRank("Executive Director"), CompanyRank("Vice President"), CompanyRank("Senior Vice President"),
    CompanyRank("President"), CompanyRank("Ambassador"), CompanyRank("Royal Ambassador"),
    CompanyRank("Elite Ambassador"), CompanyRank("National Director"), CompanyRank("Regional Director"),
    CompanyRank("Master Distributor"), CompanyRank("Founder"), CompanyRank("Chairman"),
    CompanyRank("Global Ambassador"), CompanyRank("Legacy Leader"), CompanyRank("Platinum Distributor"),
    CompanyRank("Gold Distributor"), CompanyRank("Silver Distributor"), CompanyRank("Bronze Distributor"),
    CompanyRank("Sales Leader"), CompanyRank("Team Leader"), CompanyRank("Senior Team Leader"),
    CompanyRank("Diamond Director"), CompanyRank("Double Diamond"), CompanyRank("Triple Diamond"),
    CompanyRank("Crown Ambassador"), CompanyRank("Imperial Ambassador"), CompanyRank("Elite Director"),
    CompanyRank("Executive Manager"), CompanyRank("Senior Executive Manager"), CompanyRank("Field Leader"),
    CompanyRank("Top Leader"), CompanyRank("Corporate Leader"), CompanyRank("Ambassador Elite"),
    CompanyRank("Diamond Executive"), CompanyRank("Platinum Executive"), CompanyRank("Chairman’s Club"),
    CompanyRank("Presidential Club"), CompanyRank("Pinnacle Leader"), CompanyRank("Master Trainer"),
    CompanyRank("Field Trainer"), CompanyRank("Success Coach"), CompanyRank("Consultant"),
    CompanyRank("Mentor"), CompanyRank("Coach"), CompanyRank("Expert"),
    CompanyRank("Influencer"), CompanyRank("Strategic Partner")
)
/**
 * Team-size labels in ascending order, from "0" up to "100000+". Like the earning bands, they are
 * strings, so comparing them as text does not follow this numeric order.
 */
val totalTeam = listOf(
    TotalTeam("0"), TotalTeam("1+"), TotalTeam("10+"), TotalTeam("50+"), TotalTeam("100+"),
    TotalTeam("250+"), TotalTeam("500+"), TotalTeam("1000+"), TotalTeam("2500+"),
    TotalTeam("5000+"), TotalTeam("10000+"), TotalTeam("25000+"), TotalTeam("50000+"),
    TotalTeam("75000+"), TotalTeam("100000+")
)

/**
 * Screen entry point. isLoading and buttonEnabled are remembered here, above the tab switch, so a
 * save started in one tab keeps its flags when the user moves to another tab. The same getUserData
 * State is shared by all three tabs. Each tab reads that State's current value rather than a
 * copied snapshot.
 */
@Composable
fun ProfileUpdateScreen(
    userDataViewModel: UserDataViewModel,
) {

    // collectAsState turns the view model's user-data flow into a Compose State. Each new emission
    // recomposes this screen and every tab that reads getUserData.value.
    val getUserData = userDataViewModel.getUserData.collectAsState()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(false) }
    val buttonEnabled = remember { mutableStateOf(true) }
    // The index starts at 0, so the screen opens on the profile tab. Using the int-specialized
    // state avoids boxing on every tab change.
    val tabIndex = remember { mutableIntStateOf(0) }
    // Both getInstance calls return the default Firebase app's shared instances. Calling them on
    // every recomposition therefore yields the same objects, not fresh clients.
    val firebaseAuth = FirebaseAuth.getInstance()
    val firebaseStorage = FirebaseStorage.getInstance()

    // The list is rebuilt on each recomposition because painterResource is a composable call and
    // must run inside composition. A tab's position in this list is its index for tabIndex and the
    // when branches below.
    val tabs = listOf(
        TabData("Update profile", painterResource(id = R.drawable.baseline_account_circle_24)),
        TabData("Update Address", painterResource(id = R.drawable.address)),
        TabData("Update Mlm Data", painterResource(id = R.drawable.mlm))
    )

    // The Unit key makes this effect run once, when the screen first enters composition. It
    // requests the user record by the currently signed-in user's email.
    LaunchedEffect(Unit) {
        userDataViewModel.getUserData(firebaseAuth.currentUser?.email.toString())
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The row highlights whichever tab tabIndex holds. It recomposes when a Tab's onClick
        // writes a new index.
        TabRow(
            selectedTabIndex = tabIndex.intValue,
            containerColor = MaterialTheme.colorScheme.onBackground
        ) {
            // Each Tab writes its own index on click. TabTitleText and TabTitleIcon each return a
            // composable function, which the trailing () invokes inside the slot lambda.
            tabs.forEachIndexed { index, tabData ->
                Tab(
                    selected = tabIndex.intValue == index,
                    onClick = { tabIndex.intValue = index },
                    text = { TabTitleText(tabData)() },
                    icon = { TabTitleIcon(tabData)() }
                )
            }
        }

        // Only the selected tab is composed. Switching tabs drops the other tab's remembered field
        // state, and its LaunchedEffect blocks fetch again on return. These branch numbers
        // must match the positions in tabs.
        when (tabIndex.intValue) {

            // Only this tab receives FirebaseStorage, because it is the one that handles the
            // picked profile image.
            0 -> {
                UpdateProfile(
                    focusManager,
                    getUserData,
                    isLoading,
                    buttonEnabled,
                    firebaseStorage,
                    context,
                    userDataViewModel
                )
            }

            1 -> {
                UpdateAddress(
                    focusManager,
                    getUserData,
                    isLoading,
                    buttonEnabled,
                    context,
                    userDataViewModel
                )
            }

            2 -> {
                UpdateMlmData(
                    focusManager,
                    getUserData,
                    isLoading,
                    buttonEnabled,
                    context,
                    userDataViewModel
                )
            }

        }

    }
}

/**
 * The profile tab keeps editable copies of name, phone, email, date of birth and picked image. It
 * seeds them from the user record, then passes every holder to ProfileUpdateItemContent, which
 * renders and writes them. OptIn is required because rememberDatePickerState is an experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateProfile(
    focusManager: FocusManager,
    getUserData: State<UserData?>,
    isLoading: MutableState<Boolean>,
    buttonEnabled: MutableState<Boolean>,
    firebaseStorage: FirebaseStorage,
    context: Context,
    userDataViewModel: UserDataViewModel
) {
    val userName = remember { mutableStateOf("") }
    val userMobileNumber = remember { mutableStateOf("") }
    val userEmail = remember { mutableStateOf("") }
    val showDatePicker = remember { mutableStateOf(false) }
    // selectedDateMillis on this state stays null until the user picks a date in the picker. That
    // is what lets userDob fall back to the stored value below.
    val state = rememberDatePickerState()
    // Stays null until the user picks an image. It is then overwritten from the launcher's result
    // callback.
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }
    // Starts true so that no email error shows before the user has typed anything.
    val isValidEmail = remember { mutableStateOf(true) }
    // userDob is a plain Ref created in the composable body, so a new holder is made and refilled
    // on every recomposition. The value is chosen in this order: a picked date formatted as
    // dd/MM/yyyy first, then the stored userDateOfBirth, and finally an empty string.
    val userDob = Ref.ObjectRef<String>()
    userDob.element = state.selectedDateMillis?.let { millis -> convertMillisToDate(millis) }
        ?: getUserData.value?.userDateOfBirth ?: ""
    // The GetContent launcher opens the system content picker. If the user cancels, the uri is
    // null, and the field falls back to the stored image string parsed as a Uri. A cancel
    // therefore restores the existing picture rather than clearing it.
    val imageSelectLaucher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri: Uri? ->
            selectedImageUri.value = uri ?: getUserData.value?.userImage?.let { Uri.parse(it) }
        }
    )

    // Keyed on the user data, so this runs when the tab enters composition and again on each
    // new emission of getUserData, reseeding these fields from it.
    LaunchedEffect(getUserData.value) {
        // Each field falls back to "" when either the record or that property is null, so the text
        // fields always receive a non-null string.
        userName.value = getUserData.value?.userName ?: ""
        userMobileNumber.value = getUserData.value?.userPhoneNumber ?: ""
        userEmail.value = getUserData.value?.userEmail ?: ""
        userDob.element = getUserData.value?.userDateOfBirth ?: ""
    }
    // pointerInput(Unit) installs a tap detector once. Tapping empty space in the list clears
    // focus, which drops the cursor from whichever field had it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ProfileUpdateItemContent returns a function that takes the item's LazyItemScope. The
        // trailing (this) invokes it, so the whole form is composed as this single lazy item.
        item {
            ProfileUpdateItemContent(
                userName,
                userEmail,
                userMobileNumber,
                userDob,
                showDatePicker,
                buttonEnabled,
                getUserData,
                selectedImageUri,
                imageSelectLaucher,
                isValidEmail,
                focusManager,
                state,
                context,
                isLoading,
                userDataViewModel,
                firebaseStorage
            )(this)
        }
    }
}

/**
 * The address tab collects its own address flow and keeps state, city and country text plus one
 * open flag per dropdown. It requests the address only once the user record has supplied an email,
 * then copies each address emission into the fields.
 */
@Composable
fun UpdateAddress(
    focusManager: FocusManager,
    getUserData: State<UserData?>,
    isLoading: MutableState<Boolean>,
    buttonEnabled: MutableState<Boolean>,
    context: Context,
    userDataViewModel: UserDataViewModel
) {

    // The address flow is collected only while this tab is composed. When the user switches tabs,
    // the collection stops along with the tab.
    val getUserAddress = userDataViewModel.getUserAddress.collectAsState()
    val userState = remember { mutableStateOf("") }
    val userCity = remember { mutableStateOf("") }
    val userCountry = remember { mutableStateOf("") }
    // Each flag tracks whether one dropdown is expanded. They are passed to
    // UpdateAddressFieldsContent as openMenu2, openMenu1, openMenu, so which menu each flag
    // controls is fixed by that argument order, not by the number in its name.
    val openMenu = remember { mutableStateOf(false) }
    val openMenu1 = remember { mutableStateOf(false) }
    val openMenu2 = remember { mutableStateOf(false) }

    // The effect is keyed on the whole address value, so every new emission overwrites the three
    // fields. Any unsaved edits are lost when the address flow emits again.
    LaunchedEffect(getUserAddress.value) {
        userState.value = getUserAddress.value?.userState ?: ""
        userCity.value = getUserAddress.value?.userCity ?: ""
        userCountry.value = getUserAddress.value?.userCountry ?: ""
    }
    LaunchedEffect(getUserData.value?.userEmail) {
        // The address is fetched by the email in the loaded user data, not the auth email.
        // While that email is still null, the fetch waits until it arrives.
        getUserData.value?.userEmail?.let { userDataViewModel.getUserAddress(it) }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // getUserData is passed along with the field holders, so the content builder can read the
        // loaded user record while it renders and saves the address fields.
        item {
            UpdateAddressFieldsContent(
                userCity,
                userState,
                userCountry,
                buttonEnabled,
                openMenu2,
                openMenu1,
                openMenu,
                context,
                isLoading,
                userDataViewModel,
                getUserData
            )(this)
        }
    }

}

/**
 * The MLM tab holds company, earnings, rank, team size and about-us text, plus four dropdown open
 * flags. It fetches its record once the user email is known and copies each emission into these
 * fields.
 */
@Composable
fun UpdateMlmData(
    focusManager: FocusManager,
    getUserData: State<UserData?>,
    isLoading: MutableState<Boolean>,
    buttonEnabled: MutableState<Boolean>,
    context: Context,
    userDataViewModel: UserDataViewModel
) {
    // Collected only while this tab is composed. Leaving the tab stops the collection, and the
    // effects below run again when the user returns.
    val getMlmData = userDataViewModel.getMlmData.collectAsState()
    val yourCompanyName = remember { mutableStateOf("") }
    val yourMonthlyEarning = remember { mutableStateOf("") }
    val yourRank = remember { mutableStateOf("") }
    val yourTotalTeam = remember { mutableStateOf("") }
    // One expanded flag for each of the four dropdowns, passed in order 1 to 4 to
    // UpdateMlmDataItemContent.
    val openMenu1 = remember { mutableStateOf(false) }
    val openMenu2 = remember { mutableStateOf(false) }
    val openMenu3 = remember { mutableStateOf(false) }
    val openMenu4 = remember { mutableStateOf(false) }
    val yourAboutUs = remember { mutableStateOf("") }

    // Re-run on every new MLM record, so each emission replaces unsaved edits. Note that the
    // about-us text comes from userAboutUs, while the other fields come from your-prefixed
    // properties.
    LaunchedEffect(getMlmData.value) {
        yourCompanyName.value = getMlmData.value?.yourCompanyName ?: ""
        yourMonthlyEarning.value = getMlmData.value?.yourMonthlyEarning ?: ""
        yourRank.value = getMlmData.value?.yourRank ?: ""
        yourTotalTeam.value = getMlmData.value?.yourTotalTeam ?: ""
        yourAboutUs.value = getMlmData.value?.userAboutUs ?: ""
    }

    LaunchedEffect(getUserData.value?.userEmail) {
        // Like the address tab, this keys the lookup on the loaded user data's email. While that
        // email is null, the fetch waits until it arrives.
        getUserData.value?.userEmail?.let { userDataViewModel.getMlmData(it) }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading is a separate lazy item placed before the form, so it is laid out above it
        // in the same list.
        item {
            UpdateCompanyDataLabel13()
        }
        item {
            // As in the other tabs, the returned item function is invoked with this LazyItemScope.
            // It receives the shared loading and button flags, so a save here updates the same
            // flags the other tabs read.
            UpdateMlmDataItemContent(
                yourCompanyName,
                yourMonthlyEarning,
                yourRank,
                yourTotalTeam,
                yourAboutUs,
                buttonEnabled,
                openMenu1,
                openMenu2,
                openMenu3,
                openMenu4,
                context,
                isLoading,
                userDataViewModel,
                getUserData
            )(this)
        }
    }
}

/**
 * Formats epoch milliseconds as a two-digit day, two-digit month and four-digit year, separated by
 * slashes. Date formatting uses the device's default time zone, so the printed day is the calendar
 * day of those milliseconds in that zone. A new formatter is created on every call, so no
 * SimpleDateFormat instance is shared between callers.
 */
fun convertMillisToDate(millis: Long): String {
    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return formatter.format(Date(millis))
}
