package app.sam

import app.threadlocal.b_2
import app.threadlocal.n_2
import cc.m0_2
import oa.e_2

class SamResolverCache(
    storageManager: n_2,
    samWithReceiverResolvers: Iterable<Any>
) : SamResolver {

    private val resolvers = samWithReceiverResolvers
    /**
     * Cache keyed by e_2, created by the storage manager rather than built here.
     */
    private val cache: b_2<e_2, m0_2> =
        storageManager.a()
}
