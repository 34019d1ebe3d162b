package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager to co-ordinate the collection and generating of extensions
 */
public class ExtensionManager implements ExtensionHandler {

    // List of extension providers
    private List<ExtensionProvider> extensionProviders;

    // List of status providers
    private List<com.qualevik.fido.client.sdk.state.StatusProvider> statusProviders;

    // List of Async providers
    private List<ExtensionProcessor> asyncProviders;

    // Store to keep the extension data in until the async operations are complete
    private ExtensionStore store;

    // Index into Async providers list
    private int index;

    /**
     * Task to run the extension providers in the background
     */
    private class GenerateTask extends TaskExecutor<Exception> {

        /**
         * Request and callback are kept for the post-execute step that may start the async
         * providers.
         */
        private final AuthRequest request;
        private final ErrorCallback callback;

        GenerateTask(AuthRequest request, ErrorCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        /**
         * Runs after the synchronous providers: an error ends processing, otherwise async
         * providers run in order, and encryption happens only once every provider is done.
         */
        @Override
        protected void onPostExecute(Exception exception) {
            if (exception != null) {
                // Signal to the manager that we are done
                callback.onError(exception);
            } else {
                // Kick off any providers that need to use asynchronous methods
                if (asyncProviders != null && asyncProviders.size() > 0) {
                    // Resets the shared position so each request starts from the first async
                    // provider.
                    index = 0; // Start at the first
                    // Signal back to the manager when we are done
                    generateFromAsync(request, callback);
                } else {
                    // Now is the time to encrypt the Daon extensions
                    store.encryptServerExtensions();
                    // Signal to the manager that we are done
                    callback.onError(null);
                }
            }
        }

        @Override
        protected Exception doInBackground() {
            Exception result = null;

            // Get each provider to generate its extensions
            if (extensionProviders != null) {
                for (ExtensionProvider extensionProvider : extensionProviders) {
                    try {
                        SdkLogger.debug("Attempt to generate extensions using: " + extensionProvider.getClass().getName());
                        Bundle bundle = extensionProvider.getBundle(request);
                        // Each returned bundle is passed to the store as soon as its provider
                        // finishes, so later providers run after earlier results are stored.
                        store.removeExtensions(bundle);
                    } catch (ExtensionException e) {
                        // Critical failure, stop processing
                        result = e;
                        SdkLogger.error("Critical failure to generate extensions using " + extensionProvider.getClass().getName());
                        break;
                    } catch (Exception e) {
                        // Log and continue
                        SdkLogger.error("Failed to generate extensions using " + extensionProvider.getClass().getName());
                        SdkLogger.error(SdkLogger.stackTraceToString(e));
                    }
                }
            }

            return result;
        }

        @Override
        protected void onCancelled() {
            callback.onError(new RuntimeException("Generate extensions task cancelled."));
        }
    }

    /**
     * Move onto the next Async provider if the current provider has completed
     * @param request the request we are processing
     * @param callback callback pointer to signal when we are done
     */
    private void advance(AuthRequest request, ErrorCallback callback) {
        // Have we got an Async worker waiting?
        index++; // Next
        // Encryption and the success signal happen only after the last async provider, keeping
        // encryption as the final step.
        if (index == asyncProviders.size()) {
            // Now is the time to encrypt the Daon extensions
            store.encryptServerExtensions();
            // All done
            callback.onError(null);
        } else {
            generateFromAsync(request, callback);
        }
    }

    /**
     * Method to use the next Async provider
     * @param request the request we are processing
     * @param callback callback pointer to signal when we are done
     */
    private void generateFromAsync(AuthRequest request, ErrorCallback callback) {
        // The index field is shared state, so only one request chain should run at a time or
        // positions will be mixed.
        SdkLogger.debug("Attempt to generate extensions using: " + asyncProviders.get(index).getClass().getName());
        asyncProviders.get(index).process(request, new ResultCallback() {
            @Override
            public void onError(Exception exception) {
                // An ExtensionException ends the chain without encrypting; any other error is
                // logged and the next provider runs.
                if (exception instanceof ExtensionException) {
                    // Critical failure, stop processing
                    SdkLogger.error("Critical failure to generate extensions using " + asyncProviders.get(index).getClass().getName());
                    callback.onError(exception);
                } else {
                    // Continue processing with next
                    SdkLogger.error("Failed to generate extensions using " + asyncProviders.get(index).getClass().getName());
                    SdkLogger.error(SdkLogger.stackTraceToString(exception));
                    advance(request, callback);
                }
            }

            @Override
            public void onSuccess(Bundle bundle) {
                store.removeExtensions(bundle);
                advance(request, callback);
            }
        });
    }

    /**
     * When Daon extensions are suppressed the callback is signalled at once with no error and no
     * providers run; with a null callback the task still runs.
     */
    @Override
    public void handleRequest(AuthRequest request, final ErrorCallback callback) {
        // Check to see if com.qualevik extensions are suppressed
        boolean suppressDaon = Boolean.parseBoolean(ExtensionDispatcher.getHandler().getStringOrDefault("com.qualevik.sdk.noDaonExts", "false")) ? true : false;
        if (suppressDaon && callback != null) {
            callback.onError(null);
        } else {
            // Hand off to the async task
            GenerateTask task = new GenerateTask(request, callback);
            task.execute();
        }
    }

    /**
     * Set the list of status providers
     *
     * @param statusProviders list of status providers
     */
    public void setStatusProviders(List<com.qualevik.fido.client.sdk.state.StatusProvider> statusProviders) {
        this.statusProviders = statusProviders;
    }

    /**
     * Set the list of extension providers
     *
     * @param extensionProviders list of extension providers
     */
    public void setExtensionProviders(List<ExtensionProvider> extensionProviders) {
        this.extensionProviders = extensionProviders;
    }

    /**
     * Enable status providers to be called
     *
     * @param authSession current session
     */
    @Override
    public void handleSession(AuthStatus authSession) {
        // A thrown ExtensionException leaves the loop and propagates to the caller; other failures
        // are logged and the remaining status providers still run.
        if (statusProviders != null) {
            // Check com.qualevik extensions are not suppressed
            if (!Boolean.parseBoolean(ExtensionDispatcher.getHandler().getStringOrDefault("com.qualevik.sdk.noDaonExts", "false"))) {
                for (com.qualevik.fido.client.sdk.state.StatusProvider statusProvider : statusProviders) {
                    // Swallow any exception and try the others
                    try {
                        SdkLogger.debug("Attempt to generate status extensions using " + statusProvider.getClass().getName());
                        store.addDaonExtensions(statusProvider.getAuthenticatorStatus(authSession));
                    } catch (ExtensionException e) {
                        // Critical failure, stop processing
                        SdkLogger.error("Critical failure to generate status extensions using " + statusProvider.getClass().getName());
                        throw e;
                    } catch (Exception e) {
                        // Log and continue
                        SdkLogger.error("Failed to generate status extensions using " + statusProvider.getClass().getName());
                        SdkLogger.error(SdkLogger.stackTraceToString(e));
                    }
                }
            }
        }
    }

    /**
     * Handler that will strip out any extensions that are not intended for the server from the
     * incoming response.
     *
     * @param exts the input set of extensions
     * @return a filtered set of extensions sent to the server
     */
    @Override
    public Extension[] filterExtensions(Extension[] exts) {
        // Drops every extension whose id starts with "com.qualevik"; returns null for null input or
        // when nothing remains, never an empty array.
        Extension[] result = null;

        if (exts != null) {
            List<Extension> filtered = new ArrayList<>();
            for (Extension extension : exts) {
                if (extension.id.startsWith("com.qualevik")) {
                    // This is a Daon only extension, out it goes
                } else {
                    // Not a Daon extension, so allow it through
                    filtered.add(extension);
                }
            }
            if (filtered.size() == 0) {
                // No extensions, set result to null
            } else {
                // Send back what we have
                result = filtered.toArray(new Extension[filtered.size()]);
            }
        }

        return result;
    }

    /**
     * Set the extensions store which are place holders for the extension data
     * until ready to encrypt
     *
     * @param store the store itself
     */
    public void setStore(ExtensionStore store) {
        this.store = store;
    }

    /**
     * Set the list of async extension providers
     *
     * @param asyncProviders list of async providers
     */
    public void setAsyncProviders(List<ExtensionProcessor> asyncProviders) {
        this.asyncProviders = asyncProviders;
    }
}
