package app.task.location

/**
 * Injection target that receives a LocationInfoFragment to fill its injected fields.
 */
interface LocationInfoCallback {

  fun onFragmentReady(fragment: LocationInfoFragment)
}
