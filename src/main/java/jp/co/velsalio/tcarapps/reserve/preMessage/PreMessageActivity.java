/*
 * Shows one pre-confirmation message out of a list that arrives in the Intent, and keeps the car
 * and station details needed to move on afterwards. onCreate copies the Intent extras into public
 * fields and picks the message at preConfirmMessageIndex. It hands that message, with the session
 * from getCommon(), to a PreConfirmViewModel held in this activity's ViewModelStore.
 * PreMessageFragment reads these public fields and the same view model instance to decide the next
 * screen, so the fields must be filled here before the fragment navigates.
 */
package jp.co.velsalio.tcarapps.reserve.preMessage;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PreConfirmMessageOutDto;

import unnamed.PreConfirmViewModel;
import unnamed.CompatUtil;
import unnamed.ReservationPrefs;
import unnamed.CommonBindingUtils;
import unnamed.ClickHandler;
import unnamed.ActivityPreMessageBinding;

/**
 * 事前メッセージ画面
 * */
public final class PreMessageActivity extends CommonBaseActivity
{
    /**
     * Used when the Intent carries no preConfirmMessageIndex extra, so the first message of the
     * list is shown.
     */
    public static final int DEFAULT_INDEX = 0;
    
    /**
     * Lazily resolves the PreConfirmViewModel from this activity's store; the fragment obtains the
     * same instance through requireActivity().
     */
    public final ViewModelLazy viewModel;
    /**
     * 車種IDの一時保持
     * */
    public String carId;
    /**
     * 車種区分の一時保持
     * */
    public String carClass;
    /**
     * 車種コードの一時保持
     * */
    public String carModelCd;
    /**
     * 車種名の一時保持
     * */
    public String carModelNm;
    /**
     * 駐車場コードの一時保持
     * */
    public String stationCd;
    /**
     * Tcarステーションフラグの一時保持
     * */
    public boolean tcarStationFlg;
    /**
     *  事前メッセージＤｔｏ
     *  */
    public PreConfirmMessageOutDto preConfirmMessage;
    /**
     *  事前メッセージＩｎｄｅｘ
     *  */
    public int preConfirmMessageIndex;

    
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView both sets the layout and returns its binding; the binding
        // is only checked here and not kept in a field.
        ActivityPreMessageBinding activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_message);
        Intrinsics.checkNotNullParameter(activityBinding, "<set-?>");

        // Intentから値を取り出す
        carId = getIntent().getStringExtra("carId");
        carClass = getIntent().getStringExtra("carClass");
        carModelCd = getIntent().getStringExtra("carModelCd");
        carModelNm = getIntent().getStringExtra("carModelNm");
        stationCd = getIntent().getStringExtra("stationCd");
        // stationCd is turned from null into an empty string so it is never null when copied into
        // the next screen's Intent. carId, carClass, carModelCd and carModelNm are left as read
        // and may be null.
        if (stationCd == null) {
            stationCd = "";
        }
        // A missing flag reads as false, which later sends the final step to
        // ReserveConfirmTcsActivity rather than the Tcar screen.
        tcarStationFlg = getIntent().getBooleanExtra("tcarStationFlg", false);

        // The read branches on API level 33 (TIRAMISU), where the platform added a class-typed
        // getSerializableExtra. Either helper's result is cast to PreConfirmMessageOutDto, so a
        // value of another type throws ClassCastException here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            preConfirmMessage = (PreConfirmMessageOutDto) CompatUtil.getPreConfirmMessage(getIntent());
        } else {
            preConfirmMessage = (PreConfirmMessageOutDto) CommonBindingUtils.getIntentSerializable(this, "preConfirmMessage", PreConfirmMessageOutDto.class);
        }
        // This index is zero-based into getPreConfirmMessageList(); each following screen receives
        // it plus one.
        preConfirmMessageIndex = getIntent().getIntExtra("preConfirmMessageIndex", DEFAULT_INDEX);

        // getValue() creates the view model on its first call and returns the same instance on
        // later calls. The calls below therefore all update one object.
        PreConfirmViewModel viewModel = (PreConfirmViewModel) this.viewModel.getValue();
        ReservationPrefs session = getCommon();
        viewModel.getClass();
        viewModel.session = session;

        // A null at either level, no DTO or no list, leaves the view model's message null.
        // Otherwise get requires 0 <= index < size or throws IndexOutOfBoundsException. For
        // example, a list of 3 with index 2 selects the third message.
        PreConfirmViewModel viewModel3 = (PreConfirmViewModel) this.viewModel.getValue();
        List<PreConfirmMessageDto> preConfirmMessageList = preConfirmMessage == null
            ? null
            : preConfirmMessage.getPreConfirmMessageList();
        viewModel3.preConfirmMessage = preConfirmMessageList == null
            ? null
            : preConfirmMessageList.get(preConfirmMessageIndex);

        PreConfirmViewModel viewModel4 = (PreConfirmViewModel) this.viewModel.getValue();
        // loading becomes null when there is no message, false when isAgreeConfirmFlg() is true,
        // and true when it is false. For example, a message whose agree flag is false sets loading
        // to true.
        viewModel4.loading.setValue(viewModel4.preConfirmMessage == null
            ? null
            : (viewModel4.preConfirmMessage.isAgreeConfirmFlg() ? false : true));

        Button btnToMenu = findViewById(R.id.header_button);
        btnToMenu.setOnClickListener(new ClickHandler(this, 11));

        // The header_title view is found in the layout set by setContentView above.
        TextView txtHeaderTitle = findViewById(R.id.header_title);
        txtHeaderTitle.setText(R.string.pre_message_header_title);

    }

    /**
     * コンストラクタ
     * */
    public PreMessageActivity() 
    {
        // As in the other screens, the providers defer every store, factory and extras lookup
        // until the view model is first read, after the activity is attached.
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider();

        final class ViewModelStoreProvider extends Lambda implements Function0
        {
            ViewModelStoreProvider()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                ViewModelStore viewModelStore = PreMessageActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider();

        final class CreationExtrasProvider extends Lambda implements Function0
        {
            CreationExtrasProvider()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                CreationExtras defaultViewModelCreationExtras = PreMessageActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // ViewModelLazy expects class, store producer, factory producer and extras producer in
        // that order.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PreConfirmViewModel.class), viewModelStoreProvider, defaultFactoryProvider, new CreationExtrasProvider());
    }

    /**
     * Supplies the activity's default factory only when the lazy view model is first created.
     */
    final class DefaultFactoryProvider extends Lambda implements Function0
    {
        DefaultFactoryProvider()
        {
            super(0);
        }

        @Override
        public final Object invoke()
        {
            ViewModelProvider.Factory defaultViewModelProviderFactory = PreMessageActivity.this.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
