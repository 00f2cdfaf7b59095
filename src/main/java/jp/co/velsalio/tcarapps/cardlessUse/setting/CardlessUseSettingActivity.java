/*
 * Hosts the cardless-use setting screen: it inflates the screen layout through data binding, wires
 * the header button and sets the header title. Its CardlessUseSettingViewModel is created lazily
 * in this activity's ViewModelStore. A fragment that asks the activity's store for the same class
 * therefore gets the same instance, and the fragment on this screen reads registKind from it
 * through viewModel. The instance is only built when viewModel.getValue() is first called, after
 * the activity is attached.
 */
package jp.co.velsalio.tcarapps.cardlessUse.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.ActivityCardlessUseSettingBinding;
import unnamed.CardlessUseSettingViewModel;
import unnamed.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * カードレス利用設定画面
 */
public final class CardlessUseSettingActivity extends CommonBaseActivity {

    /** フラグ *************************************************************************************/
    public static final int FLAG_NONE;

    /**
     * Resolved on the first getValue(). The producers supply this activity's store, factory and
     * creation extras, so the instance lasts as long as the store does, including across
     * configuration changes.
     */
    public final ViewModelLazy viewModel;

    static {
        FLAG_NONE = 0;
    }

    /**
     * The producers only capture this activity. They read the store, factory and extras when the
     * value is first requested, at which point the activity is attached.
     */
    public CardlessUseSettingActivity() {
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = CardlessUseSettingActivity.this.getDefaultViewModelProviderFactory();
                // If the platform returns null, checkNotNullExpressionValue throws a
                // NullPointerException naming the expression; the other two producers behave the
                // same way.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = CardlessUseSettingActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }
        final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final CreationExtras invoke() {
                CreationExtras defaultViewModelCreationExtras = CardlessUseSettingActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // ViewModelLazy takes the store producer first and the factory producer second; the extras
        // come from the activity's defaults.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CardlessUseSettingViewModel.class),
                new StoreProducer(), factoryProducer, new ExtrasProducer());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This creates the binding for activity_cardless_use_setting and sets it as the content
        // view, so it must run before the header views are looked up with findViewById.
        ActivityCardlessUseSettingBinding binding = (ActivityCardlessUseSettingBinding) DataBindingUtil
                .setContentView(this, R.layout.activity_cardless_use_setting);

        /** ボタン イベント処理付加 *********************************************************************/
        ((Button) findViewById(R.id.header_button))
                .setOnClickListener(new ClickHandler(this, 3));

        // Stringリソースからテキストを設定する
        ((TextView) findViewById(R.id.header_title)).setText(R.string.cardless_setting_title);
    }
}
