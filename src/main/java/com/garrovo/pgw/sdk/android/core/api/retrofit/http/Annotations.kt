package com.garrovo.pgw.sdk.android.core.api.retrofit.http

/**
 * Marks an APIServices method as a POST to [value], a path under the base URL.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class POST(val value: String)

/**
 * Sends the parameter's value as the request header [value].
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Header(val value: String)

/**
 * Sends the parameter as the JSON request body.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Body
