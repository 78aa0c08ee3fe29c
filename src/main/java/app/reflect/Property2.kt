/*
 * Adds no members; joins the receiver-taking Property1 contract with Property0.
 */
package app.reflect

interface Property2<D, out V> : Property1<D, V>, Property0<V>
