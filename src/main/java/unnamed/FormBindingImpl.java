/*
 * Binds a six-box code-entry screen to its view model. Each EditText shows one digit LiveData, and
 * edits flow back to that LiveData through the inverse listeners. The input buffer LiveData fills
 * a TextView, and the loading flag shows or hides a layout. Setters and LiveData callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates just the views whose bits are set. It also registers each
 * LiveData by local field id, and later changes come back through onFieldChange. Clicking one
 * TextView asks the bound activity to open a help URL.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * Implements ClickHandler so the shared ClickDispatcher can route the help-text click back into
 * handleClick.
 */
public final class FormBindingImpl extends ActivityFormBinding implements ClickDispatcher.ClickHandler {
    // Two-way binding: each listener pushes the edited text back into the view model.
    public final InverseBindingListener firstFieldListener;
    public final InverseBindingListener secondFieldListener;
    public final InverseBindingListener thirdFieldListener;
    public final InverseBindingListener fourthFieldListener;
    public final InverseBindingListener fifthFieldListener;
    public final InverseBindingListener sixthFieldListener;

    @Nullable
    public final ClickDispatcher clickDispatcher;

    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0 to 7 are the LiveData fields with
     * local ids 0 to 7: digit 1, loading, digit 5, digit 3, digit 4, input buffer, digit 2 and
     * digit 6. 256 is the activity, 512 the view model, and 1024 a full rebind that also installs
     * listeners.
     */
    public long dirtyFlags;

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        // Views with no binding expression are placed at slots 10 to 14 of the 15-slot array that
        // mapBindings fills; slots 0 to 9 come from the views the layout tags for binding.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.form_container, 10);
        viewIdToIndex.put(R.id.authCodeMessage, 11);
        viewIdToIndex.put(R.id.authCodeDigits, 12);
        viewIdToIndex.put(R.id.authCodeSubmit, 13);
        viewIdToIndex.put(R.id.authCodeResend, 14);
    }

    private static Object[] bindings(DataBindingComponent component, View view) {
        // Walks the view tree once and returns 15 views indexed by slot; the private constructor
        // reads entries by those same slot numbers, so the two must agree.
        return ViewDataBinding.mapBindings(component, view, 15, null, viewIdToIndex);
    }

    public FormBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // The mapping has to run before the super constructor, so it is done in the argument list
        // of this delegating call.
        this(component, view, bindings(component, view));
    }

    private FormBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each slot is cast to the view type the super class expects; if the layout places a
        // different view type at a slot, construction fails here with ClassCastException.
        super(component, view, (Button) bindings[13], (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8], (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0]);

        this.firstFieldListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ActivityFormBinding binding = FormBindingImpl.this;

                String textString = TextViewBindingAdapter.getTextString(binding.firstEditText);

                // The view model is read at each change rather than captured, so the listener
                // keeps working after setViewModel swaps the model; with no model or a null digit
                // LiveData the edit is dropped.
                InputAuthCodeViewModel viewModel = binding.viewModel;

                if (viewModel != null) {
                    MutableLiveData authCodeDigit1 = viewModel.authCodeDigit1;

                    if (authCodeDigit1 != null) {
                        // setValue notifies this binding's LiveData observer, which sets bit 1 and
                        // schedules a rebind; the echoed text then reaches
                        // TextViewBindingAdapter.setText, which leaves the view alone when the
                        // text already matches.
                        authCodeDigit1.setValue(textString);
                    }
                }
            }
        };
        // This and the four listeners after it repeat the first one for boxes two to six, each
        // writing its own digit LiveData.
        this.secondFieldListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ActivityFormBinding binding = FormBindingImpl.this;

                String textString = TextViewBindingAdapter.getTextString(binding.secondEditText);

                InputAuthCodeViewModel viewModel = binding.viewModel;

                if (viewModel != null) {
                    MutableLiveData authCodeDigit2 = viewModel.authCodeDigit2;

                    if (authCodeDigit2 != null) {
                        authCodeDigit2.setValue(textString);
                    }
                }
            }
        };
        this.thirdFieldListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ActivityFormBinding binding = FormBindingImpl.this;

                String textString = TextViewBindingAdapter.getTextString(binding.thirdEditText);

                InputAuthCodeViewModel viewModel = binding.viewModel;

                if (viewModel != null) {
                    MutableLiveData authCodeDigit3 = viewModel.authCodeDigit3;

                    if (authCodeDigit3 != null) {
                        authCodeDigit3.setValue(textString);
                    }
                }
            }
        };
        this.fourthFieldListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ActivityFormBinding binding = FormBindingImpl.this;

                String textString = TextViewBindingAdapter.getTextString(binding.fourthEditText);

                InputAuthCodeViewModel viewModel = binding.viewModel;

                if (viewModel != null) {
                    MutableLiveData authCodeDigit4 = viewModel.authCodeDigit4;

                    if (authCodeDigit4 != null) {
                        authCodeDigit4.setValue(textString);
                    }
                }
            }
        };
        this.fifthFieldListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ActivityFormBinding binding = FormBindingImpl.this;

                String textString = TextViewBindingAdapter.getTextString(binding.fifthEditText);

                InputAuthCodeViewModel viewModel = binding.viewModel;

                if (viewModel != null) {
                    MutableLiveData authCodeDigit5 = viewModel.authCodeDigit5;

                    if (authCodeDigit5 != null) {
                        authCodeDigit5.setValue(textString);
                    }
                }
            }
        };
        this.sixthFieldListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ActivityFormBinding binding = FormBindingImpl.this;

                String textString = TextViewBindingAdapter.getTextString(binding.sixthEditText);

                InputAuthCodeViewModel viewModel = binding.viewModel;

                if (viewModel != null) {
                    MutableLiveData authCodeDigit6 = viewModel.authCodeDigit6;

                    if (authCodeDigit6 != null) {
                        authCodeDigit6.setValue(textString);
                    }
                }
            }
        };

        // -1 marks every bit pending while the constructor runs; invalidateAll below replaces it
        // with 1024, the full-rebind bit.
        this.dirtyFlags = -1L;

        // Removes the binding tags the layout set on these views now that mapBindings has located
        // them.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.fourthEditText.setTag(null);
        this.fifthEditText.setTag(null);
        this.sixthEditText.setTag(null);

        this.thirdTextView.setTag(null);

        this.secondTextView.setTag(null);
        this.firstLayout.setTag(null);

        this.secondLayout.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);

        // Source id 1 is handed back to handleClick; this is the only clickable binding, so
        // handleClick does not look at the index.
        this.clickDispatcher = new ClickDispatcher(this, 1);

        invalidateAll();
    }

    @Override
    public final void handleClick(int index) {
        // The activity is read at click time, so setActivity needs no view update; with no
        // activity set the click does nothing. The URL string comes from the clicked text view's
        // resources.
        CommonBaseActivity baseActivity = this.activity;

        if (baseActivity != null) {
            baseActivity.openUrl(this.thirdTextView.getResources().getString(R.string.auth_code_help_url));
        }
    }

    @Override
    public final void setActivity(@Nullable CommonBaseActivity activity) {
        this.activity = activity;

        synchronized(this) {
            // No mask in executeBindings includes 256, so this rebind touches no views; only the
            // stored activity matters, for later clicks.
            this.dirtyFlags |= 256;
        }

        // 9 is the binding id for the activity variable, the same id setVariable accepts.
        notifyPropertyChanged(9);

        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable InputAuthCodeViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized(this) {
            // 512 is part of every LiveData mask, so a new view model makes executeBindings
            // re-read and re-register all eight LiveData fields.
            this.dirtyFlags |= 512;
        }

        // 37 is the view model's binding id, matching setVariable.
        notifyPropertyChanged(37);

        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the bits in one locked step. A change that arrives while views are
        // updating sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each value defaults to null, or 0 for visibility, and is read back only under the same
        // mask that assigned it.
        String digit1Value = null;
        String digit2Value = null;
        String digit3Value = null;
        String digit4Value = null;
        String digit5Value = null;
        String digit6Value = null;
        String inputBufferValue = null;

        int visibilityValue = 0;

        InputAuthCodeViewModel viewModel = this.viewModel;

        // 1791 is 1024 | 512 | 255, meaning a full rebind, a view model change or any of the eight
        // LiveData bits. Each inner mask is 1536 plus one field bit, for example 1537 for digit 1.
        if ((flags & 1791) != 0) {
            if ((flags & 1537) != 0) {
                MutableLiveData authCodeDigit1 =
                    viewModel != null ? viewModel.authCodeDigit1 : null;

                // Moves the observer for local id 0 to the current LiveData, or drops it when that
                // is null, so later value changes arrive at onFieldChange as id 0 and set bit 1.
                updateLiveDataRegistration(0, (LiveData) authCodeDigit1);

                if (authCodeDigit1 != null) {
                    digit1Value = (String) authCodeDigit1.getValue();
                }
            }

            if ((flags & 1538) != 0) {
                MutableLiveData loading =
                    viewModel != null ? viewModel.loading : null;

                updateLiveDataRegistration(1, (LiveData) loading);

                // safeUnbox turns a null Boolean into false. For example, loading true gives
                // visibility 0 (VISIBLE), while false, null or no view model gives 8 (GONE).
                boolean safeUnbox = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);

                if ((flags & 1538) != 0) {
                    if (safeUnbox) {
                        flags |= 4096;
                    } else {
                        flags |= 2048;
                    }
                }

                visibilityValue = safeUnbox ? 0 : 8;
            }

            if ((flags & 1540) != 0) {
                MutableLiveData authCodeDigit5 =
                    viewModel != null ? viewModel.authCodeDigit5 : null;

                updateLiveDataRegistration(2, (LiveData) authCodeDigit5);

                if (authCodeDigit5 != null) {
                    digit5Value = (String) authCodeDigit5.getValue();
                }
            }

            if ((flags & 1544) != 0) {
                MutableLiveData authCodeDigit3 =
                    viewModel != null ? viewModel.authCodeDigit3 : null;

                updateLiveDataRegistration(3, (LiveData) authCodeDigit3);

                if (authCodeDigit3 != null) {
                    digit3Value = (String) authCodeDigit3.getValue();
                }
            }

            if ((flags & 1552) != 0) {
                MutableLiveData authCodeDigit4 =
                    viewModel != null ? viewModel.authCodeDigit4 : null;

                updateLiveDataRegistration(4, (LiveData) authCodeDigit4);

                if (authCodeDigit4 != null) {
                    digit4Value = (String) authCodeDigit4.getValue();
                }
            }

            if ((flags & 1568) != 0) {
                MutableLiveData inputBuffer =
                    viewModel != null ? viewModel.inputBuffer : null;

                updateLiveDataRegistration(5, (LiveData) inputBuffer);

                if (inputBuffer != null) {
                    inputBufferValue = (String) inputBuffer.getValue();
                }
            }

            if ((flags & 1600) != 0) {
                MutableLiveData authCodeDigit2 =
                    viewModel != null ? viewModel.authCodeDigit2 : null;

                updateLiveDataRegistration(6, (LiveData) authCodeDigit2);

                if (authCodeDigit2 != null) {
                    digit2Value = (String) authCodeDigit2.getValue();
                }
            }

            if ((flags & 1664) != 0) {
                MutableLiveData authCodeDigit6 =
                    viewModel != null ? viewModel.authCodeDigit6 : null;

                updateLiveDataRegistration(7, (LiveData) authCodeDigit6);

                if (authCodeDigit6 != null) {
                    digit6Value = (String) authCodeDigit6.getValue();
                }
            }
        }

        // Text is written only for fields whose own bit, 512 or 1024 is set, so an edit in one box
        // does not rewrite the other five.
        if ((1537 & flags) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, digit1Value);
        }

        // Text watchers and the click listener are attached only on the 1024 pass, normally once
        // after construction. They read the view model and activity when they fire, so swapping
        // either needs no re-attach.
        if ((flags & 1024) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null,
                this.firstFieldListener);

            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null,
                this.secondFieldListener);

            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null,
                this.thirdFieldListener);

            TextViewBindingAdapter.setTextWatcher(this.fourthEditText, null, null, null,
                this.fourthFieldListener);

            TextViewBindingAdapter.setTextWatcher(this.fifthEditText, null, null, null,
                this.fifthFieldListener);

            TextViewBindingAdapter.setTextWatcher(this.sixthEditText, null, null, null,
                this.sixthFieldListener);

            this.thirdTextView.setOnClickListener(this.clickDispatcher);
        }

        if ((flags & 1600) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, digit2Value);
        }

        if ((flags & 1544) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, digit3Value);
        }

        if ((flags & 1552) != 0) {
            TextViewBindingAdapter.setText(this.fourthEditText, digit4Value);
        }

        if ((flags & 1540) != 0) {
            TextViewBindingAdapter.setText(this.fifthEditText, digit5Value);
        }

        if ((flags & 1664) != 0) {
            TextViewBindingAdapter.setText(this.sixthEditText, digit6Value);
        }

        // The input buffer is shown one-way in a TextView; no inverse listener writes it back.
        if ((flags & 1568) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, inputBufferValue);
        }

        if ((flags & 1538) != 0) {
            this.firstLayout.setVisibility(visibilityValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 1024 that invalidateAll leaves before
            // the first pass.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 1024 alone already matches every mask in
            // executeBindings.
            this.dirtyFlags = 1024;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isDataUpdated = true;

        // localFieldId is the id given to updateLiveDataRegistration, and each case sets bit 1 <<
        // id; for example, id 5 (input buffer) sets 32. fieldId 0, which a LiveData reports for a
        // new value, returns true to request a rebind. Other field ids and unknown local ids
        // return false.
        switch (localFieldId) {
            case 0:
                MutableLiveData data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1;
                    }

                    return isDataUpdated;
                }

                return false;

            case 1:
                data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2;
                    }

                    return isDataUpdated;
                }

                return false;

            case 2:
                data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4;
                    }

                    return isDataUpdated;
                }

                return false;

            case 3:
                data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8;
                    }

                    return isDataUpdated;
                }

                return false;

            case 4:
                data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 16;
                    }

                    return isDataUpdated;
                }

                return false;

            case 5:
                data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 32;
                    }

                    return isDataUpdated;
                }

                return false;

            case 6:
                data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 64;
                    }

                    return isDataUpdated;
                }

                return false;

            case 7:
                data = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 128;
                    }

                    return isDataUpdated;
                }

                return false;

            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 9 and 37 are the activity and view model ids; any other id returns false, telling the
        // caller this layout has no such variable.
        if (9 == variableId) {
            this.setActivity((CommonBaseActivity) value);

        } else {
            if (37 != variableId) {
                return false;
            }

            this.setViewModel((InputAuthCodeViewModel) value);
        }

        return true;
    }
}
