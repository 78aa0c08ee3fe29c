/*
 * Contract for injecting the presenter into TaskStatusFragment.
 */
package task.status

interface TaskStatusInjector {

    infix fun inject(fragment: TaskStatusFragment)
}
