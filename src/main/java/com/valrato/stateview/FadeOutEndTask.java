/*
 * Finishes a delayed fade-out: it shows the wrapped content, then runs the callback held by the
 * HideDelayedTask that created it.
 */
package com.valrato.stateview;

class FadeOutEndTask implements Runnable {
    final HideDelayedTask parent;

    FadeOutEndTask(HideDelayedTask hideDelayedTask) {
        this.parent = hideDelayedTask;
    }

    @Override
    public void run() {
        parent.view.showContent();
        if (parent.runnable != null) {
            parent.runnable.run();
        }
    }
}
