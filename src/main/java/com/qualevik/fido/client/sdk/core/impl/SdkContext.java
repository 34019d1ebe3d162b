/*
 * Holds SDK-wide configuration and state in one eagerly created singleton that FidoSdkImpl and
 * other SDK code read and write. Setters store the references they are given with no copying or
 * validation. The exceptions are setOptions, which replaces null with an empty Bundle, and
 * setDataStore, which also forwards the store to AuthenticatorSdk. Only the ready flag is
 * volatile.
 */
package com.qualevik.fido.client.sdk.core.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.db.CounterRepository;
import com.qualevik.fido.client.sdk.db.StateStore;
import com.qualevik.fido.client.sdk.init.InitConfig;
import com.qualevik.fido.client.sdk.model.PerformanceInfo;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.policy.PolicyResolver;
import com.qualevik.sdk.authenticator.AuthenticatorSdk;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

/**
 * The Fido SDK context class. Contains SDK configuration to be shared between
 * different SDK clients.
 *
 */
public class SdkContext {
	
	/**
	 * Created when the class loads, so getInstance never returns null and needs no locking.
	 */
	private static SdkContext instance = new SdkContext();
	
	private Context context;
	private Bundle options;
	private String configKey;
	private PolicyResolver policyConfig;
	private String notificationToken;
	/**
	 * Stored as Object and cast back in getDataStore(). Only setDataStore assigns it, and that
	 * method accepts only DataStore<Preferences>, so the cast holds.
	 */
	private Object dataStore;
	private InitConfig initConfig;
	private Version version;
	private Version[] supportedVersions;
	private String appId;
	private StateStore stateStore;
	private CounterRepository database;
	/**
	 * Volatile so that a value written through setReady on one thread is visible to isReady on
	 * others; the other fields have no such guarantee from this class.
	 */
	private volatile boolean ready = false;
	private String sdkName = "DaonSdk";
	/**
	 * Stays Standard until setAuthenticatorChoiceUI is called.
	 */
	private IFidoSdk.AuthenticatorChoiceUI authenticatorChoiceUI = IFidoSdk.AuthenticatorChoiceUI.Standard;
	private CaptureFragmentFactory captureFragmentFactory;
	private PerformanceInfo performanceInfo;
		
	/**
	 * Private, so instance is the only SdkContext.
	 */
	private SdkContext() {}
	
	public static SdkContext getInstance() {
		return instance;
	}
	
	public CaptureFragmentFactory getCaptureFragmentFactory() {
		return captureFragmentFactory;
	}

	public CounterRepository getDatabase() {
		return database;
	}
	
	public DataStore<Preferences> getDataStore() {
		// Unchecked cast. It is sound only while setDataStore remains the sole writer of the
		// field.
		return (DataStore<Preferences>) this.dataStore;
	}
	
	public String getAppId() {
		return appId;
	}

	public String getSdkName() {
		return notificationToken;
	}

	public String getSdkTag() {
		return sdkName;
	}

	public Bundle getOptions() {
		return options;
	}

	public StateStore getStateStore() {
		return stateStore;
	}

	public InitConfig getInitConfig() {
		return initConfig;
	}

	public PerformanceInfo getPerformanceInfo() {
		return performanceInfo;
	}

	public PolicyResolver getPolicyConfig() {
		return policyConfig;
	}

	public Version getVersion() {
		return version;
	}

	public Version[] getSupportedVersions() {
		return supportedVersions;
	}

	/**
	 * True once setDataStore has been called with a non-null store; checking this first avoids
	 * getting null from getDataStore.
	 */
	public boolean hasDataStore() {
	    return dataStore != null;
	}

    public boolean isReady() {
		return ready;
	}

	public Context getContext() {
		return context;
	}

    public String getConfigKey() {
        return configKey;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setContext(Context context) {
		this.context = context;
	}

	public void setStateStore(StateStore stateStore) {
		this.stateStore = stateStore;
	}

	public void setDatabase(CounterRepository database) {
		this.database = database;
	}

	public void setReady(boolean ready) {
		this.ready = ready;	
	}

	public void setInitConfig(InitConfig initConfig) {
		this.initConfig = initConfig;
	}

	public void setVersion(Version version) {
		this.version = version;	
	}	

	public void setSupportedVersions(Version[] versions) {
		this.supportedVersions = versions;	
	}

	public void setAppId(String appId) {
		this.appId = appId;	
	}

	public void setOptions(Bundle options) {
		// A null argument becomes an empty Bundle, so getOptions never returns null after any
		// setOptions call. Before the first call it still returns null.
		if (options == null) {
			this.options = new Bundle();
		} else {
			this.options = options;				
		}
	}
	
	public void setPolicyConfig(PolicyResolver policyConfig) {
		this.policyConfig = policyConfig;
	}

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public void setAuthenticatorChoiceUI(IFidoSdk.AuthenticatorChoiceUI authenticatorChoiceUI) {
		this.authenticatorChoiceUI = authenticatorChoiceUI;
	}
	
	public IFidoSdk.AuthenticatorChoiceUI getAuthenticatorChoiceUI() {
		return authenticatorChoiceUI;
	}
	
    public void setCaptureFragmentFactory(CaptureFragmentFactory captureFragmentFactory) {
    	this.captureFragmentFactory = captureFragmentFactory;
    }

    /**
     * Package-private, so only code in this package, such as FidoSdkImpl.setDataStore, can call
     * it. It also forwards the store to the AuthenticatorSdk singleton, so both use one DataStore.
     */
    void setDataStore(DataStore<Preferences> dataStore) {
		Log.d("dataStoree","FidoSDK and AuthSDK setDataStore");
		this.dataStore = dataStore;
		AuthenticatorSdk.getInstance().setDataStore(dataStore);
	}

	public void setPerformanceInfo(PerformanceInfo performanceInfo) {
		this.performanceInfo = performanceInfo;
	}
}
