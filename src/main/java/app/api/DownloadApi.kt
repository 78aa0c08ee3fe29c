package app.api

import m8.o_2

import vc.f0_2

import xd.w_2
import xd.y_2
import xd.f_2

import ud.s_2

/**
 * Fetches any absolute address given at call time.
 */
interface DownloadApi {
    /**
     * Streams the body instead of buffering the whole file in memory.
     */
    @w_2
    @f_2()
    fun downloadFile(@y_2 url: String): o_2<s_2<f0_2>>
}
