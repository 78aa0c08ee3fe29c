package app.audio3

import app.schedule.SchedulerProvider
import app.tasks.MediaPlayerControls
import io.reactivex.Scheduler

// The calls AudioRecorderViewModel makes, under the names the scheduler provider and the player carry.

internal val SchedulerProvider.io2: Scheduler get() = io2()

/** The timer's ticks run on the computation pool. */
internal val SchedulerProvider.computation2: Scheduler get() = computation()

internal val MediaPlayerControls.dataSource: String get() = getDataSource()

internal val MediaPlayerControls.currentPosition: Int get() = getCurrentPosition()

/** Drops the playback of the recording when the recorder starts over. */
internal fun MediaPlayerControls.clear() = stopPlayback()
