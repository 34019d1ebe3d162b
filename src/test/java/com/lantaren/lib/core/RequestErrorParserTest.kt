/*
 * Unit tests of RequestErrorParser.parse. They check which ResultError each failure becomes: HTTP
 * errors with and without a readable JSON body, and connection, session, FIDO and unknown
 * exceptions.
 */
package com.lantaren.lib.core

import com.lantaren.lib.core.data.network.SessionExpired
import com.lantaren.lib.core.utils.result.FidoException
import com.lantaren.lib.core.utils.result.RequestErrorParser
import com.lantaren.lib.core.utils.result.ResultError
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class RequestErrorParserTest {

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun httpErrorBodyBecomesHttpError() {
        val error = RequestErrorParser.parse(httpError(422, """{"message":"Pass expired","code":1203}"""))

        // The body's code 1203 and message take precedence over the HTTP status 422.
        assertEquals(ResultError.HttpError(1203, "Pass expired"), error)
    }

    @Test
    fun unreadableErrorBodyKeepsStatusCode() {
        val error = RequestErrorParser.parse(httpError(404, "<html>Not Found</html>"))

        // A body that is not JSON leaves the HTTP status 404 as the code.
        assertEquals(404, (error as ResultError.HttpError).code)
    }

    @Test
    fun errorBodyWithoutAMessageKeepsStatusCode() {
        val error = RequestErrorParser.parse(httpError(400, """{"code":1203}"""))

        // Without a message field, the body's code is not used and the status 400 is kept.
        assertEquals(400, (error as ResultError.HttpError).code)
    }

    @Test
    fun serverAndNonHttpFailuresMapToTheirKinds() {
        // 502 counts as an internal server error, while 503 gets its own ServerIsDownError.
        assertTrue(RequestErrorParser.parse(httpError(502, "")) is ResultError.InternalServerError)
        assertEquals(ResultError.ServerIsDownError, RequestErrorParser.parse(httpError(503, "")))
        assertTrue(RequestErrorParser.parse(UnknownHostException()) is ResultError.ConnectionError)
        assertEquals(401, (RequestErrorParser.parse(SessionExpired(401)) as ResultError.UserNotAuthenticated).code)
        val fido = RequestErrorParser.parse(FidoException(7, "Blocked")) as ResultError.CustomError
        assertEquals(7 to "Blocked", fido.code to fido.message)
        val cause = IllegalStateException("inner")
        // The cause, not the RuntimeException that wraps it, ends up in UnrecognizedError.
        assertEquals(ResultError.UnrecognizedError(cause), RequestErrorParser.parse(RuntimeException(cause)))
    }
}
