/*
 * Bridges the repository to the UI: write calls are launched in viewModelScope and report back
 * through a Boolean callback, while read calls collect repository flows into MutableStateFlows
 * that screens observe through read-only views. Nine task cooldowns are tracked, each with its own
 * Job slot and seconds StateFlow. When a collected task record carries a userTaskDate, its
 * millisecond time starts the matching countdown, which ticks once a second through the shared
 * countDown helper until zero. A countdown only starts after the matching get call has been made
 * and has received a record with a date. All these coroutines belong to viewModelScope, so
 * collectors and countdowns end when the ViewModel is cleared.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.teamapp.model.UserEarningRepository
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.DailyBonusTask
import com.online.teamapp.model.alldataclass.GiftTask
import com.online.teamapp.model.alldataclass.GuessNumberTask
import com.online.teamapp.model.alldataclass.QuizTask
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.SlidingBlockTask
import com.online.teamapp.model.alldataclass.SocialMediaTask
import com.online.teamapp.model.alldataclass.TicTacToeTask
import com.online.teamapp.model.alldataclass.VideoTask
import com.online.teamapp.model.alldataclass.WhackMoleTask

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * All reads and writes go to the injected repository; the ViewModel itself holds only the
 * published state and the countdown Jobs.
 */
class UserEarningViewModel(private val userEarningRepository: UserEarningRepository) : ViewModel() {
    /**
     * One Job slot per countdown. A new countdown is launched only when its slot is null or the
     * Job there is no longer active, so a second call cannot start a parallel ticker while one is
     * running.
     */
    private var timerJob: Job? = null
    private var giftTimerJob: Job? = null
    private var socialMediaTimerJob: Job? = null
    private var quizTimerJob: Job? = null
    private var dailyBonusTimerJob: Job? = null
    private var ticTacToeTimerJob: Job? = null
    private var whackMoleTimerJob: Job? = null
    private var slidingBlockTimerJob: Job? = null
    private var guessNumberTimerJob: Job? = null

    /**
     * Seconds left in each cooldown. Until a countdown runs, each holds its full period, e.g. 12 *
     * 60 * 60 = 43200 here and 7 * 24 * 60 * 60 = 604800 for the gift timer. These are internal
     * rather than private, so other code in the module can write them as well as countDown.
     */
    internal val _remainingTime = MutableStateFlow(12 * 60 * 60)
    val remainingTime: StateFlow<Int> = _remainingTime

    internal val _giftRemainingTime = MutableStateFlow(7 * 24 * 60 * 60)
    val giftRemainingTime: StateFlow<Int> = _giftRemainingTime

    internal val _socialMediaRemainingTime = MutableStateFlow(12 * 60 * 60)
    val socialMediaRemainingTime: StateFlow<Int> = _socialMediaRemainingTime

    internal val _quizRemainingTime = MutableStateFlow(6 * 60 * 60)
    val quizRemainingTime: StateFlow<Int> = _quizRemainingTime

    internal val _dailyBonusRemainingTime = MutableStateFlow(12 * 60 * 60)
    val dailyBonusRemainingTime: StateFlow<Int> = _dailyBonusRemainingTime

    internal val _ticTacToeRemainingTime = MutableStateFlow(3 * 60 * 60)
    val ticTacToeRemainingTime: StateFlow<Int> = _ticTacToeRemainingTime

    internal val _whackMoleRemainingTime = MutableStateFlow(3 * 60 * 60)
    val whackMoleRemainingTime: StateFlow<Int> = _whackMoleRemainingTime

    internal val _slidingBlockRemainingTime = MutableStateFlow(3 * 60 * 60)
    val slidingBlockRemainingTime: StateFlow<Int> = _slidingBlockRemainingTime

    internal val _guessNumberRemainingTime = MutableStateFlow(3 * 60 * 60)
    val guessNumberRemainingTime: StateFlow<Int> = _guessNumberRemainingTime

    /**
     * Assigned once from the repository when the ViewModel is built and never collected here;
     * collecting it is left to whoever observes it.
     */
    val getRegisteredUserData: Flow<List<RegisteredUser>> = userEarningRepository.getRegisteredUserData()

    /**
     * Latest record per task type, null until the matching get call receives one. A null emission
     * clears it back to null and starts no timer.
     */
    internal val _getUserVideoLinkTime = MutableStateFlow<VideoTask?>(null)
    val getUserVideoLinkTime : Flow<VideoTask?> = _getUserVideoLinkTime

    internal val _getUserGiftTaskTime = MutableStateFlow<GiftTask?>(null)
    val getUserGiftTaskTime : Flow<GiftTask?> = _getUserGiftTaskTime

    internal val _getUserSocialMediaTaskTime = MutableStateFlow<SocialMediaTask?>(null)
    val getUserSocialMediaTaskTime : Flow<SocialMediaTask?> = _getUserSocialMediaTaskTime

    internal val _getQuizTaskTime = MutableStateFlow<QuizTask?>(null)
    val getQuizTaskTime : Flow<QuizTask?> = _getQuizTaskTime

    internal val _getUserDailyBonusTaskTime = MutableStateFlow<DailyBonusTask?>(null)
    val getUserDailyBonusTaskTime : Flow<DailyBonusTask?> = _getUserDailyBonusTaskTime

    internal val _getTicTacToeTaskTime = MutableStateFlow<TicTacToeTask?>(null)
    val getTicTacToeTaskTime : Flow<TicTacToeTask?> = _getTicTacToeTaskTime

    internal val _getWhackMoleTaskTime = MutableStateFlow<WhackMoleTask?>(null)
    val getWhackMoleTaskTime : Flow<WhackMoleTask?> = _getWhackMoleTaskTime

    internal val _getSlidingBlockTaskTime = MutableStateFlow<SlidingBlockTask?>(null)
    val getSlidingBlockTaskTime : Flow<SlidingBlockTask?> = _getSlidingBlockTaskTime

    internal val _getGuessNumberTaskTime = MutableStateFlow<GuessNumberTask?>(null)
    val getGuessNumberTaskTime : Flow<GuessNumberTask?> = _getGuessNumberTaskTime

    /**
     * Empty until getAllIncome is called; each emission replaces the whole list.
     */
    internal val _getAllIncome = MutableStateFlow<List<AllIncome>>(emptyList())
    val getAllIncome : Flow<List<AllIncome>> = _getAllIncome

    /**
     * Replaced wholesale by each emission of getUserTeamHierarchy, keyed by the Int the repository
     * groups users under.
     */
    internal val _getUserLevelData = MutableStateFlow<Map<Int, List<RegisteredUser>>>(emptyMap())
    val getUserLevelData : Flow<Map<Int, List<RegisteredUser>>> = _getUserLevelData


    // Publishes the seconds left of a totalSeconds period that began at startTimestamp, once per second until zero
    private suspend fun countDown(startTimestamp: Long, totalSeconds: Int, remaining: MutableStateFlow<Int>) {
        while (true) {
            // Elapsed time is recomputed from the wall clock on each pass rather than by
            // decrementing, so a late tick does not drift. Long division truncates, so 1999 ms
            // counts as 1 second.
            val elapsedSeconds = (System.currentTimeMillis() - startTimestamp) / 1000
            // Example: a 3-hour period (10800) that started 90 minutes ago gives 10800 - 5400 =
            // 5400. A start older than the period clamps to 0, and a start in the future gives a
            // negative elapsed value and so more than the full period.
            val secondsLeft = (totalSeconds - elapsedSeconds).coerceAtLeast(0L).toInt()
            remaining.value = secondsLeft
            // Stopping at zero leaves the Job inactive, which lets the matching initialize call
            // launch a fresh countdown for a later claim.
            if (secondsLeft == 0) break
            delay(1000)
        }
    }

    /**
     * startTimestamp must be in epoch milliseconds, since countDown subtracts it from
     * System.currentTimeMillis. While a countdown is active, later calls are ignored even with a
     * different timestamp, so a new start only takes effect after the old one has reached zero.
     */
    fun initializeTimer(startTimestamp: Long) {
        // A Job that has finished or been cancelled counts as free, just like a null slot.
        if (timerJob == null || !timerJob!!.isActive) {
            timerJob = viewModelScope.launch {
                countDown(startTimestamp, 12 * 60 * 60, _remainingTime)
            }
        }
    }

    /**
     * Same pattern with a 604800-second (7-day) period.
     */
    fun initializeGiftTimer(startTimestamp: Long) {
        if (giftTimerJob == null || !giftTimerJob!!.isActive) {
            giftTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 7 * 24 * 60 * 60, _giftRemainingTime)
            }
        }
    }

    fun initializeSocialMediaTimer(startTimestamp: Long) {
        if (socialMediaTimerJob == null || !socialMediaTimerJob!!.isActive) {
            socialMediaTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 12 * 60 * 60, _socialMediaRemainingTime)
            }
        }
    }

    /**
     * Same pattern with a 6-hour period, 21600 seconds.
     */
    fun initializeQuizTimer(startTimestamp: Long) {
        if (quizTimerJob == null || !quizTimerJob!!.isActive) {
            quizTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 6 * 60 * 60, _quizRemainingTime)
            }
        }
    }

    fun initializeDailyBonusTimer(startTimestamp: Long) {
        if (dailyBonusTimerJob == null || !dailyBonusTimerJob!!.isActive) {
            dailyBonusTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 12 * 60 * 60, _dailyBonusRemainingTime)
            }
        }
    }

    /**
     * A 3-hour period, 10800 seconds; the three functions below use the same period.
     */
    fun initializeTicTacToeTimer(startTimestamp: Long) {
        if (ticTacToeTimerJob == null || !ticTacToeTimerJob!!.isActive) {
            ticTacToeTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 3 * 60 * 60, _ticTacToeRemainingTime)
            }
        }
    }

    /**
     * This function shares its name with the StateFlow property but starts the countdown and
     * returns nothing; getWhackMoleTaskTime calls it.
     */
    fun whackMoleRemainingTime(startTimestamp: Long) {
        if (whackMoleTimerJob == null || !whackMoleTimerJob!!.isActive) {
            whackMoleTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 3 * 60 * 60, _whackMoleRemainingTime)
            }
        }
    }

    fun slidingBlockRemainingTime(startTimestamp: Long) {
        if (slidingBlockTimerJob == null || !slidingBlockTimerJob!!.isActive) {
            slidingBlockTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 3 * 60 * 60, _slidingBlockRemainingTime)
            }
        }
    }

    fun guessNumberRemainingTime(startTimestamp: Long) {
        if (guessNumberTimerJob == null || !guessNumberTimerJob!!.isActive) {
            guessNumberTimerJob = viewModelScope.launch {
                countDown(startTimestamp, 3 * 60 * 60, _guessNumberRemainingTime)
            }
        }
    }


    /**
     * Fire-and-forget: the outcome arrives only through result, which is handed to the repository.
     * The add functions below follow the same shape and pass subDocumentId through unchanged.
     */
    fun registeredUser(documentId: String, registeredUser: RegisteredUser, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.registerUserWithLevel(documentId,registeredUser,result)
        }
    }

    fun addVideoTask(documentId: String, videoTask: VideoTask, subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addVideoTask(documentId,videoTask,subDocumentId,result)
        }
    }

    /**
     * Launches a collector that runs as long as the repository flow keeps emitting or until the
     * ViewModel is cleared. Calling this again adds a second collector writing the same state.
     */
    fun getUserVideoLinkTime(documentId: String) {
        viewModelScope.launch {
            // Each emission first updates the published record and then may start the timer.
            // Because a running countdown ignores new starts, only a date received while no
            // countdown is active takes effect.
            userEarningRepository.getUserVideoLinkTime(documentId).collect{
                _getUserVideoLinkTime.value = it
                // The last claim starts the task's countdown
                it?.userTaskDate?.toDate()?.time?.let { start -> initializeTimer(start) }
            }
        }
    }

    fun addGiftTask(documentId: String, giftTask: GiftTask, subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addGiftTask(documentId,giftTask,subDocumentId,result)
        }
    }

    fun getUserGiftTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getUserGiftTaskTime(documentId).collect{
                _getUserGiftTaskTime.value = it
                // A record without userTaskDate leaves the gift countdown untouched, so it keeps
                // showing its last value or the full period.
                it?.userTaskDate?.toDate()?.time?.let { start -> initializeGiftTimer(start) }
            }
        }
    }

    fun addSocialMediaTask(documentId: String, socialMediaTask: SocialMediaTask,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addSocialMediaTask(documentId,socialMediaTask,subDocumentId,result)
        }
    }

    fun getUserSocialMediaTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getUserSocialMediaTaskTime(documentId).collect{
                _getUserSocialMediaTaskTime.value = it
                it?.userTaskDate?.toDate()?.time?.let { start -> initializeSocialMediaTimer(start) }
            }
        }
    }

    fun addQuizTask(documentId: String, quizTask: QuizTask,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addQuizTask(documentId,quizTask,subDocumentId,result)
        }
    }

    fun getQuizTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getQuizTaskTime(documentId).collect{
                _getQuizTaskTime.value = it
                it?.userTaskDate?.toDate()?.time?.let { start -> initializeQuizTimer(start) }
            }
        }
    }

    fun addDailyBonusTask(documentId: String, dailyBonusTask: DailyBonusTask,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addDailyBonusTask(documentId,dailyBonusTask,subDocumentId,result)
        }
    }

    fun getUserDailyBonusTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getUserDailyBonusTaskTime(documentId).collect{
                _getUserDailyBonusTaskTime.value = it
                it?.userTaskDate?.toDate()?.time?.let { start -> initializeDailyBonusTimer(start) }
            }
        }
    }

    fun addTicTacToeTask(documentId: String, ticTacToeTask: TicTacToeTask,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addTicTacToeTask(documentId,ticTacToeTask,subDocumentId,result)
        }
    }

    fun getTicTacToeTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getTicTacToeTaskTime(documentId).collect{
                _getTicTacToeTaskTime.value = it
                it?.userTaskDate?.toDate()?.time?.let { start -> initializeTicTacToeTimer(start) }
            }
        }
    }

    fun addWhackMoleTask(documentId: String, whackMoleTask: WhackMoleTask,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addWhackMoleTask(documentId,whackMoleTask,subDocumentId,result)
        }
    }

    fun getWhackMoleTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getWhackMoleTaskTime(documentId).collect{
                _getWhackMoleTaskTime.value = it
                // This calls the whackMoleRemainingTime function, not the StateFlow of the same
                // name.
                it?.userTaskDate?.toDate()?.time?.let { start -> whackMoleRemainingTime(start) }
            }
        }
    }

    fun addSlidingBlockTask(documentId: String, slidingBlockTask: SlidingBlockTask,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addSlidingBlockTask(documentId,slidingBlockTask,subDocumentId,result)
        }
    }

    fun getSlidingBlockTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getSlidingBlockTaskTime(documentId).collect{
                _getSlidingBlockTaskTime.value = it
                it?.userTaskDate?.toDate()?.time?.let { start -> slidingBlockRemainingTime(start) }
            }
        }
    }

    fun addGuessNumberTask(documentId: String, guessNumberTask: GuessNumberTask,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addGuessNumberTask(documentId,guessNumberTask,subDocumentId,result)
        }
    }

    fun getGuessNumberTaskTime(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getGuessNumberTaskTime(documentId).collect{
                _getGuessNumberTaskTime.value = it
                it?.userTaskDate?.toDate()?.time?.let { start -> guessNumberRemainingTime(start) }
            }
        }
    }

    fun addAllIncome(documentId: String, allIncome: AllIncome,subDocumentId:String, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            userEarningRepository.addAllIncome(documentId,allIncome,subDocumentId,result)
        }
    }

    /**
     * No timer is involved here; income emissions only replace the list.
     */
    fun getAllIncome(documentId: String) {
        viewModelScope.launch {
            userEarningRepository.getAllIncome(documentId).collect{
                _getAllIncome.value = it
            }
        }
    }

    /**
     * Keyed by email, unlike the document-id reads above; each call adds another collector for the
     * same state.
     */
    fun getUserLevelData(userEmail: String) {
        viewModelScope.launch {
            userEarningRepository.getUserTeamHierarchy(userEmail).collect{
                _getUserLevelData.value = it
            }
        }
    }

    /**
     * All arguments go straight to the repository in one call. How taskCoin is split among
     * up-lines is decided there, and result reports the outcome.
     */
    fun addIncomeAndDistributeToUpLines(
        earningUserEmail: String,
        earningUserName: String,
        taskId: String,
        taskName: String,
        taskCoin: Double,
        subDocumentId: String,
        result: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            userEarningRepository.addIncomeAndDistributeToUpLines(earningUserEmail,earningUserName,taskId,taskName,taskCoin,subDocumentId ,result)
        }
    }
}
