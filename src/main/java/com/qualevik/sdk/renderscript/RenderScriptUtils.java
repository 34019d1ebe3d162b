/*
 * Declares a final class with no members of its own.
 */
package com.qualevik.sdk.renderscript;

public final class RenderScriptUtils {
}
