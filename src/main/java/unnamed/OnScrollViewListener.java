package unnamed;

import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView;

/**
 * Hears a drum-picker wheel: every scroll change (new x, new y, old x, old y) and a touch going down on it.
 */
public interface OnScrollViewListener {
    void onScrolled(CustomScrollView scrollView, int x, int y, int oldx, int oldy);

    void onTouchDown(CustomScrollView scrollView);
}
