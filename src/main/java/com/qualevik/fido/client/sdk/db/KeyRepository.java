/*
 * Declares storage for key records: lookups by combinations of AAID, app id, username and key id,
 * plus insert, update, count, clear, deletion by AAID and app id, and a migration hook.
 */
package com.qualevik.fido.client.sdk.db;

public interface KeyRepository {

    void clear();

    boolean insert(KeyRecord keyRecord);

    KeyRecord[] findByAaid(String aaid);

    KeyRecord[] findByAaidAndAppId(String aaid, String appId);

    KeyRecord[] findByAppIdAndUsername(String appId, String username);

    KeyRecord[] findByAaidAndUsername(String aaid, String username);

    KeyRecord[] findByAaidAppIdAndUsername(String aaid, String appId, String username);

    /**
     * The only lookup that returns a single record rather than an array.
     */
    KeyRecord findByAppIdAndKeyId(String appId, String keyId);

    KeyRecord[] findAll();

    boolean update(KeyRecord record);

    int count();

    boolean migrateIfNeeded();

    void deleteByAaidAndAppId(String aaid, String appId);

}
