/*
 * Declares one callback that hands a DomainNameFragment to whoever implements it.
 */
package app.di.domain

import app.ui.domainname.DomainNameFragment

interface DomainNameListener {
    fun onDomainNameResult(domainNameFragment: DomainNameFragment)
}
