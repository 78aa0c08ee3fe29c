package app.epic

/**
 * Called with the detail fragment once it is ready for use.
 */
interface VelroRaListener {

    fun onVelroRaReady(velroRaFragment: VelroRaFragment)
}
