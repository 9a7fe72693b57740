package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

    final TabActivity fragment;

    TabSelectedListener(TabActivity fragment, ViewPager viewPager) {
        super(viewPager);
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());
        //If the showcasing (walkthrough) has not been performed yet
        if (!fragment.userSession.isTutorialShown(2)) {
            //Select tab based on its position and launch a tutorial for the corresponding fragment
            switch (tab.getPosition()) {
                case 2:
                    // The cast fails if any fragment other than SecondHandBookFragment sits at
                    // position 2 of pagerAdapter.
                    SecondHandBookFragment s = (SecondHandBookFragment) fragment.pagerAdapter.getItem(tab.getPosition());
                    s.initAnimations();
                    fragment.userSession.setTutorialShown(true, 2);
                    break;
                default:
                    break;
            }

        }
    }
}
