/*
 * Shows a completion screen by inflating a data-bound layout, binding a view model shared with the
 * hosting Activity, and attaching a click handler to the action button. The view model lazy
 * resolves only on its first getValue call in onCreateView. It takes the store, creation extras
 * and factory from the Activity, so other fragments of that Activity asking for StateViewModel the
 * same way get the instance kept there. onCreateView must run before onViewCreated, which reads
 * the binding field it assigns.
 */
package jp.co.velsalio.tcarapps.cardlessUse.settingComp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

import unnamed.FragmentCardlessUseSettingCompBinding;
import unnamed.ClickHandler;
import unnamed.StateViewModel;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CardlessUseSettingCompFragment extends CommonBaseFragment {

    /** Data bindings for this Fragment. */
    public FragmentCardlessUseSettingCompBinding binding;

    /** ViewModel for this class, scoped to the hosting Activity. */
    public final Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(StateViewModel.class),
                    new Function0() {
                        /** {@inheritDoc} */
                        @Override
                        public Object invoke() {
                            // requireActivity throws IllegalStateException when the fragment is
                            // not attached; since this runs only when the lazy is first read,
                            // constructing the fragment does not touch the Activity.
                            ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                            return viewModelStore;
                        }
                    },
                    new Function0() {
                        @Override
                        public Object invoke() {
                            CreationExtras defaultViewModelCreationExtras = requireActivity().getDefaultViewModelCreationExtras();
                            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                            return defaultViewModelCreationExtras;
                        }
                    },
                    new Function0() {
                        @Override
                        public Object invoke() {
                            // The factory is consulted only when the store holds no StateViewModel
                            // yet; otherwise the stored instance is returned.
                            ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity().getDefaultViewModelProviderFactory();
                            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                            return defaultViewModelProviderFactory;
                        }
                    });

    /** {@inheritDoc} */
    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself, and a view that already has a parent cannot be added again.
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_cardless_use_setting_comp,
                        container,
                        false);

        // Initialize ViewModel
        binding.setViewModel((StateViewModel) viewModel.getValue());
        // Uses the view lifecycle rather than the fragment's, so observers the layout registers
        // stop once the view is destroyed, even if the fragment instance stays in the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    /** {@inheritDoc} */
    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener set below reads binding, which is non-null here only because onCreateView
        // assigned it earlier in the same view lifecycle.
        super.onViewCreated(view, savedInstanceState);

        // Setting Click Listener
        binding.actionButton.setOnClickListener(new ClickHandler(this, 4));
    }
}
