package app.createtask.di

import app.createtask.asset.CreateWelbeRenFragment

/**
 * Receives a CreateWelbeRenFragment so its dependencies can be supplied from outside the
 * fragment.
 */
interface OnEventListener {
    fun onEvent(fragment: CreateWelbeRenFragment)
}
