/*
 * Forwards each drawer menu selection, together with the controller, flag and view given at
 * construction, to NavigationUI.c, and returns its result as the listener's handled flag.
 */
package unnamed;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final boolean closeDrawer;
    public final NavigationView navigationView;


    public NavigationItemListener(NavigationView navigationView, NavController navController, boolean z10) {
        this.navController = navController;
        this.closeDrawer = z10;
        this.navigationView = navigationView;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.c(this.navController, this.closeDrawer, this.navigationView, menuItem);
    }
}
