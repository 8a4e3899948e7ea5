/*
 * Runtime-retained Dagger scope; a binding marked with it is created once per component.
 */
package com.valbelix.minda.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
