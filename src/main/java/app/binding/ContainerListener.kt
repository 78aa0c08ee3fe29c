/*
 * Declares one callback method that receives a TaskContainerFragment instance.
 */
package app.binding

interface ContainerListener {
    fun onContainerChanged(container: TaskContainerFragment)
}
