package com.pridevia.news.fragments.base;

/** A tool page shown alone in its activity. */
public abstract class BaseFragment2 extends BaseLayoutFragment {
}
