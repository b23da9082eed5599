/*
 * Serves a list of fragments as tabbed pages, with titles from a parallel list. The page count
 * comes from the title list, so the fragment list must hold at least as many entries or getItem
 * fails for the extra positions. setFragments swaps in a new list: it removes the old fragments
 * from the FragmentManager, then notifies the pager, which rebuilds every page through
 * getItemPosition.
 */
package com.bravavan.lwmorelink.module.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyViewPageAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * Kept for setFragments, which needs it to remove the old pages.
     */
    private FragmentManager fm;
    private List<Fragment> mFragment;
    private List<String> mListTitle;

    public MyViewPageAdapter(FragmentManager fm, Context ctx, List<Fragment> fragments, List<String> listTitle) {
        super(fm);
        this.fm = fm;
        this.mContext = ctx;
        this.mFragment = fragments;
        this.mListTitle = listTitle;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    public int getCount() {
        // A null title list gives zero pages, so the pager shows nothing.
        return mListTitle == null ? 0 : mListTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mListTitle.get(position);
    }

    // After setFragments every shown page is stale, so the pager asks getItem for it again
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // Pages are kept alive; they are not destroyed when swiped away
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.mFragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragment) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal at once, so the old fragments are gone before notifyDataSetChanged
            // leads the pager to ask getItem for the new ones.
            fm.executePendingTransactions();
        }
        this.mFragment = fragments;
        notifyDataSetChanged();
    }
}
