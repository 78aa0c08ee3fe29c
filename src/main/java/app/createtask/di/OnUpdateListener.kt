/*
 * Single-method callback through which an implementer receives a LocationFragment.
 */
package app.createtask.di

import location.LocationFragment

interface OnUpdateListener {
    fun onUpdate(fragment: LocationFragment)
}
