/*
 * Serves a fragment list to a ViewPager: the page count is the list's size, and page i is the
 * list's i-th fragment.
 */
package com.garleren.base.base_view_pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages a fixed list of fragments. */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept as passed, not copied; both getItem and getCount read it.
     */
    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
