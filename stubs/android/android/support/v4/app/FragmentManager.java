// Stand-in for the support library FragmentManager, wrapping android.app.FragmentManager.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each call to the wrapped framework fragment manager, whose back stack and lookups
 * apply; getFragments skips non-support fragments.
 */
public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    public android.app.FragmentManager.BackStackEntry getBackStackEntryAt(int index) {
        return manager.getBackStackEntryAt(index);
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof Fragment) {
                fragments.add((Fragment) fragment);
            }
        }
        return fragments;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public void popBackStack() {
        manager.popBackStack();
    }
}
