/*
 * A throwable with a numeric code and message, which RequestErrorParser maps to
 * ResultError.CustomError.
 */
package com.lantaren.lib.core.utils.result

class FidoException(val code: Int, override val message: String): Throwable() {

}
