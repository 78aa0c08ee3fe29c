/*
 * Wraps one mutable string, baseUrl, so every holder of the same instance sees any reassignment.
 */
package app.di

class BaseUrlHolder(var baseUrl: String)
