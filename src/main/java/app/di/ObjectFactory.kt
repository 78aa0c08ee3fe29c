package app.di

import app.injection3.CiceroneHolder

/**
 * Each createSession call returns a new CiceroneHolder, never a cached one.
 */
class ObjectFactory {

    fun createSession() = CiceroneHolder()
}
