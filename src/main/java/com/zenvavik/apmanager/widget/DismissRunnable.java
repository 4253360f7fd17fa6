/*
 * Posted task that closes the dialog without its slide animation, ignoring
 * IllegalArgumentException when the window is already detached.
 */
package com.zenvavik.apmanager.widget;

/*package*/ class DismissRunnable implements Runnable {
    final BottomSheetDialog dialog;

    DismissRunnable(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            dialog.superDismiss();
        } catch (IllegalArgumentException ignored) {
        }
    }
}
