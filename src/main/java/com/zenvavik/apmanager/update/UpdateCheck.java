/*
 * Entry point for starting a version check; UpdateChecker runs it asynchronously.
 */
package com.zenvavik.apmanager.update;

public interface UpdateCheck {
    void checkForUpdate();
}
