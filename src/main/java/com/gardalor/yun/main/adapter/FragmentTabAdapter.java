/*
 * Supplies a pager with its pages from a list of fragments and a parallel array of tab titles,
 * both passed through the three-argument constructor; the page count comes from the fragment list.
 */
package com.gardalor.yun.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same position as the fragment list, so the array needs at least
        // as many entries as there are fragments or this index goes out of range.
        return titles[position];
    }
}
