/*
 * Subclasses supply the layout and two setup hooks. The hooks run once per view creation, so they
 * run again whenever the fragment's view is recreated.
 */
package com.a.videos.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: inflates getLayoutId(), binds its views, sets them up with initAllViews() and then
 * loads with initAllDatum().
 */
public abstract class BaseFragmentVideos extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initAllViews();

    protected abstract void initAllDatum();

    /**
     * The ad slot the page's content is asked for; none by default.
     */
    protected String getAdSlot() {
        // A null slot, when passed to AdLoader.load, adds no slot query.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initAllViews();
        // Runs after initAllViews, so loading code can write into views that are already set up.
        initAllDatum();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, so a load finishing after this point must not touch
        // them.
        unbinder.unbind();
    }
}
