package app.crmtab

import app.crm2.CrmComponent
import app.crm2.CrmModule

/**
 * The crm tab feature's part of the graph: app.crm2.CrmComponent, which injects the CRM tab
 * (app.crm2.CrmFragment) and makes the company, location, asset, contact, filter and search
 * components of its lists. AppComponent creates it for App, which keeps it until the tab releases
 * it.
 */
typealias CrmTabComponent = CrmComponent

/**
 * The bindings the crm tab feature adds to the graph: app.crm2.CrmModule, which holds the router
 * and the tab's filter stores.
 */
typealias CrmTabModule = CrmModule
