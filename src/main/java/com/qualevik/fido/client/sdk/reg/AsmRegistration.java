/*
 * Registers keys with external UAF ASMs one at a time, and deregisters them again on abort.
 * startAuthentication sends a register request for the entry at currentIndex through an activity
 * intent. The ASM's answer arrives in onUafRegistrationComplete, and AsmFinalizeTask binds it to
 * that entry, then either moves currentIndex on to the next AAID or reports all entries as a
 * success. getAaids() and getAuthenticatorEntries() are read with the same index, so their orders
 * must match. An abort walks abortIndex from 0 through currentIndex, makes one deregister round
 * trip per entry that holds a key handle, and ends by finishing the AuthFailure callback.
 */
package com.qualevik.fido.client.sdk.reg;

import android.content.Intent;

import com.qualevik.fido.client.sdk.authMan.AsmAuthSession;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorListResult;
import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.authMan.callback.AuthFailure;
import com.qualevik.fido.client.sdk.authMan.AuthTaskParams.AuthTaskParamsItem;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.dereg.CallbackDispatcher;
import com.qualevik.fido.client.sdk.dereg.UafAsmDeregisterActivity;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.AsmAuthenticatorInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.DeregisterAsmRequest;
import com.qualevik.fido.client.sdk.model.DeregisterIn;
import com.qualevik.fido.client.sdk.model.RegisterAsmRequest;
import com.qualevik.fido.client.sdk.model.RegisterAsmResponse;
import com.qualevik.fido.client.sdk.model.RegisterIn;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.qualevik.fido.client.sdk.uaf.asm.AsmAuthenticateRequestFactory;
import com.qualevik.fido.client.sdk.uaf.asm.AsmFinaliser;
import com.qualevik.fido.client.sdk.uaf.asm.AsmUtils;
import com.qualevik.fido.client.sdk.uaf.client.ClientIntentFactory;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles registration operations with one or more external uaf ASMs.
 */
public class AsmRegistration extends RegistrationOperation<AuthenticatorBase> implements IExternalUafRegistrationCallback,
        IUafDeregistrationCallback {
	
	/**
	 * Ranks the attestation tags that selectAttestationType chooses from, and the higher number
	 * wins. Only these three tags have a rank. Any other tag makes the comparison unbox a null and
	 * throw, which registerCurrentAsm reports as UNEXPECTED_ERROR.
	 */
	private static final Map<Integer, Integer> attestationPriority = new HashMap<>(3);
    static {
        attestationPriority.put(TlvTag.TAG_ATTESTATION_ECDAA.value, 1);
        attestationPriority.put(TlvTag.TAG_ATTESTATION_BASIC_SURROGATE.value, 2);
        attestationPriority.put(TlvTag.TAG_ATTESTATION_BASIC_FULL.value, 3);
    }
    
	/**
	 * This is the default Gson, which escapes HTML-sensitive characters such as '<' and '=' as
	 * unicode escapes in the JSON sent to the ASM.
	 */
	private Gson gson = new Gson();
	
    /**
     * Non-null only while a finalisation runs; both onPostExecute and onCancelled set it back to
     * null.
     */
    protected AsmFinalizeTask finalizeTask;
    /**
     * Index of the entry being deregistered during an abort. It runs from 0 up to currentIndex,
     * capped at the last entry, so the ASM whose registration failed is also covered.
     */
    private int abortIndex = 0;
    /**
     * Position of the ASM being registered, used as the index into both getAaids() and
     * getAuthenticatorEntries(). It only advances after an entry finalises successfully, so during
     * an abort it marks the last entry that may hold a key.
     */
    private int currentIndex = 0;
    /**
     * Set only by abortRegistration. It is finished with null when the abort walk ends, or with
     * the error that stopped the walk.
     */
    private AuthFailure callback;
  
    /**
	 * Returns the AAID for the current ASM being processed.
	 */
    protected String currentAaid() {
    	return getAaids()[currentIndex];
    }

    /**
	 * Returns the {@link AsmAuthenticatorInfo} for the current ASM being processed.
	 */
    protected AsmAuthenticatorInfo currentAuthenticatorInfo() {
    	AsmAuthSession session = (AsmAuthSession) getAuthOperation();
    	return session.getAuthenticatorInfo(currentAaid());
    }
    
    /**
	 * Returns the {@link RegistrationEntry} for the current ASM being processed.
	 */
    @SuppressWarnings("unchecked")
    protected RegistrationEntry<AuthenticatorBase> currentRegistration() {
    	return getAuthenticatorEntries().get(currentIndex);
    }

   	/**
	 * Returns the {@link Authenticator} for the current ASM being processed.
	 */
    protected Authenticator currentAuthenticator() {
    	RegistrationEntry<AuthenticatorBase> entry = currentRegistration();
    	
    	// toUafError uses this Authenticator model to tag failures with the ASM that caused them.
    	return entry.context.getAuthenticatorBase().getAuthenticator();
    }
    
    /**
     * Sends a deregister request for the entry at abortIndex, or skips straight to the next entry.
     * Any failure while building or sending ends the whole abort through callback.finish. A
     * success is reported later, in onUafDeregistrationComplete.
     */
    protected void deregisterAsm() {
    	try {
	    	RegistrationEntry<AuthenticatorBase> entry = getAuthenticatorEntries().get(abortIndex);
	    	// An entry whose registration never finalised has no key to delete.
	    	if (entry.keyHandle == null) {
	  			advanceAbort();
	      } else {
		    	AsmAuthenticatorInfo info = ((AsmAuthSession) getAuthOperation()).getAuthenticatorInfo(getAaids()[abortIndex]);
				// The version is chosen as in registerCurrentAsm: the request's own upv in client
				// mode, otherwise the version the ASM reports.
				Version version = ClientIntentFactory.isClientMode() ?
						getSession().getRegistrationRequest().header.upv :
						AsmUtils.getVersion(info);
				DeregisterIn input = new DeregisterIn();
				// Key handles are sent to the ASM in UAF key ID encoding.
				input.keyID = UafMessageUtils.uafEncodeKeyId(entry.keyHandle);
				input.appID = getSession().appId;
				DeregisterAsmRequest request = (DeregisterAsmRequest) AsmAuthenticateRequestFactory.create(info.authenticatorIndex, version, input).build();
				sendDeregistrationRequest(request);
	      }
      }
      catch (UafProcessingException e) {
          SdkLogger.error("Abort failed. Error: [" + e.getError() + "]");
          callback.finish(e.getError());
      } 
      catch (Throwable t) {
          SdkLogger.error("Exception thrown while aborting registration");
          SdkLogger.error(SdkLogger.stackTraceToString(t));
          callback.finish(Error.UNEXPECTED_ERROR);
      }
    }

    @Override
    public void onUafDeregistrationComplete() {
        SdkLogger.debug("ASM Deregistration succeeded.");
        // Each successful deregistration moves the walk on to the next entry.
        advanceAbort();
    }
    
    @Override
    public void onUafDeregistrationFailed(int code, String message) {
        SdkLogger.error("UAF deregistration on external UAF ASMs failed. Code: " + code + ", Message: " + message);
        // A failed deregistration stops the walk, and later entries keep their keys.
        callback.finish(new com.qualevik.fido.client.sdk.core.Error(code, message));
    }
    
    @Override
    public void onUafRegistrationComplete(String responseJson) {
        SdkLogger.debug("UAF registration with external UAF ASM succeeded.");

        // Called with the operation identifier and the raw response before the response is parsed
        // for this entry.
        AsmFinaliser.getInstance().finalise(getAuthOperation().getIdentifier(), responseJson);
        
        finalizeTask = new AsmFinalizeTask(responseJson);
        // Binding runs in the task, and the next ASM is only started from its onPostExecute, so
        // the registrations run one after another.
        finalizeTask.execute();
    }
    
    @Override
    public void onUafRegistrationFailed(Error error) {
    	SdkLogger.error("ASM registration failed. AAID: " + currentAaid() + ", Error: [" + error + "]");
        // The error is tagged with the current ASM's authenticator, and the remaining AAIDs are
        // not attempted.
        this.getCallback().notifyFailed(toUafError(error));
    }
    
    protected void advanceAbort() {
        // Continues while abortIndex has not passed currentIndex and still names an entry.
        // Example: with three entries and a failure on the second (currentIndex 1), entries 0 and
        // 1 are deregistered, then index 2 exceeds 1 and the abort finishes. If all three
        // succeeded (currentIndex 3), the size check stops the walk at index 3.
        if (++abortIndex <= currentIndex && abortIndex < getAuthenticatorEntries().size()) {
        	this.deregisterAsm();
        } else {
            SdkLogger.debug("ASM Abort Completed.");
        	// Null means the abort finished without error.
        	callback.finish(null);
        }
    }

    protected void registerCurrentAsm() {
        try {
            // Get the authenticator info and version
            AsmAuthenticatorInfo info = this.currentAuthenticatorInfo();	
            // In client mode the version comes from the server request header; otherwise it is
            // derived from the ASM's info. Null means there is no shared version.
            Version version = ClientIntentFactory.isClientMode() ?
           		getSession().getRegistrationRequest().header.upv :
           		AsmUtils.getVersion(info);
            if (version == null) {
            	throw new UafProcessingException(Error.UNSUPPORTED_VERSION);
            }
            
            // Build the registration request for this ASM
            RegisterIn input = new RegisterIn();
			input.appID = getSession().appId;
			input.username = getSession().getRegistrationRequest().username;
			input.finalChallenge = getSession().finalChallenge;
			// Picks the highest-ranked attestation type the ASM lists.
			input.attestationType = selectAttestationType(info);

            RegisterAsmRequest request = (RegisterAsmRequest) AsmAuthenticateRequestFactory.create(info.authenticatorIndex, version, input).build();

            // Send the request
            sendRegistrationRequest(request);

        } catch (UafProcessingException e) {       
            SdkLogger.error("ASM register failed. Error: [" + e.getError() + "]");
            this.getCallback().notifyFailed(e.getError());
        } catch(Throwable t) {
            SdkLogger.error("Exception thrown while performing ASM registration");
            SdkLogger.error(SdkLogger.stackTraceToString(t));
            this.getCallback().notifyFailed(Error.UNEXPECTED_ERROR);
        }
    }

    /**
     * Kicks off the internal operations that are required to perform the registration.
     */
    @Override
	public void startAuthentication(ManagerRequest request, RegistrationRequestHolder requestHolder, AuthTaskParamsItem taskParams) {

        super.startAuthentication(request, requestHolder, taskParams);
        
        // Only the first ASM is started here; the others follow from AsmFinalizeTask.
        this.registerCurrentAsm();
    }
    
    /**
     * Aborts the registration by deleting the key pairs just registered
     * with the authenticator.
     */
    @Override
    public void abortRegistration(int reason, String message, AuthFailure callback) {
        // Restarts the walk from the first entry, even if an earlier abort ran.
        abortIndex = 0;
    	this.callback = callback;
        this.deregisterAsm();
    }
    
    protected void sendDeregistrationRequest(DeregisterAsmRequest request) {
    	 SdkLogger.debug("Send deregistration request message to external UAF ASM: " + getAuthOperation().getIdentifier());
         String requestJson = gson.toJson(request);
         SdkLogger.debug("Deregistration request message: " + requestJson);
         // This object is registered as the deregistration callback before the activity starts, so
         // it is in place when a result is delivered.
         CallbackDispatcher.getInstance().setCallback(this);
         Intent intent = new Intent(SdkContext.getInstance().getContext(), UafAsmDeregisterActivity.class);
         intent.putExtra(UafAsmDeregisterActivity.EXTRA_DEREGISTER_ASM_REQUEST, requestJson);
         intent.putExtra(UafAsmDeregisterActivity.EXTRA_UAF_ASM_IDENTIFIER, getAuthOperation().getIdentifier());
         // Starting an activity from a Context that is not an Activity requires a new task.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         SdkContext.getInstance().getContext().startActivity(intent);
    }
    
    /**
     * Given an UAF ASM, determines the attestation type to use, given the supported attestation types and
     * relative priority.
     */
    private short selectAttestationType(AsmAuthenticatorInfo info) {
    	// Starts from the first listed type and replaces it only with one of strictly higher rank.
    	// Example: [BASIC_FULL, ECDAA] keeps BASIC_FULL, since 1 does not beat 3, while [ECDAA,
    	// BASIC_SURROGATE] yields BASIC_SURROGATE, since 2 beats 1. An empty array throws here and
    	// is reported as UNEXPECTED_ERROR.
    	short type = info.attestationTypes[0];
        for (int i = 1; i < info.attestationTypes.length; i++) {
        	if (attestationPriority.get((int) info.attestationTypes[i]) > attestationPriority.get((int) type)) {
        		type = info.attestationTypes[i];
        	}
        }
        return type;
    }
    
    protected void sendRegistrationRequest(RegisterAsmRequest request) {
        SdkLogger.debug("Send registration request message to external UAF ASM: " + getAuthOperation().getIdentifier());
        String requestJson = gson.toJson(request);
        SdkLogger.debug("Registration request message: " + requestJson);
        // Set before the activity starts, so the registration result can reach this object.
        ExternalRegistrationNotifier.getInstance().setCallback(this);
        Intent intent = new Intent(SdkContext.getInstance().getContext(), UafAsmRegisterActivity.class);
        intent.putExtra(UafAsmRegisterActivity.EXTRA_REGISTER_ASM_REQUEST, requestJson);
        intent.putExtra(UafAsmRegisterActivity.EXTRA_UAF_ASM_IDENTIFIER, getAuthOperation().getIdentifier());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkContext.getInstance().getContext().startActivity(intent);
    }
    
    protected Error toUafError(Error error) {
        // Wraps the error together with the current ASM's Authenticator.
        return new Error(error, currentAuthenticator());
    }
    
    /**
     * Task for finalising this operation.
     */
    protected class AsmFinalizeTask extends TaskExecutor<Error> {

        private String responseJson;
        
        AsmFinalizeTask(String responseJson) {
            this.responseJson = responseJson;
        }
        
        @Override
        protected Error doInBackground() {
            // Errors are returned instead of thrown, so onPostExecute decides between advancing
            // and failing.
            try {
                processResponse();
            } catch (UafProcessingException e) {
                SdkLogger.error("Finalise registration failed. Error: [" + e.getError() + "]");
                return e.getError();
            } catch (Throwable t) {
                SdkLogger.error("Exception thrown during finalise registration.");
                SdkLogger.error(SdkLogger.stackTraceToString(t));
                return Error.UNEXPECTED_ERROR;
            }
            return Error.NO_ERROR;
        }
        
        
        protected void processResponse() throws Exception {
            // The JSON holds a single RegisterAsmResponse for the current ASM.
            RegisterAsmResponse response = gson.fromJson(responseJson, RegisterAsmResponse.class);
            
            RegistrationStep step = new AsmRegistrationBinder( response);
            // Wraps only the current entry, so the binder fills in that ASM's result and no other.
            List<RegistrationEntry<AuthenticatorBase>> list = new ArrayList<>(1);
            list.add(currentRegistration());
            step.run(list);
        }

        @Override
        protected void onCancelled() {
            // Only clears the reference: no next ASM is started and no callback is notified.
            finalizeTask = null;
        }

        @Override
        protected void onPostExecute(Error error) {
            finalizeTask = null;
            
            SdkLogger.debug("Finalise Registration post execute");
            // Code 0 counts as success.
            if (error.getCode() == 0) {
            	// Registration completed. Process next ASM (if more than one)
            	currentIndex++;
                if (currentIndex < getAaids().length) {
                	registerCurrentAsm();
                } else {
	                // All ASMs completed
	                getCallback().notifySuccess(getSession().index, 
	                                   new AuthenticatorListResult<RegistrationEntry>(getAuthenticatorEntries()));
                }

            } else {
                SdkLogger.error("Finalise registration error. AAID: " + currentAaid() + "Error: [" + error + "]");
                // The failed ASM stays at currentIndex, so an abort still covers it.
                getCallback().notifyFailed(toUafError(error));
            }
        }

    }
    
}
