/*
 * Supplies a ViewPager with fragments and tab titles from two lists matched by position.
 */
package com.lannevel.poros.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of a tabbed family page, with their tab titles. */
public class FamilyTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public FamilyTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Only the page on screen is resumed, and the others stop at STARTED. A page extending
        // BaseFragment therefore gets onFirstShow when first selected, not when created beside it.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or a tab past its end throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
