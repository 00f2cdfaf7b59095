/*
 * Shows the authentication-code input screen: onCreate inflates the data-bound layout, gives the
 * shared common object and the cardlessRegistKbn intent extra to an InputAuthCodeViewModel, hooks
 * the back button to a CloseClickListener and sets the title text. The ViewModel comes from a
 * ViewModelLazy whose three producer inner classes supply this activity's store, default factory
 * and default creation extras, so the instance lives in the activity's ViewModelStore.
 */
package jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.CloseClickListener;
import unnamed.InputAuthCodeViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 認証コードの入力を表す画面
 */
public final class InputAuthCodeActivity extends CommonBaseActivity{
    public static final int defaultFlag = 0;
    /**
     * The producers run only when getValue is first called, which happens in onCreate after
     * super.onCreate, and later calls return the same cached instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(InputAuthCodeViewModel.class),
            new ViewModelStoreProducer(),
            new DefaultFactoryProducer(),
            new CreationExtrasProducer()
    );

    /**
     * ViewModelの生成に使うFactoryを返す
     */
    private final class DefaultFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        /**
         * The arity 0 given to Lambda matches Function0, whose invoke takes no arguments.
         */
        DefaultFactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return getDefaultViewModelProviderFactory();
        }
    }

    /**
     * ViewModelを保持するStoreを返す
     */
    private final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        ViewModelStoreProducer() {
            super(0);
        }

        @Override
        public final ViewModelStore invoke() {
            return getViewModelStore();
        }
    }

    /**
     * ViewModelの生成に使うCreationExtrasを返す
     */
    private final class CreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        CreationExtrasProducer() {
            super(0);
        }

        @Override
        public final CreationExtras invoke() {
            return getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The layout has to be set before the findViewById calls below, or the button and title
        // lookups would find no views.
        DataBindingUtil.setContentView(this, R.layout.activity_input_auth_code);

        ( (InputAuthCodeViewModel) viewModel.getValue()).setCommon(getCommon());

        Intent intent = getIntent();
        String cardlessRegistKbn = intent.getStringExtra("cardlessRegistKbn");

        // A missing extra becomes an empty string, so setRegistKbn is never passed null.
        if(cardlessRegistKbn==null){
            cardlessRegistKbn="";
        }
        ( (InputAuthCodeViewModel) viewModel.getValue()).setRegistKbn(cardlessRegistKbn);

        Button button = (Button) findViewById(R.id.button_backToLobby);
        button.setOnClickListener(new CloseClickListener(this));

        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText(R.string.cardless_inputAuthCodeTitle);
    }

}
