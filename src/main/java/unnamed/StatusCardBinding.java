/*
 * Binds a status card layout to a StartUsingViewModel. Seven LiveData strings and one LiveData
 * Boolean drive the text views and a loading overlay, while three included comment layouts, a link
 * click listener and a text color are set from resources. Setters and LiveData callbacks only OR
 * bits into dirtyFlags and request a rebind. Later, executeBindings takes and clears those bits
 * under the lock and updates only the views whose bits are set. The activity is kept only for the
 * link click, which opens a URL taken from resources.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

public final class StatusCardBinding extends FragmentStartUsingBinding implements ClickDispatcher.ClickHandler {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   /**
    * Holds one bit per input: 1 to 128 for LiveData slots 0 to 7, 256 for the activity, 512 for
    * the view model and 1024 for full invalidation. It starts as -1 until the constructor's
    * invalidateAll replaces it with 1024.
    */
   public long dirtyFlags = -1L;
   @NonNull
   public final TextView linkTextView;
   @Nullable
   public final CommentBindBinding firstComment;
   @Nullable
   public final CommentBindBinding secondComment;
   @Nullable
   public final CommentBindBinding thirdComment;
   @NonNull
   public final ConstraintLayout loadingLayout;
   @Nullable
   public final ClickDispatcher clickListener;


   static {
      // The three comment_bind layouts sit inside the view at slot 1, and their bindings go into
      // slots 12, 13 and 14 of the 19-slot array.
      sIncludes.setIncludes(1, new String[]{"comment_bind", "comment_bind", "comment_bind"}, new int[]{12, 13, 14}, new int[]{R.layout.comment_bind, R.layout.comment_bind, R.layout.comment_bind});
      // Views that are found only by id and have no expressions go into slots 15 to 18.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.status_image, 15);
      sViewsWithIds.put(R.id.status_extra_text, 16);
      sViewsWithIds.put(R.id.start_using_button, 17);
      sViewsWithIds.put(R.id.start_using_image, 18);
   }

   public StatusCardBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      // mapBindings walks the inflated view tree once and returns the 19-slot array that the
      // private constructor unpacks.
      this(view, component, ViewDataBinding.mapBindings(component, view, 19, sIncludes, sViewsWithIds));
   }

   private StatusCardBinding(View view, DataBindingComponent component, Object[] bindings) {
      // The views that the base binding declares are passed up from their slots; slot 17 is the
      // start button.
      super(component, view, (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[6], (Button)bindings[17], (TextView)bindings[10]);
      ImageView secondImage = (ImageView)bindings[18];
      ImageView firstImage = (ImageView)bindings[15];
      TextView extraText = (TextView)bindings[16];
      // Clears the layout tags that mapBindings used to find the bound views.
      this.titleTextView.setTag(null);
      this.buttonTextView.setTag(null);
      this.subTextView.setTag(null);
      this.noticeTextView.setTag(null);
      this.cardlessStatusTextView.setTag(null);
      this.messageTextView.setTag(null);
      this.hintTextView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      ((LinearLayout)bindings[1]).setTag(null);
      this.linkTextView = (TextView)bindings[11];
      this.linkTextView.setTag(null);
      this.firstComment = (CommentBindBinding)bindings[12];
      // Registers each included binding as contained in this one.
      this.setContainedBinding(this.firstComment);
      this.secondComment = (CommentBindBinding)bindings[13];
      this.setContainedBinding(this.secondComment);
      this.thirdComment = (CommentBindBinding)bindings[14];
      this.setContainedBinding(this.thirdComment);
      this.loadingLayout = (ConstraintLayout)bindings[9];
      this.loadingLayout.setTag(null);
      this.coloredTextView.setTag(null);
      // Tags the root view with this binding.
      this.setRootTag(view);
      // The dispatcher gets this binding as its handler and id 1; handleClick ignores the id.
      this.clickListener = new ClickDispatcher(this, 1);
      // This call must come last, because it touches the three included bindings, which are only
      // assigned above.
      this.invalidateAll();
   }

   @Override
   public final void handleClick(int id) {
      CommonBaseActivity activity = this.activity;
      // With no activity set, a click does nothing and the URL resource is not read.
      if(activity != null) {
         activity.openUrl(this.linkTextView.getResources().getString(R.string.start_using_link_url));
      }

   }

   @Override
   public final void setActivity(@Nullable CommonBaseActivity activity) {
      this.activity = activity;
      synchronized(this) {
         // Bit 256 lies outside every mask that executeBindings checks; the activity is read
         // directly in handleClick at click time.
         this.dirtyFlags |= 256L;
      }
      // 9 is the same variable id that setVariable maps to the activity.
      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(@Nullable StartUsingViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 512 is part of every LiveData mask, so a new view model makes the next bind re-read
         // and re-register all eight LiveData slots.
         this.dirtyFlags |= 512L;
      }
      this.notifyPropertyChanged(37);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the bits under the lock means a change that arrives during this
         // pass sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      StartUsingViewModel viewModel = this.viewModel;
      String buttonText;
      String cardlessStatusText;
      String noticeText;
      String hintText;
      String subText;
      String titleText;
      String messageText;
      int loadingVisibility;
      // 1791 covers bits 1 to 128 plus 512 and 1024, that is, every LiveData slot, the view model
      // and full invalidation. With none of these set, every local keeps its default.
      if((dirtyFlags & 1791L) != 0L) {
         // Each mask is one LiveData bit plus 512 and 1024; for example 1537 = 1 + 512 + 1024 for
         // the button text in slot 0. Registering the LiveData under that slot number is what
         // routes its later changes to onFieldChange case 0.
         if((dirtyFlags & 1537L) != 0L) {
            // A null view model or a null LiveData leaves the text null.
            LiveData buttonTextData = viewModel != null ? viewModel.buttonText : null;
            this.updateLiveDataRegistration(0, buttonTextData);
            buttonText = buttonTextData != null ? (String)buttonTextData.getValue() : null;
         } else {
            buttonText = null;
         }

         if((dirtyFlags & 1538L) != 0L) {
            LiveData messageTextData = viewModel != null ? viewModel.messageText : null;
            this.updateLiveDataRegistration(1, messageTextData);
            messageText = messageTextData != null ? (String)messageTextData.getValue() : null;
         } else {
            messageText = null;
         }

         if((dirtyFlags & 1540L) != 0L) {
            LiveData subTextData = viewModel != null ? viewModel.subText : null;
            this.updateLiveDataRegistration(2, subTextData);
            subText = subTextData != null ? (String)subTextData.getValue() : null;
         } else {
            subText = null;
         }

         if((dirtyFlags & 1544L) != 0L) {
            LiveData titleTextData = viewModel != null ? viewModel.titleText : null;
            this.updateLiveDataRegistration(3, titleTextData);
            titleText = titleTextData != null ? (String)titleTextData.getValue() : null;
         } else {
            titleText = null;
         }

         if((dirtyFlags & 1552L) != 0L) {
            LiveData cardlessStatusData = viewModel != null ? viewModel.cardlessStatusText : null;
            this.updateLiveDataRegistration(4, cardlessStatusData);
            cardlessStatusText = cardlessStatusData != null ? (String)cardlessStatusData.getValue() : null;
         } else {
            cardlessStatusText = null;
         }

         if((dirtyFlags & 1568L) != 0L) {
            LiveData noticeTextData = viewModel != null ? viewModel.noticeText : null;
            this.updateLiveDataRegistration(5, noticeTextData);
            noticeText = noticeTextData != null ? (String)noticeTextData.getValue() : null;
         } else {
            noticeText = null;
         }

         long loadingFlags = dirtyFlags & 1600L;
         if(loadingFlags != 0L) {
            LiveData loadingData = viewModel != null ? viewModel.loadingLiveData : null;
            this.updateLiveDataRegistration(6, loadingData);
            // safeUnbox turns a null Boolean into false, so a missing value hides the overlay.
            boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : null);
            if(loadingFlags != 0L) {
               dirtyFlags |= loading ? 4096L : 2048L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            loadingVisibility = loading ? 0 : 8;
         } else {
            // This value is never applied, because the setVisibility call below is guarded by the
            // same mask.
            loadingVisibility = 0;
         }

         if((dirtyFlags & 1664L) != 0L) {
            LiveData hintTextData = viewModel != null ? viewModel.hintText : null;
            this.updateLiveDataRegistration(7, hintTextData);
            hintText = hintTextData != null ? (String)hintTextData.getValue() : null;
         } else {
            hintText = null;
         }
      } else {
         subText = null;
         buttonText = null;
         loadingVisibility = 0;
         titleText = null;
         messageText = null;
         cardlessStatusText = null;
         hintText = null;
         noticeText = null;
      }

      // Each view is written under the same mask that loaded its value, so a local left null
      // because its bit was clear is never applied. For example, if only messageText changes,
      // onFieldChange sets bit 2 and only the 1538 block runs.
      if((dirtyFlags & 1544L) != 0L) {
         TextViewBindingAdapter.setText(this.titleTextView, titleText);
      }

      if((dirtyFlags & 1537L) != 0L) {
         TextViewBindingAdapter.setText(this.buttonTextView, buttonText);
      }

      if((dirtyFlags & 1540L) != 0L) {
         TextViewBindingAdapter.setText(this.subTextView, subText);
      }

      if((dirtyFlags & 1568L) != 0L) {
         TextViewBindingAdapter.setText(this.noticeTextView, noticeText);
      }

      if((dirtyFlags & 1552L) != 0L) {
         TextViewBindingAdapter.setText(this.cardlessStatusTextView, cardlessStatusText);
      }

      if((dirtyFlags & 1538L) != 0L) {
         TextViewBindingAdapter.setText(this.messageTextView, messageText);
      }

      if((dirtyFlags & 1664L) != 0L) {
         TextViewBindingAdapter.setText(this.hintTextView, hintText);
      }

      // Static content, applied only on full invalidation (bit 1024): the link listener, the three
      // comment texts and the text color.
      if((dirtyFlags & 1024L) != 0L) {
         this.linkTextView.setOnClickListener(this.clickListener);
         this.firstComment.setComment(this.getRoot().getResources().getString(R.string.start_using_comment_1));
         this.secondComment.setComment(this.getRoot().getResources().getString(R.string.start_using_comment_2));
         this.thirdComment.setComment(this.getRoot().getResources().getString(R.string.start_using_comment_3));
         TextView coloredText = this.coloredTextView;
         coloredText.setTextColor(ViewDataBinding.getColorFromResource(coloredText, R.color.text_on));
      }

      if((dirtyFlags & 1600L) != 0L) {
         this.loadingLayout.setVisibility(loadingVisibility);
      }

      // Runs on every pass whatever the bits, so pending changes inside the included layouts are
      // flushed along with this one.
      ViewDataBinding.executeBindingsOn(this.firstComment);
      ViewDataBinding.executeBindingsOn(this.secondComment);
      ViewDataBinding.executeBindingsOn(this.thirdComment);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending if this binding has any bits set or any of the three included bindings still has
      // work.
      return this.firstComment.hasPendingBindings()?true:(this.secondComment.hasPendingBindings()?true:this.thirdComment.hasPendingBindings());
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, because 1024 alone is enough: every mask in executeBindings
         // includes it.
         this.dirtyFlags = 1024L;
      }
      // The included layouts keep their own flags, so each is invalidated separately.
      this.firstComment.invalidateAll();
      this.secondComment.invalidateAll();
      this.thirdComment.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      // localFieldId is the slot passed to updateLiveDataRegistration, and each slot sets bit 1 <<
      // id; for example slot 6, the loading LiveData, sets 64. Only fieldId 0 counts as a change.
      // Any other fieldId, or an unknown slot, returns false and marks nothing.
      switch(localFieldId) {
      case 0: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 1: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 2: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 3: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 4: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 5: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 6: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 64L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 7: {
         MutableLiveData data = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 128L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so the included layouts observe their LiveData under the same owner.
      this.firstComment.setLifecycleOwner(owner);
      this.secondComment.setLifecycleOwner(owner);
      this.thirdComment.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled;
      // Ids 9 and 37 match the notifyPropertyChanged ids that the setters use; any other id is
      // reported as unhandled.
      if(9 == variableId) {
         this.setActivity((CommonBaseActivity)value);
         handled = true;
      } else if(37 == variableId) {
         this.setViewModel((StartUsingViewModel)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
