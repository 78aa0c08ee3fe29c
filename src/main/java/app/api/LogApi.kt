package app.api

import m8.b_2

import vc.d0_2
import vc.z_2

import xd.a_2
import xd.l_2
import xd.o_2
import xd.q_2

import aldalia.com.aldalia.data.model.entities.remote.log.EventInfoRemote
import aldalia.com.aldalia.data.model.entities.remote.log.LogDayRemote
import aldalia.com.aldalia.data.model.entities.remote.log.LogTaskRemote

/**
 * Log uploads send whole batches to the bulk endpoints in one request.
 */
interface LogApi {

    @o_2("api/v1/log/bulk/work_status/")
    fun sendWorkStatusLogs(@a_2 data: List<LogDayRemote>): b_2

    @o_2("api/v1/log/bulk/task_status/")
    fun sendTaskStatusLogs(@a_2 data: List<LogTaskRemote>): b_2

    @o_2("api/v1/user_device_action/")
    fun sendDeviceEvents(@a_2 data: List<EventInfoRemote>): b_2

    /**
     * Multipart upload; the log file part is nullable, so the device field can be sent on its own.
     */
    @l_2
    @o_2("api/v1/user_logs/")
    fun uploadUserLogs(@q_2 logFile: z_2.c_2?, @q_2("device") deviceModel: d0_2): b_2

}
