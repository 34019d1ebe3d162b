package com.qualevik.fido.client.sdk.db;

public interface CounterRepository {

    /**
     * Find the counter record matching the AAID.
     * @param aaid
     *        Authenticator id
     * @return the matching record, or null if there is none
     */
    CounterRecord findByAaid(String aaid);

    void clear();

    /**
     * Returns true when a row was created.
     */
    boolean insert(CounterRecord counterRecord);

    void update(CounterRecord record);

    /**
     * Database is migrated if required. May be slow if the counters need
     * to be decrypted as part of the upgrade process.
     *
     * Only used for the database version 1 to 2 migration where the counters
     * are decrypted and updated.
     */
    boolean migrateIfNeeded();

}
