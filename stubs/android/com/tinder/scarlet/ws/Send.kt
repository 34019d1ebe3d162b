// Stand-in for com.tinder.scarlet.ws.Send (Scarlet 0.2 API; only 0.1.x is served, with another
// API): marks a service method whose one argument is encoded and sent over the connection.
package com.tinder.scarlet.ws

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Send
