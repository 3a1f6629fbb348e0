/*
 * onDataRefresh does nothing unless a subclass overrides it.
 */
package com.pridevia.news.fragments.base;

/** A page whose data can be refreshed. */
public abstract class BaseFragment3 extends BaseLayoutFragment {
    public void onDataRefresh() {
    }
}
