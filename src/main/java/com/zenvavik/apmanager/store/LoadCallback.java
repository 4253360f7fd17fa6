/*
 * Receives a cache load outcome: the stores pass -1 when a load completes and 0 after an API
 * error.
 */
package com.zenvavik.apmanager.store;

public interface LoadCallback {
    void onResult(int resultCode);
}
