/*
 * Abstract data binding base for a user information layout. It holds the bound user and final
 * references to seventeen child bindings of five types. A concrete subclass supplies setUser and
 * the binding logic; this class only stores what its constructor receives and exposes the children
 * as public fields.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;

public abstract class UserInfoBinding2 extends ViewDataBinding {

    /**
     * Written by the subclass's setUser; nothing in this class assigns it.
     */
    @Bindable
    public UserInfoDto mUser;
    @NonNull
    public final ContentViewModel contentOne;
    @NonNull
    public final ContentViewModel contentTwo;
    @NonNull
    public final BaseBinding baseBinding;
    @NonNull
    public final TitleBinding titleOne;
    @NonNull
    public final TitleBinding titleTwo;
    @NonNull
    public final TitleBinding titleThree;
    @NonNull
    public final TitleBinding titleFour;
    @NonNull
    public final TitleBinding titleFive;
    @NonNull
    public final TitleBinding titleSix;
    @NonNull
    public final TitleBinding titleSeven;
    @NonNull
    public final TitleBinding titleEight;
    @NonNull
    public final TitleBinding titleNine;
    @NonNull
    public final TitleBinding titleTen;
    @NonNull
    public final TitleBinding titleEleven;
    @NonNull
    public final InfoRowBinding infoRow;
    @NonNull
    public final BaseDataBinding baseDataBinding;
    @NonNull
    public final TitleBinding titleTwelve;

    /**
     * Arguments are positional, and their order differs from the field declarations: titleOne to
     * titleFour come before contentOne, contentTwo and baseBinding. A subclass must pass each
     * child in exactly this sequence, or children of the same type end up in the wrong fields
     * without any error.
     */
    public UserInfoBinding2(final DataBindingComponent _bindingComponent, final View _root,
                               final TitleBinding titleOne, final TitleBinding titleTwo, final TitleBinding titleThree,
                               final TitleBinding titleFour, final ContentViewModel contentOne, final ContentViewModel contentTwo,
                               final BaseBinding baseBinding, final TitleBinding titleFive, final TitleBinding titleSix,
                               final TitleBinding titleSeven, final TitleBinding titleEight, final TitleBinding titleNine,
                               final TitleBinding titleTen, final TitleBinding titleEleven, final InfoRowBinding infoRow,
                               final BaseDataBinding baseDataBinding, final TitleBinding titleTwelve) {
        // The third argument, 17, is the local field count given to ViewDataBinding, and it equals
        // the number of child bindings stored below.
        super(_bindingComponent, _root, 17);
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
        this.baseBinding = baseBinding;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.titleSeven = titleSeven;
        this.titleEight = titleEight;
        this.titleNine = titleNine;
        this.titleTen = titleTen;
        this.titleEleven = titleEleven;
        this.infoRow = infoRow;
        this.baseDataBinding = baseDataBinding;
        this.titleTwelve = titleTwelve;
    }

    /**
     * There is no implementation here; each concrete subclass provides it.
     */
    public abstract void setUser(@Nullable UserInfoDto user);
}
