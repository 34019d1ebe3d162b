/*
 * Builds a capture controller from a class through its no-argument constructor. It accepts the
 * object only if it implements both CaptureControllerProtocol and InitializableController, and
 * calls initialize before returning it. A null class yields null rather than an error.
 */
package com.qualevik.sdk.authenticator.controller;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.exception.ControllerInitializationException;

public class ControllerInstantiator {

    public CaptureControllerProtocol initializeFromClass(Class<?> controllerClass, Context context, Bundle extensions) throws Exception {
        CaptureControllerProtocol controllerProtocol = null;
        Object controllerObject;

        if (controllerClass != null) {
            // Needs an accessible no-argument constructor; Class.newInstance propagates the
            // exceptions it raises through the throws clause.
            controllerObject = controllerClass.newInstance();

            if (controllerObject instanceof CaptureControllerProtocol) {
                // Each missing interface gets its own ControllerInitializationException naming the
                // class.
                if (controllerObject instanceof InitializableController) {
                    ((InitializableController) controllerObject).initialize(context, extensions);
                    controllerProtocol = (CaptureControllerProtocol) controllerObject;
                } else {
                    throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, "Controller class " + controllerClass.getName() + " must implement InitializableController.");
                }
            } else {
                throw new ControllerInitializationException(ErrorCodes.ERROR_CONTROLLER_INIT, "Controller class " + controllerClass.getName() + " must implement CaptureControllerProtocol.");
            }
        }

        return controllerProtocol;
    }
}
