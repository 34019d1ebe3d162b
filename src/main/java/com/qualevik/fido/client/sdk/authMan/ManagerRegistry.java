/*
 * Keeps one process-wide map from manager name to manager, in insertion order, behind a single
 * instance created eagerly. Every access to the map is synchronized on the registry.
 */
package com.qualevik.fido.client.sdk.authMan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every authenticator manager the SDK loaded or discovered, by name, in the order they were added.
 */
public class ManagerRegistry {

    private static final ManagerRegistry instance = new ManagerRegistry();

    private final Map<String, AuthManager> managers = new LinkedHashMap<>();

    public static ManagerRegistry getInstance() {
        return instance;
    }

    public synchronized void register(AuthManager manager) {
        // A second manager with the same name replaces the first but keeps its position, because
        // LinkedHashMap keeps insertion order when a key is put again.
        managers.put(manager.getName(), manager);
    }

    public synchronized AuthManager getAuthManager(String name) {
        return managers.get(name);
    }

    public synchronized List<AuthManager> getManagers() {
        // Returns a copy, so callers can iterate while other threads register.
        return new ArrayList<>(managers.values());
    }

    public List<AuthManager> getAuthManagers() {
        return getManagers();
    }

    public synchronized void clear() {
        managers.clear();
    }
}
