package com.bravavan.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

/**
 * Fragment base; its members keep their types in raw subclasses of the generic fragments.
 */
public abstract class BaseFragment extends Fragment {

    public <V extends View> V findViewById(@IdRes int id) {
        return requireView().findViewById(id);
    }
}
