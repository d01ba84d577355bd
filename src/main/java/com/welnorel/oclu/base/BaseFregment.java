/*
 * Subclasses get one setup order: the layout id from setView() is inflated, the annotated fields
 * are bound to that view, and only then init() runs, so init() can use bound views. showToast
 * shows a short message through the host activity.
 */
package com.welnorel.oclu.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Inflates setView(), binds the annotated views and then calls init().
 */
public abstract class BaseFregment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to container to the fragment manager, which adds the
        // returned view itself.
        View view = inflater.inflate(setView(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract int setView();

    protected abstract void init();

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
