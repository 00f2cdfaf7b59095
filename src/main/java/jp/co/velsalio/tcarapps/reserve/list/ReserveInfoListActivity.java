/*
 * Sets up the reservation list screen: onCreate inflates the layout, gives the header button a
 * ReserveActionClickListener and sets the header title. The constructor prepares a lazily created
 * ReserveInfoListViewModel. The ViewModelLazy gets three providers: one for the activity's
 * ViewModelStore, one for its default factory and one for its default creation extras. The view
 * model is therefore only created when its value is first read, and it then lives in this
 * activity's store.
 */
package jp.co.velsalio.tcarapps.reserve.list;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.ReserveActionClickListener;
import unnamed.ReserveInfoListViewModel;

/**
 * 予約一覧画面
 * */
public final class ReserveInfoListActivity extends CommonBaseActivity 
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the lazy handle, not the view model itself. getValue() creates the
     * ReserveInfoListViewModel in this activity's ViewModelStore on first access and returns the
     * same instance afterwards, so it survives configuration changes the way any stored ViewModel
     * does.
     */
    public final ViewModelLazy viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_info_list);

        // header_button and header_title come from the layout set just above, so these lookups
        // depend on setContentView having run first.
        Button btnToMenu = findViewById(R.id.header_button);
        btnToMenu.setOnClickListener(new ReserveActionClickListener(this, 15));

        TextView txtHeaderTitle = findViewById(R.id.header_title);
        txtHeaderTitle.setText(R.string.reserve_info_list_header_title);
    }

    /**
     * コンストラクタ
     * */
    public ReserveInfoListActivity() 
    {
        // All three providers capture this activity but run only when the view model is first
        // read, not during this constructor, where the activity is not yet attached and
        // getViewModelStore could not be called.
        ActivityFactoryProvider factoryProvider = new ActivityFactoryProvider();

        final class ActivityStoreProvider extends Lambda implements Function0
        {
            ActivityStoreProvider()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                ViewModelStore viewModelStore = ReserveInfoListActivity.this.getViewModelStore();
                // Fails fast with a NullPointerException naming the expression if the store is
                // ever null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }
        ActivityStoreProvider storeProvider = new ActivityStoreProvider();

        final class ActivityExtrasProvider extends Lambda implements Function0
        {
            ActivityExtrasProvider()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                CreationExtras defaultViewModelCreationExtras = ReserveInfoListActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // ViewModelLazy takes its producers in the order class, store, factory, extras, so the
        // factory provider goes in the third position even though it is created first.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReserveInfoListViewModel.class), storeProvider, factoryProvider, new ActivityExtrasProvider());

    }

    /**
     * A member inner class rather than a local one, but like the other providers it only reads the
     * activity's default factory when invoked.
     */
    final class ActivityFactoryProvider extends Lambda implements Function0
    {
        ActivityFactoryProvider()
        {
            super(0);
        }

        @Override
        public final Object invoke()
        {
            ViewModelProvider.Factory defaultViewModelProviderFactory = ReserveInfoListActivity.this.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
