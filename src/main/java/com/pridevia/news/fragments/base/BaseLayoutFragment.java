/*
 * Inflates the subclass's layout and binds its views on create, then unbinds them when the view is
 * destroyed.
 */
package com.pridevia.news.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/** A fragment that shows getLayoutId() and binds its views with ButterKnife. */
public abstract class BaseLayoutFragment extends Fragment {
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves attaching to the FragmentManager, which adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so the fragment, which outlives its view, keeps no
        // stale views.
        ButterKnife.unbind(this);
    }
}
