/*
 * Single-method callback through which an implementer receives a CreateTaskContactFragment.
 */
package app.createtask.di

import app.crm.detail.CreateTaskContactFragment

interface OnChangeListener {
    fun onChange(fragment: CreateTaskContactFragment)
}
