/*
 * Injection helper that assigns a ProductStore to a TaskContainerFragment's productsManager field.
 */
package app.binding;

import app.navigation.screens.ProductStore;

/**
 * Внедряет хранилище продуктов во фрагмент.
 */
public final class ToolbarBinder {
    public static void bindToolbar(TaskContainerFragment instance, ProductStore store) {
        instance.productsManager = store;
    }
}
