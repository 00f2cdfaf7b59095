/*
 * Shows the tutorial screen with a StatusViewModel that is shared with the hosting activity. The
 * model is created lazily from the activity's store, creation extras and factory, which the three
 * inner providers supply. onCreate gives the model its repository from getCommon() before
 * onCreateView inflates fragment_vacancy_tutorial and binds the model. onViewCreated then attaches
 * the two button listeners through the binding that onCreateView stored. The lazy value calls
 * requireActivity(), so it must not be read before the fragment is attached.
 */
package jp.co.velsalio.tcarapps.vacancy.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;

import unnamed.ScreenActionClickListener;
import unnamed.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.StatusViewModel;
import unnamed.SwitchItemBindingBase;
import kotlin.jvm.functions.Function0;

/**
 * チュートリアルFragment
 */
public final class VacancyTutorialFragment extends CommonBaseFragment {

    /**
     * Null until onCreateView assigns it. onViewCreated dereferences it and relies on the
     * framework calling onCreateView first.
     */
    public SwitchItemBindingBase binding;

    // ViewModelはActivityと共有する
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(StatusViewModel.class), new StoreProvider(),
            new ExtrasProvider(), new FactoryProvider());

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Reading viewModel after this line creates or fetches the activity-scoped instance.
        // Assigning its repository therefore changes it for every holder of that same model, and
        // it is reassigned on each fragment onCreate.
        super.onCreate(savedInstanceState);
        ((StatusViewModel) viewModel.getValue()).repository = getCommon();
    }

    /**
     * onCreateView
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacancy_tutorial, container, false);
        binding.setViewModel((StatusViewModel) viewModel.getValue());
        // The view lifecycle, not the fragment's own, drives LiveData bindings, so observation
        // stops when the view is destroyed even if the fragment survives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View root = binding.getRoot();
        // Kotlin's intrinsic check throws NullPointerException with this message if the binding
        // returns no root.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * onViewCreated
     *
     * @param view               View
     * @param savedInstanceState Bundle?
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each listener receives this fragment and an integer argument. New listeners are attached
        // for every newly created view.
        binding.primaryButton.setOnClickListener(new ClickHandler(this, 24));
        binding.secondaryButton.setOnClickListener(new ScreenActionClickListener(this, 20));
    }

    /**
     * StoreProvider
     */
    private final class StoreProvider extends Lambda implements Function0 {
        /**
         * Arity 0 tells the Kotlin Lambda base that this implements Function0 with no arguments.
         */
        StoreProvider() {
            super(0);
        }

        /**
         * invoke
         * @return ViewModelStore
         */
        @Override
        public final Object invoke() {
            // Using the activity's store rather than the fragment's is what makes the model
            // shared. requireActivity() throws IllegalStateException if the fragment is detached.
            ViewModelStore viewModelStore = requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }

    }
    /**
     * ExtrasProvider
     */
    private final class ExtrasProvider extends Lambda implements Function0 {
        ExtrasProvider() {
            super(0);
        }

        /**
         * invoke
         * @return CreationExtras
         */
        @Override
        public final Object invoke() {
            // The extras come from the same activity as the store, so the model is created with
            // the activity's default creation extras.
            CreationExtras viewModelStore = requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().defaultViewModelCreationExtras");
            return viewModelStore;
        }

    }
    /**
     * FactoryProvider
     */
    private final class FactoryProvider extends Lambda implements Function0 {
        FactoryProvider() {
            super(0);
        }

        /**
         * invoke
         * @return ViewModelProvider.Factory
         */
        @Override
        public final Object invoke() {
            // The activity's default factory builds StatusViewModel the first time the shared
            // store has no instance.
            ViewModelProvider.Factory viewModelStore = requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().defaultViewModelProviderFactory");
            return viewModelStore;
        }

    }

}
