// Stands in for fido.internal.client.core.impl.registry.AuthenticatorRegistry (outside code, not
// served): the AAIDs one page of the paged authenticator UI offers, and a store that resolves each
// AAID to the descriptor of its authenticator.
package fido.internal.client.core.impl.registry;

import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthenticatorRegistry {

    private final Store store = new Store();

    public AuthenticatorRegistry(Authenticator[] authenticators) {
        for (Authenticator authenticator : authenticators) {
            store.records.put(authenticator.getAaid(), new Record(new Descriptor(authenticator)));
        }
    }

    public String[] getAaids() {
        return store.records.keySet().toArray(new String[0]);
    }

    public Store getStore() {
        return store;
    }

    public static class Store {
        private final Map<String, Record> records = new LinkedHashMap<>();

        public Record find(String aaid) {
            return records.get(aaid);
        }
    }

    public static class Record {
        private final Descriptor descriptor;

        Record(Descriptor descriptor) {
            this.descriptor = descriptor;
        }

        public Descriptor getDescriptor() {
            return descriptor;
        }
    }

    public static class Descriptor {
        private final Authenticator authenticator;

        Descriptor(Authenticator authenticator) {
            this.authenticator = authenticator;
        }

        public Authenticator getAuthenticator() {
            return authenticator;
        }
    }
}
