/*
 * Posted by hideWithCallback when loading has not yet shown long enough; when it fires it plays
 * the fade-out and leaves the finishing step to FadeOutEndTask.
 */
package com.valrato.stateview;

class HideDelayedTask implements Runnable {
    final StateView view;
    final Runnable runnable;

    HideDelayedTask(StateView view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        view.playAnimation(StateViewConfig.getFadeOutAnim(), new FadeOutEndTask(this));
    }
}
