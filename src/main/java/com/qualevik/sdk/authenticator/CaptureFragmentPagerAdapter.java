/*
 * Supplies one capture fragment per authentication factor to a view pager, for registration or for
 * authentication depending on which constructor is used. Each page asks AuthenticatorFactory for
 * the factor's Authenticator and calls its matching fragment method. A null result or an exception
 * yields a NotSupportedFragment instead. setLocked collapses the pager to the single factor at the
 * locked position, and getItemPosition forces every page to be rebuilt after that change. Instance
 * ids from the first fragment of each factor are kept and passed to later fragments for that
 * factor.
 */
package com.qualevik.sdk.authenticator;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qualevik.sdk.authenticator.capture.NotSupportedFragment;
import com.qualevik.sdk.authenticator.controller.AuthenticationInstance;

import java.util.EnumMap;

public class CaptureFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Authenticator.Factor[] factors;
    private Bundle extras;
    private String registrationId;
    private Authenticator.KeyInfo[] keyInfos;
    private Authenticator.AuthenticatorCallback callback;
    /**
     * While locked, getCount reports 1 and getItem ignores its index and always builds the factor
     * at lockedPosition. lockedPosition must therefore be a valid index into factors.
     */
    private boolean locked = false;
    private int lockedPosition;
    /**
     * Picks authentication fragments over registration fragments in createFragmentForFactor; only
     * the KeyInfo constructor sets it.
     */
    private boolean authenticating = false;

    //Map to store instance Ids
    private EnumMap<Authenticator.Factor, String> instanceIds = new EnumMap<>(Authenticator.Factor.class);

    public CaptureFragmentPagerAdapter(FragmentManager fragmentManager, Authenticator.Factor[] factors,
                                       Bundle extras,
                                       String registrationId,
                                       Authenticator.AuthenticatorCallback callback ) {
        super(fragmentManager);

        this.factors = factors;
        this.extras = extras;
        this.registrationId = registrationId;
        this.callback = callback;
    }

    public CaptureFragmentPagerAdapter(FragmentManager fragmentManager, Authenticator.Factor[] factors,
                                       Bundle extras,
                                       Authenticator.KeyInfo[] keyInfos,
                                       Authenticator.AuthenticatorCallback callback ) {
        // Delegates with a null registration id, which the authentication path never reads.
        this(fragmentManager, factors, extras, (String)null, callback);
        this.keyInfos = keyInfos;
        authenticating = true;
    }

    private Fragment createNotSupportedFragment() {
        //Create a not supported fragment to add to the capture view pager
        Bundle args = new Bundle();
        args.putBoolean("extra.managed", true);
        NotSupportedFragment fragment = new NotSupportedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment;
        if(locked) {
            fragment = createFragmentForFactor(factors[lockedPosition]);
        } else {
            fragment = createFragmentForFactor(factors[index]);
        }

        if(fragment != null) {
            return fragment;
        } else {
            // Reached when the factor has no Authenticator, when its fragment method returned
            // null, or when it threw.
            return createNotSupportedFragment();
        }
    }

    @Override
    public int getCount() {
        if(locked) {
            return 1;
        } else if(factors != null) {
            return factors.length;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages depend on the lock state, so cached fragments are rebuilt on every data change.
        return POSITION_NONE;
    }

    public void setLocked(boolean locked, int lockedPosition) {
        this.locked = locked;
        this.lockedPosition = lockedPosition;
        // Together with POSITION_NONE this drops every current page, so the pager re-queries
        // getCount and getItem under the new lock state.
        notifyDataSetChanged();
    }

    private Fragment createFragmentForFactor(Authenticator.Factor factor) {
        Fragment fragment = null;
        Authenticator authenticator = AuthenticatorFactory.getAuthenticator(factor);
        try {
            if (authenticator != null) {
                String instanceId = instanceIds.get(factor);

                if (authenticating) {
                    fragment = authenticator.getAuthenticationFragment(instanceId, keyInfos, extras, callback);
                } else {
                    fragment = authenticator.getRegistrationFragment(instanceId, registrationId, extras, callback);
                }

                // Only the first fragment created for a factor records its id, and later fragments
                // for that factor, such as those rebuilt after a lock change, receive that id. A
                // fragment that is not an AuthenticationInstance leaves the entry empty, so each
                // later build for that factor again receives null.
                if (instanceId == null) {
                    if (fragment instanceof AuthenticationInstance) {
                        instanceIds.put(factor, ((AuthenticationInstance) fragment).getInstanceId());
                    }
                }
            }
        }catch (Exception exception){
            Log.d("DAON", "Exception: " + exception.getMessage());
            return null;
        }

        return fragment;
    }

}
