/*
 * Runnable that persists ShopTypeCache's current items through saveToPrefs after a network
 * response.
 */
package com.zenvavik.apmanager.store;

class SaveShopTypeTask implements Runnable {
    final ShopTypeCache cache;

    SaveShopTypeTask(ShopTypeCache cache) {
        this.cache = cache;
    }

    public void run() {
        cache.saveToPrefs();
    }
}
