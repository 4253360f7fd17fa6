/*
 * Finishes an immediate hide: it hides the panel and reveals the wrapped children, then runs the
 * caller's callback if there is one.
 */
package com.valrato.stateview;

class HideContentTask implements Runnable {
    final StateView view;
    final Runnable runnable;

    HideContentTask(StateView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        view.showContent();
        if (runnable != null) {
            runnable.run();
        }
    }
}
