/*
 * Adapts UpdateChecker.performCheck to Runnable so the check runs on the checker's executor
 * thread.
 */
package com.zenvavik.apmanager.update;

class CheckRunnable implements Runnable {
    final UpdateChecker checker;

    CheckRunnable(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        checker.performCheck();
    }
}
