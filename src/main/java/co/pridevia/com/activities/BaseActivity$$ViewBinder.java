/*
 * A ButterKnife binder whose bind and unbind do nothing, so binding a BaseActivity on its own
 * attaches no views.
 */
package co.pridevia.com.activities;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * BaseActivity binds no views; the subclasses' binders extend this one.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(Finder finder, T target, Object source) {
    }

    @Override public void unbind(T target) {
    }
}
