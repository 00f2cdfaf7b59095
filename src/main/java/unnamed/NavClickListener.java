/*
 * Click listener that forwards each click, along with the controller, the app bar configuration
 * and the clicked view, to one of two NavigationUI static methods chosen by mode.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final NavController navController;
    public final AppBarConfiguration configuration;

    public NavClickListener(NavController navController, AppBarConfiguration configuration, int mode) {
        this.mode = mode;
        this.navController = navController;
        this.configuration = configuration;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 calls e; every other value calls d.
        switch (mode) {
            case 0:
                NavigationUI.e(navController, configuration, v);
                break;
            default:
                NavigationUI.d(navController, configuration, v);
        }
    }
}
