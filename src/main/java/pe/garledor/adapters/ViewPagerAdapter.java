/*
 * Supplies the two tabs of a ViewPager, a send tab at position 0 and a tracking tab at position 1,
 * along with their titles. PAGE_COUNT, the switch cases and tabTitles must all be changed
 * together. getItem returns null for any other position, and getPageTitle throws for it.
 */
package pe.garledor.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pe.garledor.pickapplication.FragmentTabEnviar;
import pe.garledor.pickapplication.FragmentTabRastrear;

/**
 * A FragmentPagerAdapter keeps created fragments, so getItem builds a new fragment only the first
 * time a position is needed.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter{
    final int PAGE_COUNT = 2;
    private String tabTitles[] = new String[] { "Enviar", "Rastrear" };

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {

            case 0:
                fragment = new FragmentTabEnviar();
                break;

            case 1:
                fragment = new FragmentTabRastrear();
                break;
        }

        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
