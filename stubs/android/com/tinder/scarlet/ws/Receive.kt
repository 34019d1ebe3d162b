// Stand-in for com.tinder.scarlet.ws.Receive (Scarlet 0.2 API; only 0.1.x is served, with another
// API): marks a service method that streams the connection's events or its decoded messages.
package com.tinder.scarlet.ws

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Receive
