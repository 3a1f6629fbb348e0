/*
 * A fragment base that inflates and binds getLayoutId() like the other bases. It also runs
 * onFragmentVisible once, at the first resume. The flag that guards this is set only in
 * onFragmentVisible itself.
 */
package co.pridevia.com.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    /**
     * True once the fragment has been shown; onFragmentVisible runs at its first resume.
     */
    public boolean fragmentVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        // An override of onFragmentVisible that does not call super leaves the flag false, so it
        // then runs at every resume.
        if (!fragmentVisible)
            onFragmentVisible();
    }

    public void onFragmentVisible() {
        fragmentVisible = true;
    }
}
