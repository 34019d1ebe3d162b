package com.qualevik.nfc.fido;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom Dagger scope used by the Fido dependencies.
 */
@Scope
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FidoScope {}
