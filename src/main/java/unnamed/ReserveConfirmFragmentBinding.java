/*
 * Binds the reservation confirm layout and its ten included bindings to a BaseReserveViewModel, a
 * fragment and an activity, with one 64-bit dirty mask deciding which views get refreshed. Setters
 * and LiveData observers only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears the mask, reads the changed LiveData values, writes them into the views, and
 * then runs each included binding. The first pass after invalidateAll attaches ten ClickDispatcher
 * listeners and sets the fixed note texts, and every tap returns through handleClick by its
 * dispatcher id. The checkbox writes its state back into the view model, and a view model change
 * reported by the add-driver or footer binding is copied into this binding.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveErrorInfoLinearLayout;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TpTicketDto;

/**
 * Binds the reservation confirm screen to BaseReserveViewModel, the fragment and the activity.
 * It routes ten click targets through handleClick and drives ten included bindings:
 * carCommentBinding, commentBind1-7, addDriverBinding and footerBinding.
 */
public final class ReserveConfirmFragmentBinding extends FragmentReserveConfirmBinding implements ClickDispatcher.ClickHandler {
    /**
     * Describes the 42 binding slots, 0 to 41, and which of them hold included layouts. The static
     * block fills it, and mapBindings in the public constructor reads it once to build the slot
     * array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(42);
    /**
     * Maps view ids that carry no binding expression to a slot. Only the scroll view is entered,
     * in the last slot, 41.
     */
    @Nullable
    public static final SparseIntArray sparseIdIndex;
    /**
     * Holds the inverse listener last attached to addDriverBinding. It is null until the end of
     * the first full pass in executeBindings, which stores planInverseListener here. A later full
     * pass then hands it to setBindingInverseListener as the listener already attached.
     */
    public ViewDataBinding.PropertyChangedInverseListener addDriverInverseListener;
    /**
     * Same role as addDriverInverseListener, for footerBinding; it receives
     * carCommentInverseListener after the first full pass.
     */
    public ViewDataBinding.PropertyChangedInverseListener carInverseListener;
    public final ViewDataBinding.PropertyChangedInverseListener planInverseListener = new ViewDataBinding.PropertyChangedInverseListener(37) {
        @Override
        public final void onChange() {
            ReserveConfirmFragmentBinding binding = ReserveConfirmFragmentBinding.this;
            BaseReserveViewModel addDriverViewModel = binding.addDriverBinding.viewModel;
            BaseReserveViewModel viewModel = binding.viewModel;
            if (binding != null) {
                binding.setViewModel(addDriverViewModel);
            }
        }
    };
    /**
     * Two-way path for the checkbox, attached once through
     * CompoundButtonBindingAdapter.setListeners. When the checked state changes it copies that
     * state into exemptNocCheckFlg. A null view model or a null LiveData field is skipped, and the
     * view model is left as it was.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentReserveConfirmBinding binding = ReserveConfirmFragmentBinding.this;
            boolean checked = binding.checkBox.isChecked();
            BaseReserveViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> exemptNocCheckFlg = viewModel.exemptNocCheckFlg;
                if (exemptNocCheckFlg != null) {
                    // Setting the value wakes the observer registered for slot 1, which sets bit 1
                    // in mDirtyFlags. The next pass then calls setChecked with the same state,
                    // keeping view and view model in step.
                    exemptNocCheckFlg.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern as planInverseListener, applied to footerBinding: a view model change reported
     * by the footer is copied into this binding through setViewModel.
     */
    public final ViewDataBinding.PropertyChangedInverseListener carCommentInverseListener = new ViewDataBinding.PropertyChangedInverseListener(37) {
        @Override
        public final void onChange() {
            ReserveConfirmFragmentBinding binding = ReserveConfirmFragmentBinding.this;
            BaseReserveViewModel footerViewModel = binding.footerBinding.viewModel;
            BaseReserveViewModel viewModel = binding.viewModel;
            if (binding != null) {
                binding.setViewModel(footerViewModel);
            }
        }
    };
    /**
     * Pending-work bits. Bits 0 to 22 follow the slots that onFieldChange handles, bit 23 the
     * activity, bit 24 the fragment, bit 25 the view model and bit 26 a full refresh. The field is
     * read and written only while holding this object's lock. Its starting value of all ones is
     * replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 1. A tap goes to handleClick with id 1, which closes the keyboard of the focused input.
     */
    @NonNull
    public final LinearLayout infoContainer;
    /**
     * Slot 10. Shows the view model's carName.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Slot 11. Shows carNo and is gone while isPlanPackSelected is true.
     */
    @NonNull
    public final TextView subtitleText;
    /**
     * Slot 32, the first include inside slot 12. Its comment is the first plan note string, set on
     * a full pass.
     */
    @Nullable
    public final CommentBindBinding commentBind1;
    /**
     * Slot 34, the third include inside slot 12, so in layout order it comes after commentBind3.
     */
    @Nullable
    public final CommentBindBinding commentBind2;
    /**
     * Slot 33, the second include inside slot 12.
     */
    @Nullable
    public final CommentBindBinding commentBind3;
    /**
     * Slot 13. Its text color switches to the highlight color while isConfirmLoading is true.
     */
    @NonNull
    public final TextView priceText;
    /**
     * Slot 14. Shows the selected plan pack's goods name, and a tap opens the plan pack dialog
     * through id 4.
     */
    @NonNull
    public final Button planNameText;
    /**
     * Slot 15. Shows startDate.
     */
    @NonNull
    public final TextView planTimeText;
    /**
     * Slot 16. Shows endDueDate.
     */
    @NonNull
    public final TextView endDueDateText;
    /**
     * Slot 17. Shows packUsePlanMinutes of the selected plan pack.
     */
    @NonNull
    public final TextView planPriceText;
    /**
     * Slot 18. Shows the formatted extend time of the selected plan pack.
     */
    @NonNull
    public final TextView planExtendText;
    /**
     * Slot 19. A tap opens the news URL string resource through id 5.
     */
    @NonNull
    public final TextView newsLinkText;
    /**
     * Slot 2. Gone when confirmDialogMessages is null or empty, visible otherwise.
     */
    @NonNull
    public final LinearLayout planListContainer;
    /**
     * Slot 20. Shows the parking-fee Spanned text, is visible only while planContainParkingFeeFlg
     * is true, and a tap opens the parking-fee URL through id 6.
     */
    @NonNull
    public final TextView ticketText;
    /**
     * Slot 21. Holds commentBind4 and commentBind5 and is visible only while ticketInfoVisibleFlg
     * is true.
     */
    @NonNull
    public final LinearLayout ticketContainer;
    /**
     * Slot 35, the first ticket note, set on a full pass.
     */
    @Nullable
    public final CommentBindBinding commentBind4;
    /**
     * Slot 36, the second ticket note, set on a full pass.
     */
    @Nullable
    public final CommentBindBinding commentBind5;
    /**
     * Slot 22. Its text color switches to the highlight color while isReserveLoading is true.
     */
    @NonNull
    public final TextView ticketTitleText;
    /**
     * Slot 23. Shows the e-ticket name of ticketInfo, and a tap opens the ticket dialog through id
     * 7.
     */
    @NonNull
    public final Button ticketNameText;
    /**
     * Slot 24. A tap opens the ticket help URL string resource through id 8.
     */
    @NonNull
    public final TextView ticketHelpText;
    /**
     * Slot 25. Visible only while exemptNocVisibleFlg is true.
     */
    @NonNull
    public final LinearLayout newsContainer;
    /**
     * Slot 26. Holds commentBind6 and commentBind7 and is visible only while exemptNocManualFlg is
     * true.
     */
    @NonNull
    public final LinearLayout cancelContainer;
    /**
     * Slot 37. Its comment is the reserve_confirm_noc_note_1 string, set on a full pass.
     */
    @Nullable
    public final CommentBindBinding commentBind6;
    /**
     * Slot 38. Its comment is the reserve_confirm_noc_note_2 string, set on a full pass.
     */
    @Nullable
    public final CommentBindBinding commentBind7;
    /**
     * Slot 28. A tap goes through id 9 to the checkbox in slot 27 and toggles it as if the box
     * itself had been tapped.
     */
    @NonNull
    public final TextView errorText;
    /**
     * Slot 29. Visible only while exemptNocAutoFlg is true.
     */
    @NonNull
    public final LinearLayout errorContainer;
    /**
     * Slot 3. Receives the confirmDialogMessages list, null included, whenever that LiveData is
     * re-read.
     */
    @NonNull
    public final ReserveErrorInfoLinearLayout errorInfoLayout;
    /**
     * Slot 30. A tap opens the fare URL string resource through id 10.
     */
    @NonNull
    public final TextView fareText;
    /**
     * Slot 5. Shows stationName.
     */
    @NonNull
    public final TextView eTicketText;
    /**
     * Slot 6. Gone only while the view model's newsText is null; an empty string still keeps it
     * visible.
     */
    @NonNull
    public final LinearLayout ticketListContainer;
    /**
     * Slot 8. Visible only while newsExpandedFlg is true, and a tap toggles the news text through
     * id 3.
     */
    @NonNull
    public final TextView footerText;
    /**
     * Slot 31, included inside slot 9. It receives stdEquipmentCommentList, and its root is
     * visible only while isPlanPackSelected is true.
     */
    @Nullable
    public final CarCommentBinding carCommentBinding;
    /**
     * Each ClickDispatcher is built with this binding and a number, and hands that number to
     * handleClick. The number in each field name matches the id it was built with.
     */
    @Nullable
    public final ClickDispatcher listener2;
    @Nullable
    public final ClickDispatcher listener3;
    @Nullable
    public final ClickDispatcher listener9;
    @Nullable
    public final ClickDispatcher listener10;
    @Nullable
    public final ClickDispatcher listener6;
    @Nullable
    public final ClickDispatcher listener8;
    @Nullable
    public final ClickDispatcher listener7;
    @Nullable
    public final ClickDispatcher listener1;
    @Nullable
    public final ClickDispatcher listener4;
    @Nullable
    public final ClickDispatcher listener5;

    static {
        // Each call gives the parent slot, the layout names of its includes, their binding slots
        // and their layout resources. Slot 0 is the root ConstraintLayout, which holds the footer
        // include in slot 40.
        includedLayouts.setIncludes(0, new String[]{"item_footer"}, new int[]{40}, new int[]{R.layout.item_footer});
        includedLayouts.setIncludes(4, new String[]{"item_add_driver"}, new int[]{39}, new int[]{R.layout.item_add_driver});
        includedLayouts.setIncludes(9, new String[]{"item_car_comment"}, new int[]{31}, new int[]{R.layout.item_car_comment});
        // The three comment_bind includes inside slot 12 take slots 32, 33 and 34 in layout order.
        // The constructor assigns slot 33 to commentBind3 and slot 34 to commentBind2.
        includedLayouts.setIncludes(
            12, new String[]{"comment_bind", "comment_bind", "comment_bind"},
            new int[]{32, 33, 34}, new int[]{R.layout.comment_bind, R.layout.comment_bind, R.layout.comment_bind});
        includedLayouts.setIncludes(
            21, new String[]{"comment_bind", "comment_bind"},
            new int[]{35, 36}, new int[]{R.layout.comment_bind, R.layout.comment_bind});
        includedLayouts.setIncludes(
            26, new String[]{"comment_bind", "comment_bind"},
            new int[]{37, 38}, new int[]{R.layout.comment_bind, R.layout.comment_bind});
        // Only the scroll view is looked up by id, because it carries no binding expression, and
        // it lands in slot 41, the last of the 42.
        sparseIdIndex = new SparseIntArray();
        sparseIdIndex.put(R.id.scroll_view, 41);
    }

    /**
     * Public entry point. mapBindings walks the view tree once and returns an array of 42 views or
     * included bindings indexed by slot. The private constructor then casts these into fields.
     */
    public ReserveConfirmFragmentBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 42, includedLayouts, sparseIdIndex));
    }

    /**
     * Receives the slot array. Each cast below assumes the slot holds that type, which is true
     * only while the layout matches includedLayouts and sparseIdIndex.
     */
    private ReserveConfirmFragmentBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The superclass receives slots 39, 27, 40, 7 and 41. The addDriverBinding, checkBox and
        // footerBinding fields used below are the ones it stores.
        super(component, view,
            (AddDriverBinding) bindings[39],
            (CheckBox) bindings[27],
            (FooterBinding) bindings[40],
            (TextView) bindings[7],
            (ScrollView) bindings[41]
            );
        // setContainedBinding makes this binding the parent of the included one, so a rebind
        // request from the child goes through this binding. The child's bindings then run from
        // executeBindings at the end of each pass.
        setContainedBinding(this.addDriverBinding);
        // The tag was how mapBindings found the view. Clearing it leaves the view tag free, and
        // the same is done for every bound view below.
        this.checkBox.setTag(null);
        setContainedBinding(this.footerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.infoContainer = (LinearLayout) bindings[1];
        this.infoContainer.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[11];
        this.subtitleText.setTag(null);
        ((LinearLayout) bindings[12]).setTag(null);
        // The three comment includes are assigned from slots 32, 34 and 33 in turn; the field
        // comments give their layout order.
        this.commentBind1 = (CommentBindBinding) bindings[32];
        setContainedBinding(this.commentBind1);
        this.commentBind2 = (CommentBindBinding) bindings[34];
        setContainedBinding(this.commentBind2);
        this.commentBind3 = (CommentBindBinding) bindings[33];
        setContainedBinding(this.commentBind3);
        this.priceText = (TextView) bindings[13];
        this.priceText.setTag(null);
        this.planNameText = (Button) bindings[14];
        this.planNameText.setTag(null);
        this.planTimeText = (TextView) bindings[15];
        this.planTimeText.setTag(null);
        this.endDueDateText = (TextView) bindings[16];
        this.endDueDateText.setTag(null);
        this.planPriceText = (TextView) bindings[17];
        this.planPriceText.setTag(null);
        this.planExtendText = (TextView) bindings[18];
        this.planExtendText.setTag(null);
        this.newsLinkText = (TextView) bindings[19];
        this.newsLinkText.setTag(null);
        this.planListContainer = (LinearLayout) bindings[2];
        this.planListContainer.setTag(null);
        this.ticketText = (TextView) bindings[20];
        this.ticketText.setTag(null);
        this.ticketContainer = (LinearLayout) bindings[21];
        this.ticketContainer.setTag(null);
        this.commentBind4 = (CommentBindBinding) bindings[35];
        setContainedBinding(this.commentBind4);
        this.commentBind5 = (CommentBindBinding) bindings[36];
        setContainedBinding(this.commentBind5);
        this.ticketTitleText = (TextView) bindings[22];
        this.ticketTitleText.setTag(null);
        this.ticketNameText = (Button) bindings[23];
        this.ticketNameText.setTag(null);
        this.ticketHelpText = (TextView) bindings[24];
        this.ticketHelpText.setTag(null);
        this.newsContainer = (LinearLayout) bindings[25];
        this.newsContainer.setTag(null);
        this.cancelContainer = (LinearLayout) bindings[26];
        this.cancelContainer.setTag(null);
        this.commentBind6 = (CommentBindBinding) bindings[37];
        setContainedBinding(this.commentBind6);
        this.commentBind7 = (CommentBindBinding) bindings[38];
        setContainedBinding(this.commentBind7);
        this.errorText = (TextView) bindings[28];
        this.errorText.setTag(null);
        this.errorContainer = (LinearLayout) bindings[29];
        this.errorContainer.setTag(null);
        this.errorInfoLayout = (ReserveErrorInfoLinearLayout) bindings[3];
        this.errorInfoLayout.setTag(null);
        this.fareText = (TextView) bindings[30];
        this.fareText.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.eTicketText = (TextView) bindings[5];
        this.eTicketText.setTag(null);
        this.ticketListContainer = (LinearLayout) bindings[6];
        this.ticketListContainer.setTag(null);
        this.footerText = (TextView) bindings[8];
        this.footerText.setTag(null);
        ((LinearLayout) bindings[9]).setTag(null);
        this.carCommentBinding = (CarCommentBinding) bindings[31];
        setContainedBinding(this.carCommentBinding);
        this.newsText.setTag(null);
        // Stores this binding on the root view, so the data binding utilities can get it back from
        // that view later.
        setRootTag(view);
        // listeners
        listener2 = new ClickDispatcher(this, 2);
        listener3 = new ClickDispatcher(this, 3);
        listener9 = new ClickDispatcher(this, 9);
        listener10 = new ClickDispatcher(this, 10);
        listener6 = new ClickDispatcher(this, 6);
        listener8 = new ClickDispatcher(this, 8);
        listener7 = new ClickDispatcher(this, 7);
        listener1 = new ClickDispatcher(this, 1);
        listener4 = new ClickDispatcher(this, 4);
        listener5 = new ClickDispatcher(this, 5);
        // Replaces the all-ones start value with bit 26 alone and requests a rebind. The first
        // pass then reads every LiveData, attaches the listeners and fills in the fixed note
        // texts.
        invalidateAll();
    }

    /**
     * Receives the id of the ClickDispatcher that fired. The ids map to views as set up on the
     * first full pass: 1 infoContainer, 2 newsText, 3 footerText, 4 planNameText, 5 newsLinkText,
     * 6 ticketText, 7 ticketNameText, 8 ticketHelpText, 9 errorText, 10 fareText. Each case reads
     * the activity, fragment or view model field at tap time and does nothing if the field it
     * checks is still null. Any other id is ignored.
     */
    @Override
    public final void handleClick(int id) {
        switch (id) {
            case 1: {
                ReserveConfirmBaseFragment fragment = this.fragment;
                if (fragment != null) {
                    // A tap beside the inputs closes the keyboard of the focused input.
                    fragment.hideKeyboard(fragment.findFocusedInput());
                }
                break;
            }
            // Taps on the news text (id 2) and on the footer text (id 3) do the same thing. The
            // view model toggles the news display and is given the newsText view from the
            // fragment's own binding.
            case 2: {
                ReserveConfirmBaseFragment fragment = this.fragment;
                if (fragment != null) {
                    BaseReserveViewModel viewModel = fragment.getViewModel();
                    TextView newsText = fragment.getBinding().newsText;
                    viewModel.toggleNews(newsText);
                }
                break;
            }
            case 3: {
                ReserveConfirmBaseFragment fragment = this.fragment;
                if (fragment != null) {
                    BaseReserveViewModel viewModel = fragment.getViewModel();
                    TextView newsText = fragment.getBinding().newsText;
                    viewModel.toggleNews(newsText);
                }
                break;
            }
            case 4: {
                // dialog listing the plan packs to choose from
                ReserveConfirmBaseFragment fragment = this.fragment;
                // The ReserveChoiceDialog style reaches the dialog through the theme wrapper
                // around the fragment's context. The dialog's content is a plain ListView set
                // below, with zero spacing on all four sides, and a tap outside may cancel it.
                if (fragment != null) {
                    Context context = fragment.requireContext();
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.ReserveChoiceDialog);
                    AlertDialog dialog = new AlertDialog.Builder(wrapper).create();
                    dialog.setCancelable(true);
                    ReserveConfirmInfoOutDto reserveConfirmInfo = fragment.getViewModel().confirmInfo;
                    // The plan pack list comes from confirmInfo without a null check, so
                    // confirmInfo must already be loaded before this tap.
                    List<PlanPackDto> planPackInfoList = reserveConfirmInfo.getPlanPackInfoList();
                    Context adapterContext = fragment.requireContext();
                    DialogListAdapter adapter = new DialogListAdapter(adapterContext, 0, planPackInfoList, 0);
                    Context listContext = fragment.requireContext();
                    ListView listView = new ListView(listContext);
                    listView.setAdapter(adapter);
                    listView.setScrollingCacheEnabled(true);
                    // The item listener gets the same list the adapter shows, so a row position is
                    // an index into planPackInfoList. It also receives the dialog and the
                    // fragment.
                    listView.setOnItemClickListener(new PlanPackItemClickListener(dialog, planPackInfoList, fragment));
                    dialog.setView(listView, 0, 0, 0, 0);
                    dialog.show();
                }
                break;
            }
            case 5: {
                CommonBaseActivity activity = this.activity;
                if (activity != null) {
                    // The URL comes from a string resource, looked up through the resources of the
                    // tapped view.
                    activity.openUrl(newsLinkText.getResources().getString(R.string.reserve_confirm_news_url));
                }
                break;
            }
            case 6: {
                BaseReserveViewModel viewModel = this.viewModel;
                CommonBaseActivity activity = this.activity;
                if (activity != null && viewModel != null) {
                    // This URL is read from planContainParkingFeeUrl at tap time, not from a
                    // resource. A null LiveData skips the call, while a null value is passed to
                    // openUrl as it is.
                    LiveData<?> planContainParkingFeeUrl = viewModel.planContainParkingFeeUrl;
                    if (planContainParkingFeeUrl != null) {
                        activity.openUrl((String) planContainParkingFeeUrl.getValue());
                    }
                }
                break;
            }
            case 7: {
                // dialog listing the tickets of the selected plan pack
                ReserveConfirmBaseFragment fragment = this.fragment;
                if (fragment != null) {
                    Context context = fragment.requireContext();
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.ReserveChoiceDialog);
                    AlertDialog dialog = new AlertDialog.Builder(wrapper).create();
                    dialog.setCancelable(true);
                    BaseReserveViewModel viewModel = fragment.getViewModel();
                    // Row 0 of the ticket dialog is an entry built here with only its name set, to
                    // the reserve_confirm_ticket_none string. Every real ticket therefore sits one
                    // row later than in the plan pack's own ticket list.
                    ArrayList<TpTicketDto> list = new ArrayList<>();
                    TpTicketDto firstTicket = new TpTicketDto();
                    firstTicket.setETicketNm(viewModel.getCommon().getStringRes(R.string.reserve_confirm_ticket_none));
                    list.add(firstTicket);
                    ReserveConfirmInfoOutDto reserveConfirmInfo = viewModel.confirmInfo;
                    List<PlanPackDto> planPackInfoList = reserveConfirmInfo.getPlanPackInfoList();
                    Iterator<PlanPackDto> iterator = planPackInfoList.iterator();
                    PlanPackDto planPack;
                    Long planPackLinkId;
                    PlanPackDto selectedPlanPack;
                    // Linear search for the plan pack whose planPackLinkId equals that of the
                    // selected planPackInfo; Objects.equals lets two null ids match. If no pack
                    // matches, NoSuchElementException is thrown and no dialog opens. The selected
                    // value is read on every step and must not be null. Example: with packs linked
                    // 10, 20 and 30 and pack 20 selected, the loop stops on the second pack.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        planPack = iterator.next();
                        planPackLinkId = planPack.getPlanPackLinkId();
                        selectedPlanPack = (PlanPackDto) viewModel.planPackInfo.getValue();
                    } while (!Objects.equals(planPackLinkId, selectedPlanPack.getPlanPackLinkId()));
                    // The matching pack's tickets are added after row 0. With three tickets the
                    // dialog shows four rows.
                    list.addAll((Collection) planPack.getTpTicketList());
                    Context adapterContext = fragment.requireContext();
                    DialogListAdapter adapter = new DialogListAdapter(adapterContext, 0, list, 1);
                    Context listContext = fragment.requireContext();
                    ListView listView = new ListView(listContext);
                    listView.setAdapter(adapter);
                    listView.setScrollingCacheEnabled(true);
                    // The listener gets the combined list, so position 0 is the entry built above
                    // and position 1 is the pack's first ticket.
                    listView.setOnItemClickListener(new TicketItemClickListener(dialog, fragment, list));
                    dialog.setView(listView, 0, 0, 0, 0);
                    dialog.show();
                }
                break;
            }
            case 8: {
                CommonBaseActivity activity = this.activity;
                if (activity != null) {
                    activity.openUrl(ticketHelpText.getResources().getString(R.string.reserve_confirm_ticket_help_url));
                }
                break;
            }
            case 9: {
                // performClick on the checkbox toggles it and fires checkedListener, so the new
                // state reaches exemptNocCheckFlg just as a direct tap would.
                View checkBox = this.checkBox;
                if (checkBox != null) {
                    checkBox.performClick();
                }
                break;
            }
            case 10: {
                CommonBaseActivity activity = this.activity;
                if (activity != null) {
                    activity.openUrl(fareText.getResources().getString(R.string.reserve_confirm_fare_url));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the activity, marks bit 23 under the lock, announces variable id 9 (the same id
     * setVariable accepts) and requests a rebind. With only bit 23 set, the next pass skips all
     * LiveData reading. It hands the activity to addDriverBinding and then runs the included
     * bindings.
     */
    @Override
    public final void setActivity(@Nullable CommonBaseActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Marks bit 24 and announces id 11. The next pass hands the fragment to addDriverBinding and
     * footerBinding; handleClick reads the field directly at tap time.
     */
    @Override
    public final void setFragment(@Nullable ReserveConfirmBaseFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Works in two halves. First, under the dirty bits, it reads each changed LiveData into a
     * local and registers an observer for its slot. Then it writes only the views whose bits are
     * set. Each view is written under the same mask its value was read under, so the null and zero
     * defaults of values not read never reach a view. The included bindings run last, after this
     * binding has fed them.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommonBaseActivity activity = this.activity;
        ReserveConfirmBaseFragment fragment = this.fragment;
        BaseReserveViewModel viewModel = this.viewModel;
        String carNo;
        int newsMaxLine;
        String stationName;
        List confirmDialogMessages;
        String eTicketNm;
        int carCommentVisibility;
        String newsTextValue;
        int ticketContainerVisibility;
        int ticketTitleTextColor;
        int footerTextVisibility;
        int cancelContainerVisibility;
        int ticketListContainerVisibility;
        int ticketTextVisibility;
        Spanned planContainParkingFeeText;
        int newsContainerVisibility;
        String carName;
        List stdEquipmentCommentList;
        String endDueDate;
        int errorContainerVisibility;
        int subtitleTextVisibility;
        String formattedPackExtendTime;
        int planListContainerVisibility;
        String packGoodsNm;
        int priceTextColor;
        boolean exemptNocChecked;
        String packUsePlanMinutes;
        String startDate;
        // 0x67fff5f covers bits 0 to 22 except 5 and 7, plus bits 25 and 26: any observed LiveData
        // change, a new view model, or a full refresh. When only the activity or the fragment
        // changed, this block is skipped and the else branch supplies defaults.
        if ((0x67fff5fL & dirtyFlags) != 0L) {
            // Each LiveData is tested with its own bit plus bits 25 and 26. It is re-read when it
            // changes, when the view model is replaced, or on a full refresh.
            // updateLiveDataRegistration ties it to local field id 0, matching case 0 of
            // onFieldChange. Passing null, as happens with no view model, drops that slot's
            // observer.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.startDate : null;
                updateLiveDataRegistration(0, data);
                startDate = data != null ? (String) data.getValue() : null;
            } else {
                startDate = null;
            }
            // Example: after exemptNocCheckFlg changes, onFieldChange sets bit 1 (value 2). 2 &
            // 0x67fff5f is non-zero, so this block runs, but only this 0x6000002 test passes, and
            // the checkbox is the only view written afterwards.
            if ((dirtyFlags & 0x6000002L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.exemptNocCheckFlg : null;
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a null Boolean into false, so a missing flag leaves the box
                // unchecked.
                exemptNocChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                exemptNocChecked = false;
            }
            if ((dirtyFlags & 0x6000004L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.carNo : null;
                updateLiveDataRegistration(2, data);
                carNo = data != null ? (String) data.getValue() : null;
            } else {
                carNo = null;
            }
            long confirmDialogMessagesFlags = dirtyFlags & 0x6000008L;
            if (confirmDialogMessagesFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.confirmDialogMessages : null;
                updateLiveDataRegistration(3, data);
                confirmDialogMessages = data != null ? (List) data.getValue() : null;
                // A null list counts as size 0. Either empty case sets visibility 8 (View.GONE)
                // and any entries set 0 (View.VISIBLE), while the list itself is still handed to
                // errorInfoLayout.
                boolean noMessages = (confirmDialogMessages != null ? confirmDialogMessages.size() : 0) == 0;
                if (confirmDialogMessagesFlags != 0L) {
                    dirtyFlags |= noMessages ? 17179869184L : 8589934592L;
                }
                planListContainerVisibility = noMessages ? 8 : 0;
            } else {
                planListContainerVisibility = 0;
                confirmDialogMessages = null;
            }
            if ((dirtyFlags & 0x6000010L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.ticketInfo : null;
                updateLiveDataRegistration(4, data);
                TpTicketDto ticketInfo = data != null ? (TpTicketDto) data.getValue() : null;
                eTicketNm = ticketInfo != null ? ticketInfo.getETicketNm() : null;
            } else {
                eTicketNm = null;
            }
            if ((dirtyFlags & 0x6000040L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.stationName : null;
                updateLiveDataRegistration(6, data);
                stationName = data != null ? (String) data.getValue() : null;
            } else {
                stationName = null;
            }
            long ticketInfoVisibleFlags = dirtyFlags & 0x6000100L;
            if (ticketInfoVisibleFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.ticketInfoVisibleFlg : null;
                updateLiveDataRegistration(8, data);
                // A null flag unboxes to false, so ticketContainer stays gone until
                // ticketInfoVisibleFlg holds true.
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (ticketInfoVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 4398046511104L : 2199023255552L;
                }
                ticketContainerVisibility = !visible ? 8 : 0;
            } else {
                ticketContainerVisibility = 0;
            }
            long exemptNocManualFlags = dirtyFlags & 0x6000200L;
            if (exemptNocManualFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.exemptNocManualFlg : null;
                updateLiveDataRegistration(9, data);
                // cancelContainer is shown only for a true exemptNocManualFlg; false and null both
                // hide it.
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (exemptNocManualFlags != 0L) {
                    dirtyFlags |= visible ? 17592186044416L : 8796093022208L;
                }
                cancelContainerVisibility = !visible ? 8 : 0;
            } else {
                cancelContainerVisibility = 0;
            }
            long confirmLoadingFlags = dirtyFlags & 0x6000400L;
            if (confirmLoadingFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.isConfirmLoading : null;
                updateLiveDataRegistration(10, data);
                boolean loading = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (confirmLoadingFlags != 0L) {
                    dirtyFlags |= loading ? 1125899906842624L : 562949953421312L;
                }
                // The color resource is resolved through priceText's context. It is the highlight
                // color while isConfirmLoading is true and the normal color otherwise, including
                // when the value is null.
                priceTextColor = ViewDataBinding.getColorFromResource(this.priceText, loading ? R.color.reserve_highlight_text : R.color.reserve_normal_text);
            } else {
                priceTextColor = 0;
            }
            long reserveLoadingFlags = dirtyFlags & 0x6000800L;
            if (reserveLoadingFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.isReserveLoading : null;
                updateLiveDataRegistration(11, data);
                boolean loading = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (reserveLoadingFlags != 0L) {
                    dirtyFlags |= loading ? 1099511627776L : 549755813888L;
                }
                // Same rule as the price color, but driven by isReserveLoading and applied to
                // ticketTitleText.
                ticketTitleTextColor = ViewDataBinding.getColorFromResource(ticketTitleText, loading ? R.color.reserve_highlight_text : R.color.reserve_normal_text);
            } else {
                ticketTitleTextColor = 0;
            }
            long newsExpandedFlags = dirtyFlags & 0x6001000L;
            if (newsExpandedFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.newsExpandedFlg : null;
                updateLiveDataRegistration(12, data);
                boolean expanded = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (newsExpandedFlags != 0L) {
                    dirtyFlags |= expanded ? 70368744177664L : 35184372088832L;
                }
                // footerText is visible only while newsExpandedFlg is true.
                footerTextVisibility = !expanded ? 8 : 0;
            } else {
                footerTextVisibility = 0;
            }
            long newsTextFlags = dirtyFlags & 0x6002000L;
            if (newsTextFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.newsText : null;
                updateLiveDataRegistration(13, data);
                newsTextValue = data != null ? (String) data.getValue() : null;
                // Only null hides ticketListContainer; an empty string keeps it visible and is
                // still set as the news text.
                boolean noNews = newsTextValue == null;
                if (newsTextFlags != 0L) {
                    dirtyFlags |= noNews ? 4294967296L : 2147483648L;
                }
                ticketListContainerVisibility = noNews ? 8 : 0;
            } else {
                newsTextValue = null;
                ticketListContainerVisibility = 0;
            }
            long parkingFeeFlags = dirtyFlags & 0x6004000L;
            if (parkingFeeFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.planContainParkingFeeFlg : null;
                updateLiveDataRegistration(14, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (parkingFeeFlags != 0L) {
                    dirtyFlags |= visible ? 68719476736L : 34359738368L;
                }
                // ticketText is visible only while planContainParkingFeeFlg is true.
                ticketTextVisibility = !visible ? 8 : 0;
            } else {
                ticketTextVisibility = 0;
            }
            if ((dirtyFlags & 0x6008000L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.planContainParkingFeeText : null;
                updateLiveDataRegistration(15, data);
                // The parking-fee text is kept as a Spanned, so any spans it carries are shown in
                // ticketText.
                planContainParkingFeeText = data != null ? (Spanned) data.getValue() : null;
            } else {
                planContainParkingFeeText = null;
            }
            long exemptNocVisibleFlags = dirtyFlags & 0x6010000L;
            if (exemptNocVisibleFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.exemptNocVisibleFlg : null;
                updateLiveDataRegistration(16, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (exemptNocVisibleFlags != 0L) {
                    dirtyFlags |= visible ? 268435456L : 134217728L;
                }
                // newsContainer is visible only while exemptNocVisibleFlg is true.
                newsContainerVisibility = !visible ? 8 : 0;
            } else {
                newsContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x6020000L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.endDueDate : null;
                updateLiveDataRegistration(17, data);
                endDueDate = data != null ? (String) data.getValue() : null;
            } else {
                endDueDate = null;
            }
            if ((dirtyFlags & 0x6040000L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.carName : null;
                updateLiveDataRegistration(18, data);
                carName = data != null ? (String) data.getValue() : null;
            } else {
                carName = null;
            }
            if ((dirtyFlags & 0x6080000L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.stdEquipmentCommentList : null;
                updateLiveDataRegistration(19, data);
                stdEquipmentCommentList = data != null ? (List) data.getValue() : null;
            } else {
                stdEquipmentCommentList = null;
            }
            long exemptNocAutoFlags = dirtyFlags & 0x6100000L;
            if (exemptNocAutoFlags != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.exemptNocAutoFlg : null;
                updateLiveDataRegistration(20, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (exemptNocAutoFlags != 0L) {
                    dirtyFlags |= visible ? 281474976710656L : 140737488355328L;
                }
                // errorContainer is visible only while exemptNocAutoFlg is true.
                errorContainerVisibility = !visible ? 8 : 0;
            } else {
                errorContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x6200000L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.newsMaxLine : null;
                updateLiveDataRegistration(21, data);
                // A null Integer unboxes to 0, and that 0 is then passed to setMaxLines.
                newsMaxLine = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                newsMaxLine = 0;
            }
            if ((dirtyFlags & 0x6400000L) != 0L) {
                LiveData<?> data = viewModel != null ? viewModel.planPackInfo : null;
                updateLiveDataRegistration(22, data);
                PlanPackDto planPackInfo = data != null ? (PlanPackDto) data.getValue() : null;
                // A null planPackInfo clears all three plan texts. A non-null one supplies the
                // goods name, the planned minutes and the formatted extend time.
                if (planPackInfo != null) {
                    packGoodsNm = planPackInfo.getPackGoodsNm();
                    packUsePlanMinutes = planPackInfo.getPackUsePlanMinutes();
                    formattedPackExtendTime = planPackInfo.getFormattedPackExtendTime();
                } else {
                    formattedPackExtendTime = null;
                    packGoodsNm = null;
                    packUsePlanMinutes = null;
                }
            } else {
                formattedPackExtendTime = null;
                packGoodsNm = null;
                packUsePlanMinutes = null;
            }
            // isPlanPackSelected is a plain field, not LiveData, so it is re-read only when bit 25
            // or 26 is set. A later change to it reaches the views only after the view model is
            // set again or everything is invalidated. When it is true the subtitle is gone and the
            // car comment block is visible, and the reverse when false.
            long viewModelFlags = dirtyFlags & 0x6000000L;
            if (viewModelFlags != 0L) {
                boolean planPackSelected = viewModel != null ? viewModel.isPlanPackSelected : false;
                if (viewModelFlags != 0L) {
                    dirtyFlags |= planPackSelected ? 275951648768L : 137975824384L;
                }
                subtitleTextVisibility = planPackSelected ? 8 : 0;
                carCommentVisibility = planPackSelected ? 0 : 8;
            } else {
                subtitleTextVisibility = 0;
                carCommentVisibility = 0;
            }
        } else {
            // Nothing was read this pass. These defaults never reach a view, because every write
            // below that uses them needs a bit that the 0x67fff5f test would have caught.
            carName = null;
            formattedPackExtendTime = null;
            priceTextColor = 0;
            carNo = null;
            packUsePlanMinutes = null;
            packGoodsNm = null;
            startDate = null;
            subtitleTextVisibility = 0;
            carCommentVisibility = 0;
            exemptNocChecked = false;
            stdEquipmentCommentList = null;
            newsTextValue = null;
            planContainParkingFeeText = null;
            planListContainerVisibility = 0;
            endDueDate = null;
            ticketTextVisibility = 0;
            ticketContainerVisibility = 0;
            ticketTitleTextColor = 0;
            newsContainerVisibility = 0;
            cancelContainerVisibility = 0;
            errorContainerVisibility = 0;
            ticketListContainerVisibility = 0;
            footerTextVisibility = 0;
            newsMaxLine = 0;
            stationName = null;
            confirmDialogMessages = null;
            eTicketNm = null;
        }
        // Bit 23 or 26: the activity goes to addDriverBinding.
        if ((dirtyFlags & 0x4800000L) != 0L) {
            addDriverBinding.setActivity(activity);
        }
        // Bit 24 or 26: the fragment goes to both addDriverBinding and footerBinding.
        if ((dirtyFlags & 0x5000000L) != 0L) {
            addDriverBinding.setFragment(fragment);
            footerBinding.setFragment(fragment);
        }
        // Bit 25 or 26: the view model is handed down before the included bindings run at the end
        // of this method, and the subtitle and car comment visibilities are applied.
        if ((dirtyFlags & 0x6000000L) != 0L) {
            addDriverBinding.setViewModel(viewModel);
            footerBinding.setViewModel(viewModel);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.carCommentBinding.getRoot().setVisibility(carCommentVisibility);
        }
        // bit 26 is only set by invalidateAll: one-time setup of listeners and fixed texts
        long initialFlags = 0x4000000L & dirtyFlags;
        if (initialFlags != 0L) {
            // setBindingInverseListener receives the listener stored from an earlier full pass,
            // null the first time, and the one to attach now. The stored fields are updated only
            // at the end of this method.
            ViewDataBinding.setBindingInverseListener(this.addDriverBinding, addDriverInverseListener, planInverseListener);
            // Only the inverse listener is attached, with no plain change listener, so a user
            // toggle reaches the view model only through checkedListener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            ViewDataBinding.setBindingInverseListener(this.footerBinding, carInverseListener, carCommentInverseListener);
            this.infoContainer.setOnClickListener(listener1);
            // The note texts come from string resources through the root view and are set only in
            // this block, so they change only on a full invalidation.
            this.commentBind1.setComment(getRoot().getResources().getString(R.string.reserve_confirm_plan_note_1));
            this.commentBind2.setComment(getRoot().getResources().getString(R.string.reserve_confirm_plan_note_2));
            this.commentBind3.setComment(getRoot().getResources().getString(R.string.reserve_confirm_plan_note_3));
            this.planNameText.setOnClickListener(listener4);
            this.newsLinkText.setOnClickListener(listener5);
            this.ticketText.setOnClickListener(listener6);
            this.commentBind4.setComment(getRoot().getResources().getString(R.string.reserve_confirm_ticket_note_1));
            this.commentBind5.setComment(getRoot().getResources().getString(R.string.reserve_confirm_ticket_note_2));
            this.ticketNameText.setOnClickListener(listener7);
            this.ticketHelpText.setOnClickListener(listener8);
            this.commentBind6.setComment(getRoot().getResources().getString(R.string.reserve_confirm_noc_note_1));
            this.commentBind7.setComment(getRoot().getResources().getString(R.string.reserve_confirm_noc_note_2));
            this.errorText.setOnClickListener(listener9);
            this.fareText.setOnClickListener(listener10);
            this.footerText.setOnClickListener(listener3);
            this.newsText.setOnClickListener(listener2);
        }
        if ((dirtyFlags & 0x6000002L) != 0L) {
            // Bit 1, 25 or 26: the box follows exemptNocCheckFlg, and with no view model it is
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, exemptNocChecked);
        }
        if ((dirtyFlags & 0x6040000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, carName);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, carNo);
        }
        if ((dirtyFlags & 0x6000400L) != 0L) {
            this.priceText.setTextColor(priceTextColor);
        }
        // The three plan texts share one source, planPackInfo, so they are always written
        // together.
        if ((0x6400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.planNameText, packGoodsNm);
            TextViewBindingAdapter.setText(this.planPriceText, packUsePlanMinutes);
            TextViewBindingAdapter.setText(this.planExtendText, formattedPackExtendTime);
        }
        if ((dirtyFlags & 0x6000001L) != 0L) {
            TextViewBindingAdapter.setText(this.planTimeText, startDate);
        }
        if ((dirtyFlags & 0x6020000L) != 0L) {
            TextViewBindingAdapter.setText(this.endDueDateText, endDueDate);
        }
        // Container visibility and message list both come from confirmDialogMessages and are
        // written together.
        if ((dirtyFlags & 0x6000008L) != 0L) {
            this.planListContainer.setVisibility(planListContainerVisibility);
            this.errorInfoLayout.setList(confirmDialogMessages);
        }
        if ((dirtyFlags & 0x6008000L) != 0L) {
            TextViewBindingAdapter.setText(this.ticketText, planContainParkingFeeText);
        }
        if ((dirtyFlags & 0x6004000L) != 0L) {
            this.ticketText.setVisibility(ticketTextVisibility);
        }
        if ((dirtyFlags & 0x6000100L) != 0L) {
            this.ticketContainer.setVisibility(ticketContainerVisibility);
        }
        if ((dirtyFlags & 0x6000800L) != 0L) {
            this.ticketTitleText.setTextColor(ticketTitleTextColor);
        }
        if ((dirtyFlags & 0x6000010L) != 0L) {
            TextViewBindingAdapter.setText(this.ticketNameText, eTicketNm);
        }
        if ((dirtyFlags & 0x6010000L) != 0L) {
            this.newsContainer.setVisibility(newsContainerVisibility);
        }
        if ((dirtyFlags & 0x6000200L) != 0L) {
            this.cancelContainer.setVisibility(cancelContainerVisibility);
        }
        if ((0x6100000L & dirtyFlags) != 0L) {
            this.errorContainer.setVisibility(errorContainerVisibility);
        }
        if ((dirtyFlags & 0x6000040L) != 0L) {
            TextViewBindingAdapter.setText(this.eTicketText, stationName);
        }
        // The view model's newsText both fills the newsText view and decides whether
        // ticketListContainer is visible.
        if ((dirtyFlags & 0x6002000L) != 0L) {
            this.ticketListContainer.setVisibility(ticketListContainerVisibility);
            TextViewBindingAdapter.setText(this.newsText, newsTextValue);
        }
        if ((dirtyFlags & 0x6001000L) != 0L) {
            this.footerText.setVisibility(footerTextVisibility);
        }
        if ((dirtyFlags & 0x6080000L) != 0L) {
            // carCommentBinding gets the equipment comment list, null included; its own pass at
            // the end of this method renders it.
            this.carCommentBinding.setList(stdEquipmentCommentList);
        }
        if ((dirtyFlags & 0x6200000L) != 0L) {
            this.newsText.setMaxLines(newsMaxLine);
        }
        // Stored after the first full pass, so a later invalidateAll passes the listener already
        // attached as the old one to setBindingInverseListener.
        if (initialFlags != 0L) {
            this.addDriverInverseListener = this.planInverseListener;
            this.carInverseListener = this.carCommentInverseListener;
        }
        // Included bindings run after this binding's own writes, so they see the view model,
        // activity and fragment passed down earlier in the same pass. The comment includes run in
        // slot order: 32, 33 and 34, which are commentBind1, commentBind3 and commentBind2.
        ViewDataBinding.executeBindingsOn(carCommentBinding);
        ViewDataBinding.executeBindingsOn(commentBind1);
        ViewDataBinding.executeBindingsOn(commentBind3);
        ViewDataBinding.executeBindingsOn(commentBind2);
        ViewDataBinding.executeBindingsOn(commentBind4);
        ViewDataBinding.executeBindingsOn(commentBind5);
        ViewDataBinding.executeBindingsOn(commentBind6);
        ViewDataBinding.executeBindingsOn(commentBind7);
        ViewDataBinding.executeBindingsOn(addDriverBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
    }

    /**
     * Bit 25 makes the next pass re-read every LiveData of the new view model and re-register each
     * slot's observer, which replaces any observer on the old one. It also re-reads
     * isPlanPackSelected. Both inverse listeners call this when an included binding reports a view
     * model change.
     */
    @Override
    public final void setViewModel(@Nullable BaseReserveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or if any included binding has pending work.
     * The included bindings are asked in the order executeBindings runs them, and the first hit
     * returns. The lock is released before they are asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (carCommentBinding.hasPendingBindings()) {
            return true;
        }
        if (commentBind1.hasPendingBindings()) {
            return true;
        }
        if (commentBind3.hasPendingBindings()) {
            return true;
        }
        if (commentBind2.hasPendingBindings()) {
            return true;
        }
        if (commentBind4.hasPendingBindings()) {
            return true;
        }
        if (commentBind5.hasPendingBindings()) {
            return true;
        }
        if (commentBind6.hasPendingBindings()) {
            return true;
        }
        if (commentBind7.hasPendingBindings()) {
            return true;
        }
        if (addDriverBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns instead of ORing: bit 26 alone is enough, because every mask tested in
     * executeBindings includes it, so other pending bits add nothing. Each included binding is
     * invalidated as well, and then a rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 67108864L;
        }
        carCommentBinding.invalidateAll();
        commentBind1.invalidateAll();
        commentBind3.invalidateAll();
        commentBind2.invalidateAll();
        commentBind4.invalidateAll();
        commentBind5.invalidateAll();
        commentBind6.invalidateAll();
        commentBind7.invalidateAll();
        addDriverBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Called by the observers registered in executeBindings, with the slot as localFieldId. For
     * fieldId 0 each slot n from 0 to 22 sets bit 1 << n; for example slot 13, newsText, sets
     * 0x2000. Returning true lets the library schedule a rebind. Any other fieldId or an unknown
     * slot returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                // Slot 5 is typed as the add-driver binding rather than LiveData, and sets bit 5
                // for fieldId 0.
                AddDriverBinding binding = (AddDriverBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                // Slot 7 is typed as the footer binding and sets bit 7 for fieldId 0.
                FooterBinding binding = (FooterBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 17: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 18: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 19: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 20: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 21: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 22: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /**
     * The owner given here is what the LiveData observers registered in executeBindings are bound
     * to. It is passed on to all ten included bindings, so their own LiveData bindings follow the
     * same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        carCommentBinding.setLifecycleOwner(owner);
        commentBind1.setLifecycleOwner(owner);
        commentBind3.setLifecycleOwner(owner);
        commentBind2.setLifecycleOwner(owner);
        commentBind4.setLifecycleOwner(owner);
        commentBind5.setLifecycleOwner(owner);
        commentBind6.setLifecycleOwner(owner);
        commentBind7.setLifecycleOwner(owner);
        addDriverBinding.setLifecycleOwner(owner);
        footerBinding.setLifecycleOwner(owner);
    }

    /**
     * Generic entry for setting a variable by id: 9 is the activity, 11 the fragment and 37 the
     * view model, the same ids the setters announce. Any other id returns false and changes
     * nothing, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            setActivity((CommonBaseActivity) variable);
        } else if (11 == variableId) {
            setFragment((ReserveConfirmBaseFragment) variable);
        } else {
            if (37 != variableId) {
                return false;
            }
            setViewModel((BaseReserveViewModel) variable);
        }
        return true;
    }
}
