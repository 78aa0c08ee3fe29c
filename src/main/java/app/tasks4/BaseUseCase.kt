package app.tasks4

/**
 * Common base of the use cases; it holds no state of its own.
 */
abstract class BaseUseCase
