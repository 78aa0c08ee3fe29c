/*
 * Declares injection into CrmSearchFragment, which fills its presenter field.
 */
package app.crm.list2

interface SearchComponent {
    fun inject(crmSearchFragment: CrmSearchFragment)
}
