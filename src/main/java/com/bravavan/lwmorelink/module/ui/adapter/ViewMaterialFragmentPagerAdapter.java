package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Titled fragment pages for a ViewPager whose pages are rebuilt (a new adapter per load):
 * {@link #clear(ViewPager)} drops the pages of the previous adapter first, so the manager does
 * not hand the new adapter the old fragments.
 */
public class ViewMaterialFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mManager;
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public ViewMaterialFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mManager = fm;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Takes the pager's previous adapter off and removes the fragments it left in the manager
     * (FragmentPagerAdapter only detaches them, under the tag "android:switcher:pagerId:itemId").
     */
    public void clear(ViewPager pager) {
        PagerAdapter old = pager.getAdapter();
        pager.setAdapter(null);
        if (!(old instanceof FragmentPagerAdapter)) {
            return;
        }
        FragmentTransaction transaction = mManager.beginTransaction();
        for (int i = 0; i < old.getCount(); i++) {
            Fragment fragment = mManager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + ((FragmentPagerAdapter) old).getItemId(i));
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
