/*
 * Loads one page of comments for any of five comment types, then rewrites each comment's server
 * timestamp into a short display date before the page reaches the main thread. It also passes
 * through watch-comment lookups, network state streams from the merger, and the user DAO.
 * Fetching, mapping and date rewriting all run on the IO scheduler.
 */
package app.comments3

import app.comments.CommentsType
import app.sync.NetworkStateMerger
import app.tasks.SyncController
import app.tasks.UserDataSource
import comments.CommentsService
import io.reactivex.Maybe
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import aldalia.com.aldalia.data.model.entities.remote.comments.WatchCommentsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentsInteractor (

        private val commentsRepository: CommentsService,
        private val usersDataSource: UserDataSource,
        private val networkDataSource: SyncController,

        private val networkUseCase: NetworkStateMerger) {

    /**
     * Parses server timestamps of the form year-month-day, a literal T, then hours, minutes and
     * seconds. No zone is set, so they are read in the device's default zone.
     */
    private var serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

    /**
     * Writes weekday, day, month abbreviation and year. Its zone is set to UTC, unlike the parser
     * above.
     */
    private var localDateFormat = SimpleDateFormat("EEE dd MMM yyyy", Locale.ENGLISH).apply {

        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun observeConnection() = networkUseCase.networkChanges()

    /**
     * Mutates each comment in place, replacing dateTime with the display string. A dateTime that
     * does not match the server pattern makes parse throw, which fails the Maybe.
     */
    private fun formatCommentDates(result: PagingResult<MutableList<Comment>>) {

        result.result.forEach {

            val date = serverDateFormat.parse(it.dateTime)

            it.dateTime = localDateFormat.format(date!!)
        }
    }

    /**
     * taskId is the id of whatever entity the type names. The page is rebuilt with a new mutable
     * list before formatting edits its comments, and an empty Maybe skips formatting altogether.
     */
    fun getComments(taskId: Long, commentsType: CommentsType, size: Int, page: Int) :Maybe<PagingResult<MutableList<Comment>>>{

        return when(commentsType) {

            CommentsType.TASK_COMMENT-> commentsRepository.getTaskComments(taskId, size, page)
            CommentsType.COMPANY_COMMENT -> commentsRepository.getClientComments(taskId, size, page)
            CommentsType.LOCATION_COMMENT-> commentsRepository.getLocationComments(taskId, size, page)
            CommentsType.ASSET_COMMENT -> commentsRepository.getAssetComments(taskId, size, page)
            CommentsType.CONTACT_COMMENT -> commentsRepository.getContactComments(taskId, size, page)
        }
                .map { PagingResult(it.count, it.next, it.previous, it.result.toMutableList()) }
                .doOnSuccess { formatCommentDates(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun watchComments(taskId: Long) :Maybe<WatchCommentsResponse>{

        return commentsRepository.getWatchComments(taskId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the network merger's connection state.
     */
    fun getCommentCount() = networkUseCase.connectionState()

    fun getCurrentUser() = usersDataSource.userDao
}
