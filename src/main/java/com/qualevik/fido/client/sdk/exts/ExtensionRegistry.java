/*
 * Wires the extension components into a single eagerly built manager. There are three groups:
 * synchronous bundle providers, asynchronous processors that answer through a callback, and status
 * providers. The manager gets the same store that ExtensionDispatcher fills per request.
 * Components that read configuration, such as EnvCheckExtension and SafetyNetExtension, also fetch
 * that store in their field initialisers, so all of them share one state. Callers reach the
 * manager only through getManager.
 */
package com.qualevik.fido.client.sdk.exts;

import com.qualevik.fido.client.sdk.ados.AdosCertificateChecker;
import com.qualevik.fido.client.sdk.dereg.DeregistrationExtensionHandler;
import com.qualevik.fido.client.sdk.otp.OotpPolicyHandler;
import com.qualevik.fido.client.sdk.otp.OtpEncryptionKeyProvider;
import com.qualevik.fido.client.sdk.state.AuthenticatorStateExtension;
import com.qualevik.fido.client.sdk.state.AuthenticatorStatusProvider;
import com.qualevik.fido.client.sdk.state.DeviceStatusProvider;
import com.qualevik.fido.client.sdk.state.ForceUnlockProcessor;
import com.qualevik.fido.client.sdk.state.StateExtension;
import com.qualevik.fido.client.sdk.state.StatusProvider;

import java.util.ArrayList;
import java.util.List;

public class ExtensionRegistry {
    private static ExtensionRegistry instance = new ExtensionRegistry();
    private ExtensionHandler manager;

    private ExtensionRegistry() {
        ExtensionManager reg = new ExtensionManager();
        List<ExtensionProvider> providers = new ArrayList<>();
        providers.add(new AdosCertificateChecker());
        providers.add(new OotpPolicyHandler());
        providers.add(new OtpEncryptionKeyProvider());
        providers.add(new LocationExtension());
        providers.add(new HealthCheckExtension());
        providers.add(new EnvCheckExtension());
        AuthenticatorStateExtension state = new AuthenticatorStateExtension();
        // Only this component gets an explicit enable call before it is registered.
        state.setEnabled(true);
        providers.add(state);
        providers.add(new StateExtension());
        providers.add(new DeviceInfoExtension());
        providers.add(new ExtendedDeviceInfoProvider());
        providers.add(new AuthenticatorMetadataExtension());
        providers.add(new VersionExtension());

        List<ExtensionProcessor> processors = new ArrayList<>();
        processors.add(new DeregistrationExtensionHandler());
        processors.add(new SafetyNetExtension());

        List<StatusProvider> statusProviders = new ArrayList<>();
        statusProviders.add(new DeviceStatusProvider());
        statusProviders.add(new ForceUnlockProcessor());
        statusProviders.add(new AuthenticatorStatusProvider());

        reg.setExtensionProviders(providers);
        reg.setStatusProviders(statusProviders);
        reg.setAsyncProviders(processors);
        // Passing the dispatcher's store, not a new one, keeps configuration written by
        // processExtensions visible to the manager.
        reg.setStore(ExtensionDispatcher.getHandler());
        manager = reg;
    }


    public static ExtensionHandler getManager() {
        return instance.manager;
    }
 }
