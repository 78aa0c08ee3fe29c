package app.cache

/**
 * In-memory store of the inner-form breadcrumbs of the current task, one per graph.
 */
class BreadCrumbsInnerFormCache
