/*
 * Builds the completion screen's view and binds it to the VacancyCompleteViewModel owned by the
 * host activity, so it shares state with VacancyCompleteActivity. onCreate stores the common
 * preferences in that view model; onCreateView inflates the binding, attaches the view model and
 * view lifecycle, and returns the root; onViewCreated wires the QR confirmation and back-to-home
 * buttons. The binding field is usable only from onCreateView on, and each read checks it for
 * null.
 */
package jp.co.velsalio.tcarapps.vacancy.complete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

import unnamed.ScreenActionClickListener;
import unnamed.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import unnamed.VacancyCompleteBinding;
import unnamed.VacancyCompleteViewModel;

public final class VacancyCompleteFragment extends CommonBaseFragment {
    /**
     * Assigned in onCreateView; reading it earlier reaches the null checks below, which throw
     * UninitializedPropertyAccessException.
     */
    public VacancyCompleteBinding binding;
    public final Lazy viewModel$delegate;

    public VacancyCompleteFragment() {
        // Uses the activity's store, not the fragment's, so this fragment and
        // VacancyCompleteActivity receive the same view model instance.
        final class StoreProducer extends Lambda implements Function0 {
            StoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // the lazy value must first be read after attachment, as onCreate does.
                ViewModelStore viewModelStore = VacancyCompleteFragment.this.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            ExtrasProducer() {
                super(0);
            }

            @Override
            public final CreationExtras invoke() {
                CreationExtras defaultViewModelCreationExtras = VacancyCompleteFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = VacancyCompleteFragment.this.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        // createViewModelLazy takes store, extras and factory in that order; nothing is created
        // until getValue.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VacancyCompleteViewModel.class), new StoreProducer(), new ExtrasProducer(), new FactoryProducer());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((VacancyCompleteViewModel) this.viewModel$delegate.getValue()).commonPrefs = getCommon();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        VacancyCompleteBinding vacancyCompleteBindingInflate = VacancyCompleteBinding.inflate(inflater, viewGroup, false);
        this.binding = vacancyCompleteBindingInflate;
        if (vacancyCompleteBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vacancyCompleteBindingInflate.setViewModel((VacancyCompleteViewModel) this.viewModel$delegate.getValue());
        VacancyCompleteBinding vacancyCompleteBinding = this.binding;
        if (vacancyCompleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tying the binding to the view lifecycle rather than the fragment's lets observed values
        // stop updating once the view is destroyed.
        vacancyCompleteBinding.setLifecycleOwner(getViewLifecycleOwner());
        VacancyCompleteBinding vacancyCompleteBinding2 = this.binding;
        if (vacancyCompleteBinding2 != null) {
            View root = vacancyCompleteBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        VacancyCompleteBinding vacancyCompleteBinding = this.binding;
        if (vacancyCompleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ClickHandler is also built with 22 in VacancySelectConditionActivity, and
        // ScreenActionClickListener with 17 in TimetableInfoActivity; only the integer differs
        // between these uses.
        vacancyCompleteBinding.buttonConfirmQr.setOnClickListener(new ClickHandler(this, 21));
        VacancyCompleteBinding vacancyCompleteBinding3 = this.binding;
        if (vacancyCompleteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        vacancyCompleteBinding3.buttonGoBackToHome.setOnClickListener(new ScreenActionClickListener(this, 19));
    }

}
