/*
 * Bundles the views of the cardless-use setting layout for the generated binding: four
 * linear-layout panels, a content area, three buttons and the auth-code text, all fixed at
 * construction. The three bindable variables are handed in through the abstract setters, whose
 * bodies come from the concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Binding base of the cardless-use setting screen: one panel per registration state (auth code,
 * registered, registered elsewhere, error), the status text and the three action buttons; the
 * fragment, its activity and the view model are its variables.
 */
public abstract class BaseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout readLayout;
    @NonNull
    public final LinearLayout registeringLayout;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final TextView authCodeText;
    @NonNull
    public final LinearLayout authCodeLayout;
    /**
     * These fields are public, but assigning one directly bypasses whatever the subclass's setter
     * does.
     */
    @Bindable
    public CommonBaseActivity activity;
    @Bindable
    public CardlessUseSettingFragment fragment;
    @Bindable
    public CardlessUseSettingViewModel viewModel;

    public BaseFragmentBinding(DataBindingComponent component, View root, LinearLayout readLayout,
                               LinearLayout registeringLayout, LinearLayout errorLayout, ConstraintLayout contentLayout,
                               Button primaryButton, Button secondaryButton, Button thirdButton, TextView authCodeText,
                               LinearLayout authCodeLayout) {
        // The 7 sizes the table of observable local fields the generated subclass may watch;
        // registering an observable at a higher index would fall outside that table.
        super(component, root, 7);
        this.readLayout = readLayout;
        this.registeringLayout = registeringLayout;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdButton = thirdButton;
        this.authCodeText = authCodeText;
        this.authCodeLayout = authCodeLayout;
    }

    /**
     * Each of the three setters accepts null, as the annotations declare; what a null variable
     * shows on screen depends on the subclass.
     */
    public abstract void setActivity(@Nullable CommonBaseActivity activity);

    public abstract void setFragment(@Nullable CardlessUseSettingFragment fragment);

    public abstract void setViewModel(@Nullable CardlessUseSettingViewModel viewModel);
}
