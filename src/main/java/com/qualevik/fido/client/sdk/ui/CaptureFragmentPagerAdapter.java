/*
 * Supplies the fragments for a paged capture screen, with one page per PagedUIAuthenticator and
 * pages keyed by integer position in a HashMap. Two flags decide what the pager sees: until the
 * adapter is activated it shows a single SpinnerFragment, and while it is locked it shows a single
 * page built from the authenticator at lockedPosition. The getPosition overloads return the
 * position of the first entry matching an AAID, AAID list, factor or factor list, or -1 when none
 * matches. The setPosition overloads swap such an entry into a requested position through
 * relocateEntry.
 */
package com.qualevik.fido.client.sdk.ui;

import fido.internal.client.core.impl.registry.AuthenticatorRegistry;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.sdk.authenticator.exception.FragmentInitializationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps page position to authenticator; it is null until the two-argument constructor or
     * setAuthenticators indexes an array, which gives keys 0 to length minus one.
     */
    private Map<Integer, PagedUIAuthenticator> authenticatorsByPosition;
    /**
     * When true, getCount reports one page and getItem serves lockedPosition whatever position the
     * pager asks for.
     */
    private boolean locked = false;
    /**
     * Becomes true only once the map exists, so getItem can read the map without a null check
     * whenever this flag is set.
     */
    private boolean activated = false;
    private int lockedPosition;

    /**
     * Leaves the map null and activated false, so the pager shows one SpinnerFragment until
     * setAuthenticators and then activate are called.
     */
    public CaptureFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Indexes before activating, so the first getCount already returns the number of
     * authenticators.
     */
    public CaptureFragmentPagerAdapter(FragmentManager fm, PagedUIAuthenticators pagedUIAuthenticators) {
        super(fm);
        indexAuthenticators(pagedUIAuthenticators.getPagedUIAuthenticators());
        if (pagedUIAuthenticators.isAuthentication()) {
        }
        activated = true;
    }

    /**
     * Replaces the whole map rather than merging into it; an array [A, B, C] becomes {0: A, 1: B,
     * 2: C}, and earlier swaps are discarded.
     */
    private void indexAuthenticators(PagedUIAuthenticator[] authenticators) {
        this.authenticatorsByPosition = new HashMap<>();
        for(int i = 0; i < authenticators.length; i++) {
            authenticatorsByPosition.put(i, authenticators[i]);
        }
    }

    /**
     * Neither activates nor calls notifyDataSetChanged, so the pager keeps its current pages until
     * activate or another state change refreshes it.
     */
    public void setAuthenticators(PagedUIAuthenticators authenticators) {
        indexAuthenticators(authenticators.getPagedUIAuthenticators());
        if (authenticators.isAuthentication()) {
        }
    }

    /**
     * Replaces an entry only at a position that already exists; an unknown position changes
     * nothing, but the pager is still told to rebuild.
     */
    public void updateAuthenticator(PagedUIAuthenticators authenticator, int position) {
        if (authenticator.getPagedUIAuthenticators().length > 1) {
            throw new IllegalArgumentException("Only one authenticator can be updated.");
        }
        if (authenticatorsByPosition != null && authenticatorsByPosition.containsKey(position)) {
            authenticatorsByPosition.remove(position);
            authenticatorsByPosition.put(position, authenticator.getPagedUIAuthenticators()[0]);
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing while no authenticators are indexed, which keeps activated from becoming true
     * with a null map.
     */
    public void activate() {
        if (authenticatorsByPosition != null) {
            this.activated = true;
            notifyDataSetChanged();
        }
    }

    public void deactivate() {
        if (authenticatorsByPosition != null) {
            this.activated = false;
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect even before activation, but getItem checks activated first, so an inactive
     * adapter still shows the spinner.
     */
    public void setLocked(boolean locked, int position) {
        this.locked = locked;
        this.lockedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE makes the pager discard and recreate every page on each notifyDataSetChanged.
     * This is needed because swaps and locking change which authenticator sits at a position, and
     * the pager cannot detect that on its own.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * For example, an activated, unlocked adapter with three entries returns 3, while a locked or
     * not yet activated one returns 1.
     */
    @Override
    public int getCount() {
        if (!locked && activated) {
            if (authenticatorsByPosition != null) {
                return authenticatorsByPosition.size();
            }
            return 0;
        }
        return 1;
    }

    /**
     * While locked only page 0 exists, and it is built from lockedPosition instead of the position
     * argument.
     */
    @Override
    public Fragment getItem(int position) {

        if (!activated) {
            return new SpinnerFragment();
        } else if (locked) {
            Fragment frag = getCaptureFragment(lockedPosition);
            if (frag != null) {
                return frag;
            }
        } else {
            Fragment frag = getCaptureFragment(position);
            if (frag != null) {
                return frag;
            }
        }
        // Reached when no authenticator sits at the position, or when its fragment failed with an
        // exception other than FragmentInitializationException.
        return null;
    }
    
    /**
     * A FragmentInitializationException becomes an ErrorFragment carrying its details, and any
     * other exception is logged at debug level. A missing entry or a logged exception yields null.
     */
    protected Fragment getCaptureFragment(int position) {

        PagedUIAuthenticator authenticator = authenticatorsByPosition.get(position);
        if (authenticator != null) {
            try {
                return authenticator.getFragment();
            } catch (FragmentInitializationException e) {
                return getErrorFragment(e);
            } catch (Exception e) {
                Log.d("DAON", "Exception: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Packs the exception's code, message and seconds until unlock into a Bundle that becomes the
     * new ErrorFragment's arguments.
     */
    protected Fragment getErrorFragment(FragmentInitializationException e) {
        Bundle args = new Bundle();
        args.putInt("extra.error.code", e.getCode());
        args.putString("extra.error.message", e.getMessage());
        args.putInt("extra.unlock.time", e.getSecondsUntilUnlocked());
        Fragment fragment = new ErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scans in map iteration order and returns the first entry whose registry AAID list matches
     * exactly; a null map or a null list gives -1.
     */
    public int getPosition(String[] aaids) {
        if (authenticatorsByPosition != null && aaids != null) {
            for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
                if (matchesAaids(entry.getValue(), aaids)) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    /**
     * Compares element by element in order, so ["a", "b"] matches ["a", "b"] but not ["b", "a"],
     * and lists of different lengths never match.
     */
    private boolean matchesAaids(PagedUIAuthenticator instance, String[] aaids) {
        String[] instanceAaids = instance.registry.getAaids();

        if (instanceAaids.length != aaids.length) {
            return false;
        }
        for(int i = 0; i < instanceAaids.length; i++) {
            if (!aaids[i].equals(instanceAaids[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches each entry's metadata AAID, not the AAID list of its registry.
     */
    public int getPosition(String aaid) {
        if (authenticatorsByPosition != null && aaid != null) {
            for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
                if (entry.getValue().metadata.getAaid().equals(aaid)) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    public int getPosition(Authenticator authenticator) {
        if (authenticator == null) {
            return -1;
        }
        return getPosition(authenticator.getAaid());
    }

    /**
     * A null array gives -1; otherwise the AAIDs are extracted and matched with the ordered list
     * comparison.
     */
    public int getPosition(Authenticator[] authenticators) {
        if (authenticators == null) {
            return -1;
        }
        return getPosition(extractAaids(authenticators));
    }

    /**
     * Keeps the input order, which matters because matchesAaids compares position by position.
     */
    private String[] extractAaids(Authenticator[] authenticators) {
        String[] aaids = new String[authenticators.length];
        for(int i = 0; i < authenticators.length; i++) {
            aaids[i] = authenticators[i].getAaid();
        }
        return aaids;
    }

    /**
     * Works like the AAID-list lookup, but each entry's factors are derived from its registry
     * again on every comparison.
     */
    public int getPosition(com.qualevik.sdk.authenticator.Authenticator.Factor[] factors) {
        if (authenticatorsByPosition != null && factors != null) {
            for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
                if (matchesFactors(entry.getValue(), factors)) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    private boolean matchesFactors(PagedUIAuthenticator instance, com.qualevik.sdk.authenticator.Authenticator.Factor[] factors) {
        com.qualevik.sdk.authenticator.Authenticator.Factor[] instanceFactors = extractFactors(instance.registry);

        if (instanceFactors.length != factors.length) {
            return false;
        }
        for(int i = 0; i < instanceFactors.length; i++) {
            if (instanceFactors[i] != factors[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up each registry AAID in the registry's store, takes its authenticator metadata and
     * maps that to a factor with UIHelper.getFactor, giving one factor per AAID in registry order.
     */
    private com.qualevik.sdk.authenticator.Authenticator.Factor[] extractFactors(AuthenticatorRegistry instance) {
        com.qualevik.sdk.authenticator.Authenticator.Factor[] factors = new com.qualevik.sdk.authenticator.Authenticator.Factor[instance.getAaids().length];
        for(int i = 0; i < instance.getAaids().length; i++) {
            Authenticator authenticator = instance.getStore().find(instance.getAaids()[i]).getDescriptor().getAuthenticator();
            factors[i] = UIHelper.getFactor(authenticator);
        }
        return factors;
    }

    /**
     * Takes the factor from the entry's metadata rather than from its registry, and compares it
     * with ==.
     */
    public int getPosition(com.qualevik.sdk.authenticator.Authenticator.Factor factor) {
        if (authenticatorsByPosition != null && factor != null) {
            for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
                if (UIHelper.getFactor(entry.getValue().metadata) == factor) {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    /**
     * Returns true without change when the AAID already sits at that position; otherwise it swaps
     * the first matching entry into place. It returns false for a null map, a null AAID or no
     * match. For {0: A, 1: B, 2: C}, placing C's AAID at 0 gives {0: C, 1: B, 2: A}. There is no
     * notifyDataSetChanged call, so callers refresh the pager themselves.
     */
    public boolean setPosition(String aaid, int position) {
        if (authenticatorsByPosition != null && aaid != null) {
            PagedUIAuthenticator authenticator = authenticatorsByPosition.get(position);
            if (authenticator != null && authenticator.metadata.getAaid().equals(aaid)) {
                return true;
            } else {
                Map.Entry<Integer, PagedUIAuthenticator> entry = findEntryByAaid(aaid);
                if (entry == null) {
                    return false;
                } else {
                    relocateEntry(authenticator, entry, position);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same flow as the single-AAID version, with the exact, ordered AAID-list match
     * deciding both the early return and which entry to move.
     */
    public boolean setPosition(String[] aaids, int position) {
        if (authenticatorsByPosition != null && aaids != null) {
            PagedUIAuthenticator authenticator = authenticatorsByPosition.get(position);
            if (authenticator != null && matchesAaids(authenticator, aaids)) {
                return true;
            } else {
                Map.Entry<Integer, PagedUIAuthenticator> entry = findEntryByAaids(aaids);
                if (entry == null) {
                    return false;
                } else {
                    relocateEntry(authenticator, entry, position);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean setPosition(Authenticator authenticator, int position) {
        if (authenticator == null) {
            return false;
        }
        return setPosition(authenticator.getAaid(), position);
    }

    public boolean setPosition(Authenticator[] authenticators, int position) {
        if (authenticators == null) {
            return false;
        }
        return setPosition(extractAaids(authenticators), position);
    }

    /**
     * Uses the same flow, with each entry's factor taken from its metadata and compared by ==.
     */
    public boolean setPosition(com.qualevik.sdk.authenticator.Authenticator.Factor factor, int position) {
        if (authenticatorsByPosition != null && factor != null) {
            PagedUIAuthenticator authenticator = authenticatorsByPosition.get(position);
            if (authenticator != null && UIHelper.getFactor(authenticator.metadata) == factor) {
                return true;
            } else {
                Map.Entry<Integer, PagedUIAuthenticator> entry = findEntryByFactor(factor);
                if (entry == null) {
                    return false;
                } else {
                    relocateEntry(authenticator, entry, position);
                    return true;
                }
            }
        }
        return false;
    }

    public boolean setPosition(com.qualevik.sdk.authenticator.Authenticator.Factor[] factors, int position) {
        if (authenticatorsByPosition != null && factors != null) {
            PagedUIAuthenticator authenticator = authenticatorsByPosition.get(position);
            if (authenticator != null && matchesFactors(authenticator, factors)) {
                return true;
            } else {
                Map.Entry<Integer, PagedUIAuthenticator> entry = findEntryByFactors(factors);
                if (entry == null) {
                    return false;
                } else {
                    relocateEntry(authenticator, entry, position);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Swaps the two entries, so with {0: A, 2: C} and a target of 0, A moves to 2 and C moves to
     * 0. When nothing sat at the target, the found entry just moves and its old position is left
     * without an entry.
     */
    private void relocateEntry(PagedUIAuthenticator underTarget, Map.Entry<Integer, PagedUIAuthenticator> targetEntry, int targetPosition) {
        if (underTarget != null) {
            // Remove the under target
            authenticatorsByPosition.remove(targetPosition);
        }
        // Move the under target to the entry's old position
        authenticatorsByPosition.remove(targetEntry.getKey());
        if (underTarget != null) {
            authenticatorsByPosition.put(targetEntry.getKey(), underTarget);
        }
        // Place the entry's authenticator at the target position
        authenticatorsByPosition.put(targetPosition, targetEntry.getValue());
    }

    private Map.Entry<Integer, PagedUIAuthenticator> findEntryByAaid(String aaid) {
        for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
            if (entry.getValue().metadata.getAaid().equals(aaid)) {
                return entry;
            }
        }
        return null;
    }

    private Map.Entry<Integer, PagedUIAuthenticator> findEntryByAaids(String[] aaids) {
        for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
            if (matchesAaids(entry.getValue(), aaids)) {
                return entry;
            }
        }
        return null;
    }

    private Map.Entry<Integer, PagedUIAuthenticator> findEntryByFactor(com.qualevik.sdk.authenticator.Authenticator.Factor factor) {
        for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
            if (UIHelper.getFactor(entry.getValue().metadata) == factor) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns the first entry whose registry-derived factor list matches, or null; each check
     * looks up every AAID in the store again.
     */
    private Map.Entry<Integer, PagedUIAuthenticator> findEntryByFactors(com.qualevik.sdk.authenticator.Authenticator.Factor[] factors) {
        for (Map.Entry<Integer, PagedUIAuthenticator> entry : authenticatorsByPosition.entrySet()) {
            if (matchesFactors(entry.getValue(), factors)) {
                return entry;
            }
        }
        return null;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * instanceNo is a page position; the result is null when the map is null or that position has
     * no entry.
     */
    public Authenticator getAuthenticatorMetadata(int instanceNo) {
        if (authenticatorsByPosition != null) {
            PagedUIAuthenticator authenticator = authenticatorsByPosition.get(instanceNo);
            if (authenticator != null) {
                return authenticator.metadata;
            }
        }
        return null;
    }

    /**
     * Builds one Authenticator per AAID of the entry's registry, in registry order, by looking
     * each one up in the registry's store.
     */
    public Authenticator[] getAuthenticatorMetadataSet(int instanceNo) {
        if (authenticatorsByPosition != null) {
            PagedUIAuthenticator authenticator = authenticatorsByPosition.get(instanceNo);
            if (authenticator != null) {
                List<Authenticator> metadata = new ArrayList<>();
                for(String aaid: authenticator.registry.getAaids()) {
                    metadata.add(authenticator.registry.getStore().find(aaid).getDescriptor().getAuthenticator());
                }
                return metadata.toArray(new Authenticator[metadata.size()]);
            }
        }
        return null;
    }
}
