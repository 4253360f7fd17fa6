/*
 * Runnable that hides a FilterSubMenuFragment and then shows its target; onItemClick posts it with
 * a delay.
 */
package com.zenvavik.apmanager.menu.filter;

class HideAndShowRunnable implements Runnable {
  final FilterSubMenuFragment fragment;

  HideAndShowRunnable(FilterSubMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
      fragment.hideFragment();
      fragment.showTargetFragment();
    }

}
