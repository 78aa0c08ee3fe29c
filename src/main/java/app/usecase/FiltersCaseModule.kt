package app.usecase

import app.injection.CaseFactory

/**
 * The bindings the filters case feature adds to the graph: the filter screen's cases, built by
 * app.injection.CaseFactory.
 */
typealias FiltersCaseModule = CaseFactory
