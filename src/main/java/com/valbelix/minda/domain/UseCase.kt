/*
 * Base type whose execute turns one parameter of type P into a result R.
 */
package com.valbelix.minda.domain

abstract class UseCase<P, R> {
    abstract fun execute(parameters: P): R
}
