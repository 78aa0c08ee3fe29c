/*
 * Single-method callback through which an implementer receives a CreateTaskCompanyFragment.
 */
package app.createtask.di

import task.company.CreateTaskCompanyFragment

interface OnDataListener {
    fun onData(fragment: CreateTaskCompanyFragment)
}
