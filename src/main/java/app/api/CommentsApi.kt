package app.api

import m8.b_2
import m8.j_2

import xd.o_2
import xd.s_2
import xd.t_2
import xd.a_2
import xd.f_2

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsAssetRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsClientRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsContactRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsLocationRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsTaskRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.WatchCommentsResponse

/**
 * Comment endpoints per entity kind; every taskId parameter is really the id of whichever entity
 * the query key names.
 */
interface CommentsApi {

    /**
     * The query key, not the parameter name, decides which contact's comments are returned.
     */
    @f_2("api/v1/contact_comments/")
    fun getContactComments(
            @t_2("contact") taskId: Long,
            @t_2("limit") size: Int,
            @t_2("page") page: Int): j_2<PagingResult<List<Comment>>>

    @f_2("api/v1/client_comments/")
    fun getClientComments(
            @t_2("client") taskId: Long,
            @t_2("limit") size: Int,
            @t_2("page") page: Int): j_2<PagingResult<List<Comment>>>

    @f_2("api/v1/asset_comments/")
    fun getAssetComments(
            @t_2("asset") taskId: Long,
            @t_2("limit") size: Int,
            @t_2("page") page: Int): j_2<PagingResult<List<Comment>>>

    @f_2("api/v1/location_comments/")
    fun getLocationComments(
            @t_2("location") taskId: Long,
            @t_2("limit") size: Int,
            @t_2("page") page: Int): j_2<PagingResult<List<Comment>>>

    @f_2("api/v1/task_comment/")
    fun getTaskComments(
            @t_2("task") taskId: Long,
            @t_2("limit") size: Int,
            @t_2("page") page: Int): j_2<PagingResult<List<Comment>>>

    /**
     * Creation returns only completion, with no comment body echoed back.
     */
    @o_2("api/v1/contact_comments/")
    fun createContactComment(@a_2 commentsRequest: CommentsContactRequest): b_2

    @o_2("api/v1/client_comments/")
    fun createClientComment(@a_2 commentsRequest: CommentsClientRequest): b_2

    @o_2("api/v1/asset_comments/")
    fun createAssetComment(@a_2 commentsRequest: CommentsAssetRequest): b_2

    @o_2("api/v1/location_comments/")
    fun createLocationComment(@a_2 commentsRequest: CommentsLocationRequest): b_2

    @o_2("api/v1/task_comment/")
    fun createTaskComment(@a_2 commentsRequest: CommentsTaskRequest): b_2

    /**
     * A POST on the task's read path marks that task's notifications as read and returns the watch
     * state.
     */
    @o_2("api/v1/task/{pk}/notifications/read/")
    fun markTaskNotificationsRead(
        @s_2("pk") taskId: Long
    ): j_2<WatchCommentsResponse>
}
