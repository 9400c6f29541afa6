/*
 * Feeds a ViewPager four profile pages and builds a new fragment each time the
 * FragmentPagerAdapter asks for a position that it has not yet created.
 */
package com.briretor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.briretor.ui.fragment.ProfileView1Fragment;
import com.briretor.ui.fragment.ProfileView2Fragment;
import com.briretor.ui.fragment.ProfileView3Fragment;
import com.briretor.ui.fragment.ProfileView4Fragment;

/**
 * The four read-only profile pages, in order.
 */
public class ProfileViewPagerAdapter extends FragmentPagerAdapter {

    public ProfileViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // The count is fixed at four, so the pager only asks for positions 0 to 3, which getItem
        // covers.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ProfileView1Fragment();
            case 1:
                return new ProfileView2Fragment();
            case 2:
                return new ProfileView3Fragment();
            // Position 3 lands here, and so would any position outside 0 to 2.
            default:
                return new ProfileView4Fragment();
        }
    }
}
