/*
 * Binds one reservation item layout to a ReserveInputViewModel and a ReserveInfoDto using Android
 * data binding. The constructor resolves every view from the inflated layout. The two setters
 * store their object, set a bit in dirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock and writes only the view properties whose bits are
 * set. Field changes on the registered view model arrive through onFieldChange. Taps reach
 * handleClick through five ClickDispatcher instances, which call the view model's dataSource or
 * activity with the current reserve info.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.DataBindingWebView;
import jp.co.velsalio.tcpapps.logic.json.impl.CarNoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcarapps.R;

public final class ItemCarReserveInfoBinding extends CarReserveInfoBinding
		implements ClickDispatcher.ClickHandler {

	/**
	 * Maps layout ids of views that get no bound values to slots 26 to 38 of the 39-entry binding
	 * array; slots 0 to 25 hold the root, mainLayout and the views passed to the superclass.
	 */
	@Nullable
	public static final SparseIntArray viewIdToIndex;

	static {
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.imgStateReturnCar, 26);
		viewIdToIndex.put(R.id.imgiStateLend, 27);
		viewIdToIndex.put(R.id.flContent, 28);
		viewIdToIndex.put(R.id.llReserveInfoDetail, 29);
		viewIdToIndex.put(R.id.iviCancelReserve, 30);
		viewIdToIndex.put(R.id.tviCancelReserve, 31);
		viewIdToIndex.put(R.id.cslPickAdditionalService, 32);
		viewIdToIndex.put(R.id.tviPickAdditionalService, 33);
		viewIdToIndex.put(R.id.tviSep, 34);
		viewIdToIndex.put(R.id.vPickSep, 35);
		viewIdToIndex.put(R.id.cslReturnAdditionalService, 36);
		viewIdToIndex.put(R.id.tviReturnSep, 37);
		viewIdToIndex.put(R.id.cslAdditionalService, 38);
	}

	/**
	 * Slot 15 of the binding array; its visibility follows the view model's isEnabled flag.
	 */
	@NonNull
	public final LinearLayout mainLayout;

	/**
	 * Each dispatcher is built with this binding and an id that handleClick switches on; they are
	 * attached to their views only on a full rebind (flag 0x20).
	 */
	@Nullable
	public final ClickDispatcher csGuideListener;

	@Nullable
	public final ClickDispatcher returnStationMapListener;

	@Nullable
	public final ClickDispatcher secondaryActionListener;

	@Nullable
	public final ClickDispatcher stationMapListener;

	@Nullable
	public final ClickDispatcher primaryActionListener;

	/**
	 * Starts with all bits set, so the binding counts as pending until the constructor's
	 * invalidateAll replaces the value with 0x20; it is read and written under synchronized
	 * (this).
	 */
	public long dirtyFlags = -1L;

	public ItemCarReserveInfoBinding(@NonNull final View view,
									 @Nullable final DataBindingComponent bindingComponent) {
		// The 39 is the size of the binding array, one slot per view index 0 to 38 that the
		// private constructor reads.
		this(bindingComponent, view,
				ViewDataBinding.mapBindings(bindingComponent, view, 39, null, viewIdToIndex));
	}

	private ItemCarReserveInfoBinding(final DataBindingComponent bindingComponent,
									  final View root,
									  final Object[] bindings) {
		// The superclass receives the 24 views that take bound values, each from a fixed slot;
		// each cast type must match the view in the layout, or this throws ClassCastException.
		super(bindingComponent, root, (TextView) bindings[13],
				(TextView) bindings[8], (TextView) bindings[12],
				(DataBindingWebView) bindings[5], (Button) bindings[3],
				(TextView) bindings[2], (ImageView) bindings[6],
				(TextView) bindings[4], (ImageView) bindings[7],
				(TextView) bindings[18], (TextView) bindings[21],
				(Button) bindings[16], (ConstraintLayout) bindings[9],
				(TextView) bindings[10], (TextView) bindings[11],
				(TextView) bindings[1], (TextView) bindings[25],
				(TextView) bindings[24], (ConstraintLayout) bindings[19],
				(TextView) bindings[20], (TextView) bindings[23],
				(TextView) bindings[22], (TextView) bindings[17],
				(TextView) bindings[14]);

		final ConstraintLayout stateLendLayout = (ConstraintLayout) bindings[27];
		final LinearLayout stateReturnLayout = (LinearLayout) bindings[26];
		final LinearLayout reserveInfoDetailLayout = (LinearLayout) bindings[29];
		final FrameLayout contentFrame = (FrameLayout) bindings[28];
		final ImageView cancelReserveImage = (ImageView) bindings[30];
		final TextView cancelReserveText = (TextView) bindings[31];
		final ConstraintLayout additionalServiceLayout = (ConstraintLayout) bindings[38];
		final View separatorView = (View) bindings[34];
		final View returnSeparatorView = (View) bindings[37];
		final ConstraintLayout pickServiceLayout = (ConstraintLayout) bindings[32];
		final ConstraintLayout returnServiceLayout = (ConstraintLayout) bindings[36];
		final TextView pickServiceText = (TextView) bindings[33];
		final TextView pickSeparatorText = (TextView) bindings[35];

		// Bound views and the root (bindings[0]) have their tags cleared once located; setRootTag
		// then links the root view back to this binding.
		this.noticeText.setTag(null);
		this.messageText.setTag(null);
		this.detailText.setTag(null);
		this.webView.setTag(null);
		this.primaryActionButton.setTag(null);
		this.exceedText.setTag(null);
		this.stateImage.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		mainLayout = (LinearLayout) bindings[15];
		mainLayout.setTag(null);
		this.carNameText.setTag(null);
		this.subStateImage.setTag(null);
		this.stationMapText.setTag(null);
		this.returnStationMapText.setTag(null);
		this.secondaryActionButton.setTag(null);
		this.noticeLayout.setTag(null);
		this.registrationHiraText.setTag(null);
		this.registrationSeqText.setTag(null);
		this.bookingIdText.setTag(null);
		this.footerNoteText.setTag(null);
		this.footerLabelText.setTag(null);
		this.returnStationLayout.setTag(null);
		this.returnTenpoNameText.setTag(null);
		this.returnNoteText.setTag(null);
		this.returnLabelText.setTag(null);
		this.stationNameText.setTag(null);
		this.csGuideText.setTag(null);
		setRootTag(root);

		// These ids are the cases in handleClick: 1 primary button, 2 CS guide text, 3 secondary
		// button, 4 station map text, 5 return station map text.
		csGuideListener = new ClickDispatcher(this, 2);
		returnStationMapListener = new ClickDispatcher(this, 5);
		secondaryActionListener = new ClickDispatcher(this, 3);
		stationMapListener = new ClickDispatcher(this, 4);
		primaryActionListener = new ClickDispatcher(this, 1);
		// Sets dirtyFlags to 0x20 and requests the first rebind, which attaches these listeners
		// and fills every view.
		invalidateAll();
	}

	// The ids are the ones given to the ClickDispatcher instances in the constructor.
	@Override
	public final void handleClick(final int id) {
		// Each case reads viewModel and reserveInfo at tap time, so it acts on the values from the
		// latest setter calls, not those of the last bind.
		switch (id) {
			case 1: {
				// The two dataSource actions (cases 1 and 3) pass reserveInfo even when it is
				// null; only the view model and its dataSource must be non-null.
				final ReserveInputViewModel viewModel = this.viewModel;
				final ReserveInfoDto reserveInfoDto = this.reserveInfo;
				if (viewModel != null) {
					final ReserveActionHandler reserveActionHandler = viewModel.dataSource;
					if (reserveActionHandler != null) {
						reserveActionHandler.reUnlock(reserveInfoDto);
					}
				}
				break;
			}
			case 2: {
				final ReserveInputViewModel viewModel = this.viewModel;
				final ReserveInfoDto reserveInfoDto = this.reserveInfo;
				// The activity cases (2, 4 and 5) do nothing unless the view model, its activity
				// and reserveInfo are all non-null.
				if (viewModel != null) {
					final CommonBaseActivity activity = viewModel.activity;
					if (activity != null && reserveInfoDto != null) {
						activity.openUrl(reserveInfoDto.getCsGuideUrl());
					}
				}
				break;
			}
			case 3: {
				final ReserveInputViewModel viewModel = this.viewModel;
				final ReserveInfoDto reserveInfoDto = this.reserveInfo;
				if (viewModel != null) {
					final ReserveActionHandler reserveActionHandler = viewModel.dataSource;
					if (reserveActionHandler != null) {
						reserveActionHandler.showReserveDetail(reserveInfoDto);
					}
				}
				break;
			}
			case 4: {
				final ReserveInputViewModel viewModel = this.viewModel;
				final ReserveInfoDto reserveInfoDto = this.reserveInfo;
				if (viewModel != null) {
					final CommonBaseActivity activity = viewModel.activity;
					if (activity != null && reserveInfoDto != null) {
						// Uses the station coordinates; case 5 uses the return station's instead.
						activity.openMap(reserveInfoDto.getStationLat(), reserveInfoDto.getStationLon());
					}
				}
				break;
			}
			case 5: {
				final ReserveInputViewModel viewModel = this.viewModel;
				final ReserveInfoDto reserveInfoDto = this.reserveInfo;
				if (viewModel != null) {
					final CommonBaseActivity activity = viewModel.activity;
					if (activity != null && reserveInfoDto != null) {
						activity.openMap(reserveInfoDto.getReturnStationLat(), reserveInfoDto.getReturnStationLon());
					}
				}
				break;
			}
		}
	}

	@Override
	public final void setViewModel(@Nullable final ReserveInputViewModel viewModel) {
		// Slot 0 subscribes this binding to the view model's change notifications and drops any
		// earlier subscription; onFieldChange receives them with localFieldId 0.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Property id 24 is the same id that setVariable maps to this setter.
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public final void setReserveInfo(@Nullable final ReserveInfoDto reserveInfo) {
		// The reserve info is not registered for notifications, so changes inside the DTO reach
		// the views only after this setter is called again.
		this.reserveInfo = reserveInfo;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	// Flag 0x1 marks the view model, 0x2 the reserve info, 0x4/0x8/0x10 single
	// view model fields and 0x20 a full rebind.
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking the bits and zeroing the field in one locked step means a setter running
			// during the bind marks a new pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final ReserveInputViewModel viewModel = this.viewModel;
		final ReserveInfoDto reserveInfo = this.reserveInfo;
		// 8 is View.GONE and 0 is View.VISIBLE in every visibility computed below.
		int goneVisibility = 8;
		String registrationHira = null;
		String returnNote;
		String returnLabel;
		String message;
		String webUrl;
		int messageVisibility;
		int primaryActionVisibility;
		String footerNote;
		int carNameVisibility;
		int returnStationVisibility;
		String detail;
		int mainLayoutVisibility;
		int webVisibility;
		int subStateVisibility;
		WebViewPageFinishedListener webClient;
		int noticeVisibility;
		boolean detailSingleLine;
		int stateVisibility;
		String footerLabel;
		boolean csGuideEnabled;
		// 0x3d covers every view-model bit (0x1, 0x4, 0x8, 0x10) plus 0x20, so a change to reserve
		// info alone (0x2) skips this whole block.
		if ((dirtyFlags & 0x3dL) != 0L) {
			// 0x21 means a new view model or a full rebind; only then are its text fields and six
			// boolean visibilities re-read.
			final long viewModelFlags = dirtyFlags & 0x21L;
			if (viewModelFlags != 0L) {
				boolean mainLayoutVisible;
				boolean carNameVisible;
				boolean primaryActionVisible;
				boolean noticeVisible;
				boolean returnStationVisible;
				boolean messageVisible;
				// A null view model yields null texts and false flags, which hides these views
				// (visibility 8) and disables the CS guide text.
				if (viewModel != null) {
					message = viewModel.title;
					detail = viewModel.subtitle;
					csGuideEnabled = viewModel.showProgress;
					messageVisible = viewModel.isFirstVisible;
					returnStationVisible = viewModel.hasCancelled;
					noticeVisible = viewModel.isCancelable;
					footerLabel = viewModel.memo;
					returnLabel = viewModel.phone;
					// A new listener object is built on each bind from the current view model,
					// with the constant 1 passed through unchanged.
					webClient = new WebViewPageFinishedListener(viewModel, 1);
					primaryActionVisible = viewModel.hasChanges;
					detailSingleLine = viewModel.isEditable;
					carNameVisible = viewModel.isValid;
					mainLayoutVisible = viewModel.isEnabled;
					returnNote = viewModel.email;
					footerNote = viewModel.name;
					webUrl = viewModel.address;
				} else {
					webUrl = null;
					returnLabel = null;
					message = null;
					detail = null;
					webClient = null;
					footerLabel = null;
					returnNote = null;
					footerNote = null;
					carNameVisible = false;
					csGuideEnabled = false;
					messageVisible = false;
					returnStationVisible = false;
					noticeVisible = false;
					detailSingleLine = false;
					primaryActionVisible = false;
					mainLayoutVisible = false;
				}
				if (viewModelFlags != 0L) {
					// These high bits are set only on the local copy to record which branch was
					// taken; the checks that write views test only the low six bits.
					dirtyFlags |= messageVisible ? 8192L : 4096L;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					dirtyFlags |= returnStationVisible ? 2048L : 1024L;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					dirtyFlags |= noticeVisible ? 8388608L : 4194304L;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					dirtyFlags |= primaryActionVisible ? 33554432L : 16777216L;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					dirtyFlags |= carNameVisible ? 32768L : 16384L;
				}
				if ((dirtyFlags & 0x21L) != 0L) {
					dirtyFlags |= mainLayoutVisible ? 131072L : 65536L;
				}
				messageVisibility = messageVisible ? 0 : 8;
				returnStationVisibility = returnStationVisible ? 0 : 8;
				noticeVisibility = noticeVisible ? 0 : 8;
				primaryActionVisibility = primaryActionVisible ? 0 : 8;
				carNameVisibility = carNameVisible ? 0 : 8;
				mainLayoutVisibility = mainLayoutVisible ? 0 : 8;
			} else {
				// These defaults are never written to views: they are reached only when 0x21 is
				// clear, and the block that uses them is guarded by the same mask.
				webUrl = null;
				returnLabel = null;
				message = null;
				detail = null;
				webClient = null;
				footerLabel = null;
				returnNote = null;
				footerNote = null;
				carNameVisibility = 0;
				messageVisibility = 0;
				csGuideEnabled = false;
				returnStationVisibility = 0;
				noticeVisibility = 0;
				primaryActionVisibility = 0;
				detailSingleLine = false;
				mainLayoutVisibility = 0;
			}
			// 0x29 is view model, field bit 0x8 (field id 18) or full rebind, and the state image
			// follows showDialog; for example, a field-18 change sets only 0x8, so this recomputes
			// stateVisibility while the 0x21 block keeps its defaults.
			final long stateFlags = dirtyFlags & 0x29L;
			if (stateFlags != 0L) {
				final boolean stateVisible = viewModel != null && viewModel.showDialog;
				if (stateFlags != 0L) {
					dirtyFlags |= stateVisible ? 128L : 64L;
				}
				stateVisibility = stateVisible ? 0 : 8;
			} else {
				stateVisibility = 0;
			}
			// 0x31 adds field bit 0x10 (field id 25); the sub-state image follows showNotice.
			final long subStateFlags = dirtyFlags & 0x31L;
			if (subStateFlags != 0L) {
				final boolean subStateVisible = viewModel != null && viewModel.showNotice;
				if (subStateFlags != 0L) {
					dirtyFlags |= subStateVisible ? 524288L : 262144L;
				}
				subStateVisibility = subStateVisible ? 0 : 8;
			} else {
				subStateVisibility = 0;
			}
			// 0x25 adds field bit 0x4 (field id 4); the web view's visibility follows
			// showNextButton.
			final long webFlags = dirtyFlags & 0x25L;
			if (webFlags != 0L) {
				final boolean webVisible = viewModel != null && viewModel.showNextButton;
				if (webFlags != 0L) {
					dirtyFlags |= webVisible ? 2097152L : 1048576L;
				}
				webVisibility = webVisible ? 0 : 8;
			} else {
				webVisibility = 0;
			}
		} else {
			// With no view-model bit set, these values are placeholders; each one is written only
			// under a mask that is also clear here.
			footerLabel = null;
			webClient = null;
			webUrl = null;
			message = null;
			detail = null;
			footerNote = null;
			returnLabel = null;
			returnNote = null;
			carNameVisibility = 0;
			primaryActionVisibility = 0;
			messageVisibility = 0;
			mainLayoutVisibility = 0;
			detailSingleLine = false;
			noticeVisibility = 0;
			subStateVisibility = 0;
			stateVisibility = 0;
			webVisibility = 0;
			csGuideEnabled = false;
			returnStationVisibility = 0;
		}
		// 0x22 means new reserve info or a full rebind.
		final long reserveInfoFlags = dirtyFlags & 0x22L;
		String bookingIdString;
		int exceedVisibility;
		String registrationSeq;
		String returnTenpoNm;
		String stationNm;
		String carNm;
		if (reserveInfoFlags != 0L) {
			CarNoDto carNoDto;
			boolean exceedFlg;
			Integer bookingId;
			if (reserveInfo != null) {
				carNoDto = reserveInfo.getCarNoDto();
				exceedFlg = reserveInfo.isExceedFlg();
				carNm = reserveInfo.getCarNm();
				bookingId = reserveInfo.getBookingId();
				stationNm = reserveInfo.getStationNm();
				returnTenpoNm = reserveInfo.getReturnTenpoNm();
			} else {
				bookingId = null;
				carNoDto = null;
				carNm = null;
				returnTenpoNm = null;
				stationNm = null;
				exceedFlg = false;
			}
			if (reserveInfoFlags != 0L) {
				dirtyFlags |= exceedFlg ? 512L : 256L;
			}
			// Without a car number both registration texts are cleared; registrationHira keeps its
			// initial null.
			if (carNoDto != null) {
				registrationHira = carNoDto.getRegistrationHira();
				registrationSeq = carNoDto.getRegistrationSeq();
			} else {
				registrationSeq = null;
			}
			exceedVisibility = exceedFlg ? 0 : goneVisibility;
			// Built by string concatenation of two string resources and the id, e.g. label, colon,
			// then 1234; a null id, including when reserve info is null, is appended as the text
			// null.
			bookingIdString = this.bookingIdText.getResources().getString(R.string.label_reserve_no)
					+ this.bookingIdText.getResources().getString(R.string.label_colon) + bookingId;
		} else {
			carNm = null;
			registrationHira = null;
			registrationSeq = null;
			bookingIdString = null;
			returnTenpoNm = null;
			stationNm = null;
			exceedVisibility = 0;
		}
		// Writes the views driven by the view model's texts and flags; noticeText and noticeLayout
		// share the visibility taken from isCancelable.
		if ((dirtyFlags & 0x21L) != 0L) {
			this.noticeText.setVisibility(noticeVisibility);
			TextViewBindingAdapter.setText(this.messageText, message);
			this.messageText.setVisibility(messageVisibility);
			// The single-line setting comes from the view model's isEditable flag.
			this.detailText.setSingleLine(detailSingleLine);
			TextViewBindingAdapter.setText(this.detailText, detail);
			this.webView.setClient(webClient);
			this.webView.setUrl(webUrl);
			this.primaryActionButton.setVisibility(primaryActionVisibility);
			mainLayout.setVisibility(mainLayoutVisibility);
			this.carNameText.setVisibility(carNameVisibility);
			this.noticeLayout.setVisibility(noticeVisibility);
			TextViewBindingAdapter.setText(this.footerNoteText, footerNote);
			TextViewBindingAdapter.setText(this.footerLabelText, footerLabel);
			this.returnStationLayout.setVisibility(returnStationVisibility);
			TextViewBindingAdapter.setText(this.returnNoteText, returnNote);
			TextViewBindingAdapter.setText(this.returnLabelText, returnLabel);
			// The enabled state and the appearance helper receive the same showProgress value, so
			// the text looks and acts the same way.
			this.csGuideText.setEnabled(csGuideEnabled);
			ViewBindingAdapters.setEnabledAppearance(this.csGuideText, csGuideEnabled);
		}
		if ((dirtyFlags & 0x25L) != 0L) {
			this.webView.setVisibility(webVisibility);
		}
		// Only a full rebind applies the web view's fixed settings and attaches the five click
		// dispatchers; the setters alone never reattach them.
		if ((dirtyFlags & 0x20L) != 0L) {
			this.webView.setLoadWithOverviewMode(true);
			this.webView.setUseWideViewPort(true);
			this.primaryActionButton.setOnClickListener(this.primaryActionListener);
			this.stationMapText.setOnClickListener(this.stationMapListener);
			this.returnStationMapText.setOnClickListener(this.returnStationMapListener);
			this.secondaryActionButton.setOnClickListener(this.secondaryActionListener);
			this.csGuideText.setOnClickListener(this.csGuideListener);
		}
		// carNameText gets its text here but its visibility from the 0x21 block, so the two are
		// refreshed by different triggers.
		if ((dirtyFlags & 0x22L) != 0L) {
			this.exceedText.setVisibility(exceedVisibility);
			TextViewBindingAdapter.setText(this.carNameText, carNm);
			TextViewBindingAdapter.setText(this.registrationHiraText, registrationHira);
			TextViewBindingAdapter.setText(this.registrationSeqText, registrationSeq);
			TextViewBindingAdapter.setText(this.bookingIdText, bookingIdString);
			TextViewBindingAdapter.setText(this.returnTenpoNameText, returnTenpoNm);
			TextViewBindingAdapter.setText(this.stationNameText, stationNm);
		}
		if ((dirtyFlags & 0x29L) != 0L) {
			this.stateImage.setVisibility(stateVisibility);
		}
		if ((dirtyFlags & 0x31L) != 0L) {
			this.subStateImage.setVisibility(subStateVisibility);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including only the 0x20 left by invalidateAll.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: 0x20 is part of every mask in executeBindings, so this bit
			// alone refreshes all views.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object,
								 final int fieldId) {
		// Only slot 0, the view model registered in setViewModel, is observed; any other slot
		// returns false.
		switch (localFieldId) {
			case 0: {
				return onChangeViewModel((ReserveInputViewModel) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModel(final ReserveInputViewModel ViewModel,
									  final int fieldId) {
		// Field id 0 marks the whole view model dirty (0x1), and ids 4, 18 and 25 set the
		// single-field bits 0x4, 0x8 and 0x10 for the web view, state image and sub-state image;
		// returning true tells the base class a rebind is needed, and any other id changes
		// nothing.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 4) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 18) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 25) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Returns false for any id other than 24 or 30, so the caller knows this layout has no
		// such variable; a non-null object of the wrong type makes the cast throw.
		boolean variableSet = true;
		if (24 == variableId) {
			setViewModel((ReserveInputViewModel) variable);
		} else if (30 == variableId) {
			setReserveInfo((ReserveInfoDto) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

}
