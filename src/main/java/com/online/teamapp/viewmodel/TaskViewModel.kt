/*
 * Exposes nine kinds of task data from a TaskRepository as Flow properties for screens to collect.
 * Each property is fetched from the repository once, when the view model is built.
 */
package com.online.teamapp.viewmodel

import androidx.lifecycle.ViewModel
import com.online.teamapp.model.TaskRepository
import com.online.teamapp.model.alldataclass.DailyBonusTaskData
import com.online.teamapp.model.alldataclass.GiftTaskData
import com.online.teamapp.model.alldataclass.GuessNumberTaskData
import com.online.teamapp.model.alldataclass.QuizTaskData
import com.online.teamapp.model.alldataclass.SlidingBlockTaskData
import com.online.teamapp.model.alldataclass.SocialMediaTaskData
import com.online.teamapp.model.alldataclass.TicTacToeTaskData
import com.online.teamapp.model.alldataclass.VideoTaskData
import com.online.teamapp.model.alldataclass.WhackAMoleTaskData
import kotlinx.coroutines.flow.Flow

/**
 * The repository comes in through the constructor, so whatever creates this view model has to
 * supply it.
 */
class TaskViewModel(private val taskRepository: TaskRepository) : ViewModel() {
    /**
     * Each property is assigned once at construction, so every collector sees the same Flow object
     * for the view model's lifetime. Nothing here collects the flows; callers do that.
     */
    val getVideosLinkData: Flow<List<VideoTaskData>> = taskRepository.getVideosLinkData()
    val getGiftData: Flow<List<GiftTaskData>> = taskRepository.getGiftData()
    val getSocialMediaData: Flow<List<SocialMediaTaskData>> =
        taskRepository.getSocialMediaData()
    val getQuizData: Flow<List<QuizTaskData>> = taskRepository.getQuizData()
    val getDailyBonusData : Flow<List<DailyBonusTaskData>> = taskRepository.getDailyBonusData()
    val getTicTacToeData: Flow<List<TicTacToeTaskData>> = taskRepository.getTicTacToeData()
    val getWhackMoleData: Flow<List<WhackAMoleTaskData>> = taskRepository.getWhackMoleData()
    val getSlidingBlockData: Flow<List<SlidingBlockTaskData>> = taskRepository.getSlidingBlockData()
    val getGuessNumberData: Flow<List<GuessNumberTaskData>> = taskRepository.getGuessNumberData()
}
