package unnamed;

import jp.co.velsalio.tcarapps.map.parts.drum.CustomScrollView;

/** Listener of a drum picker's CustomScrollView. */
public interface OnScrollViewListener {
    /** The view scrolled: new x, new y, old x, old y. */
    void onScrolled(CustomScrollView scrollView, int x, int y, int oldX, int oldY);

    /** The user touched the view, which stops any scrolling that was under way. */
    void onTouchDown(CustomScrollView scrollView);
}
