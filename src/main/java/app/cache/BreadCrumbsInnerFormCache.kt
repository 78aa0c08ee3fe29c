package app.cache

import app.form.model.FormResultInitialModel

/**
 * In-memory store of the inner-form breadcrumbs of the current task, one per graph.
 */
class BreadCrumbsInnerFormCache
{
    /** The breadcrumb trail, outermost form first. */
    val forms = mutableListOf<FormResultInitialModel>()
}
