/*
 * Maps each layout this app binds to the ViewDataBinding subclass that serves it, and answers the
 * other lookups the androidx data binding library asks of a DataBinderMapper. A call to
 * getDataBinder turns the layoutId into a small case number through normalStyleSpan and splits the
 * numbers into groups of fifty. It then checks that the root view's tag names the expected layout
 * and builds the binding, either by handing the view to the binding's constructor or by mapping
 * the view tree itself and finishing the binding's setup step by step. getLayoutId runs the other
 * way, from a tag string to a layoutId, through InnerLayoutIdLookup, and convertBrIdToString turns
 * a variable id into its name through InnerBrLookup. All three tables are static and filled once
 * when their classes load, and nothing here writes to them afterwards.
 */
package jp.co.velsalio.tcarapps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView;
import jp.co.velsalio.tcarapps.common.view.timetable.TimeBoxView;
import jp.co.velsalio.tcarapps.stationServiceGuide.ServiceGuideLinearLayout;

import unnamed.FragmentBiometricLoginSelectorBinding;
import unnamed.FragmentVacancyCompleteBinding;
import unnamed.DialogWithLinkBinding;
import unnamed.ItemCarReserveInfoBinding;
import unnamed.CommentBindBindingImpl;
import unnamed.CardlessUseSettingBinding;
import unnamed.AuthCodeInputBinding;
import unnamed.ItemTextBinding;
import unnamed.ItemComingSoonReserveBinding;
import unnamed.CommentBindStyleBinding;
import unnamed.FragmentCardlessUseSettingCompBinding;
import unnamed.SwitchItemBinding;
import unnamed.FilterItemBindingImpl;
import unnamed.FragmentEndUsingBinding;
import unnamed.TimePickerDialogBinding;
import unnamed.SelectConditionItemBindingImpl;
import unnamed.FormBindingImpl;
import unnamed.DateTimeDrumRowBinding;
import unnamed.ItemErrorMessageAreaBinding;
import unnamed.ActivityDetailBinding;
import unnamed.ItemFooterBinding;
import unnamed.UserInfoBinding;
import unnamed.HelpMenuAnonymousBinding;
import unnamed.ItemListTextBindingImpl;
import unnamed.ActivityCardlessUseSettingBinding;
import unnamed.TitleTextBinding;
import unnamed.MapAreaDataBinding;
import unnamed.ItemMessageAreaBinding;
import unnamed.ActivityCardlessUseSettingCompBinding;
import unnamed.HelpMenuLoginUserBinding;
import unnamed.MapFragmentBinding;
import unnamed.CarInfoFragmentBinding;
import unnamed.HelpMenuBinding;
import unnamed.ContentViewModel;
import unnamed.MapHeaderBinding;
import unnamed.TitleTextBinding2;
import unnamed.ActivityEndUsingBinding;
import unnamed.HelpMenuRowBinding;
import unnamed.PreConfirmMessageBinding;
import unnamed.ItemReserveInfoBinding;
import unnamed.ActivityHelpBinding;
import unnamed.CommentSettingsBinding;
import unnamed.ReserveInfoBinding;
import unnamed.ActivityInputAuthCodeBinding;
import unnamed.TimeTableItemBinding;
import unnamed.ScreenCommentBinding;
import unnamed.ItemStationInfoPreferentialLabelBinding;
import unnamed.ActivityLostItemBinding;
import unnamed.PushSettingBinding;
import unnamed.PartnershipInfoBinding;
import unnamed.ActivityMapBaseBinding;
import unnamed.CheckBoxBinding;
import unnamed.FragmentReserveCompleteBinding;
import unnamed.ReserveConfirmInfoBinding;
import unnamed.ActivityPreMessageBinding;
import unnamed.ReserveConfirmFragmentBinding;
import unnamed.ItemVacantInfoBinding;
import unnamed.ActivityReserveCompleteBinding;
import unnamed.ReserveDetailBindingImpl;
import unnamed.ActivityReserveConfirmBinding;
import unnamed.ConstraintFragmentBinding;
import unnamed.ActivityReserveInfoListBinding;
import unnamed.FragmentReserveInfoListBinding;
import unnamed.FragmentSelectConditionBinding;
import unnamed.StatusCardBinding;
import unnamed.ActivitySelectConditionBinding;
import unnamed.ReserveConfirmBindingImpl;
import unnamed.StationInfoBinding;
import unnamed.ActivityStartUsingBinding;
import unnamed.ReserveBinding;
import unnamed.FragmentStationServiceGuideBinding;
import unnamed.ActivityTimetableInfoBinding;
import unnamed.StdEquipmentCommentBinding;
import unnamed.FragmentTimetableInfoBindingImpl;
import unnamed.ActivityUsingCarBinding;
import unnamed.ItemCarInfoBinding;
import unnamed.ActivityVacancyCompleteBinding;
import unnamed.FragmentBiometricGuidanceBinding;
import unnamed.FragmentTimetableUsageGuideBinding;
import unnamed.ActivityVacancySelectConditionBinding;
import unnamed.CarInfoRecyclerViewBinding;
import unnamed.ItemCarInfoBottomSpaceBinding;
import unnamed.ActivityVacancyTutorialBinding;
import unnamed.BiometricLoginFragmentBindingImpl;
import unnamed.UsingReserveFragmentBinding;
import unnamed.CarInfoBinding;
import unnamed.TimeBoxViewBinding;

/**
 * Keeps three tables in step. For every layout, the number in normalStyleSpan picks a case in
 * getDataBinder, and that case's tag string must equal the layout's key in InnerLayoutIdLookup.
 * Both tables must also map back to the same layoutId. Adding a layout means an entry in both
 * tables and a case under the right group. Leaving one out makes getDataBinder return null or
 * throw for that layout, and makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layoutId and valued 1 to 86, with no gaps or repeats. SparseIntArray.get yields 0 for
   * an absent key, and getDataBinder treats that 0 as "not handled here", so no entry may be given
   * the value 0. The 86 passed in is only the starting capacity and matches the entry count.
   */
  public static final SparseIntArray normalStyleSpan = new SparseIntArray(86);

  static {
    // Numbers follow the alphabetical order of the layout names, starting at 1. A number is only a
    // case label: it decides the group (n - 1) / 50 that getDataBinder searches and the case
    // inside that group. Renumbering an entry therefore means moving its case too. For example,
    // activity_app_settings gets 1, which gives group (1 - 1) / 50 = 0 and case 1.
    normalStyleSpan.put(R.layout.activity_app_settings, 1);
    normalStyleSpan.put(R.layout.activity_cardless_use_setting, 2);
    normalStyleSpan.put(R.layout.activity_cardless_use_setting_comp, 3);
    normalStyleSpan.put(R.layout.activity_end_using, 4);
    normalStyleSpan.put(R.layout.activity_help, 5);
    normalStyleSpan.put(R.layout.activity_input_auth_code, 6);
    normalStyleSpan.put(R.layout.activity_lost_item, 7);
    normalStyleSpan.put(R.layout.activity_map_base, 8);
    normalStyleSpan.put(R.layout.activity_pre_message, 9);
    normalStyleSpan.put(R.layout.activity_reserve_complete, 10);
    normalStyleSpan.put(R.layout.activity_reserve_confirm, 11);
    normalStyleSpan.put(R.layout.activity_reserve_detail, 12);
    normalStyleSpan.put(R.layout.activity_reserve_info_list, 13);
    normalStyleSpan.put(R.layout.activity_select_condition, 14);
    normalStyleSpan.put(R.layout.activity_start_using, 15);
    normalStyleSpan.put(R.layout.activity_timetable_info, 16);
    normalStyleSpan.put(R.layout.activity_using_car, 17);
    normalStyleSpan.put(R.layout.activity_vacancy_complete, 18);
    normalStyleSpan.put(R.layout.activity_vacancy_select_condition, 19);
    normalStyleSpan.put(R.layout.activity_vacancy_tutorial, 20);
    normalStyleSpan.put(R.layout.car_info_recycler_view, 21);
    normalStyleSpan.put(R.layout.check_box, 22);
    normalStyleSpan.put(R.layout.comment_bind, 23);
    normalStyleSpan.put(R.layout.comment_bind_style, 24);
    normalStyleSpan.put(R.layout.date_drum_row, 25);
    normalStyleSpan.put(R.layout.date_setting_dialog, 26);
    normalStyleSpan.put(R.layout.date_time_drum_row, 27);
    normalStyleSpan.put(R.layout.dialog_with_link, 28);
    normalStyleSpan.put(R.layout.fragment_biometric_guidance, 29);
    normalStyleSpan.put(R.layout.fragment_biometric_login, 30);
    normalStyleSpan.put(R.layout.fragment_biometric_login_selector, 31);
    normalStyleSpan.put(R.layout.fragment_cardless_use_setting, 32);
    normalStyleSpan.put(R.layout.fragment_cardless_use_setting_comp, 33);
    normalStyleSpan.put(R.layout.fragment_end_using, 34);
    normalStyleSpan.put(R.layout.fragment_input_auth_code, 35);
    normalStyleSpan.put(R.layout.fragment_lost_item, 36);
    normalStyleSpan.put(R.layout.fragment_map_area, 37);
    normalStyleSpan.put(R.layout.fragment_map_base, 38);
    normalStyleSpan.put(R.layout.fragment_map_header, 39);
    normalStyleSpan.put(R.layout.fragment_pre_message, 40);
    normalStyleSpan.put(R.layout.fragment_regist_bio_auth_device, 41);
    normalStyleSpan.put(R.layout.fragment_regist_cardless_use_device, 42);
    normalStyleSpan.put(R.layout.fragment_regist_push_setting, 43);
    normalStyleSpan.put(R.layout.fragment_reserve_complete, 44);
    normalStyleSpan.put(R.layout.fragment_reserve_confirm, 45);
    normalStyleSpan.put(R.layout.fragment_reserve_detail, 46);
    normalStyleSpan.put(R.layout.fragment_reserve_info_list, 47);
    normalStyleSpan.put(R.layout.fragment_select_condition, 48);
    normalStyleSpan.put(R.layout.fragment_start_using, 49);
    // 50 is the last number of group 0, since (50 - 1) / 50 = 0. The next entry, 51, gives 50 / 50
    // = 1 and is handled in the second group.
    normalStyleSpan.put(R.layout.fragment_station_info, 50);
    normalStyleSpan.put(R.layout.fragment_station_service_guide, 51);
    normalStyleSpan.put(R.layout.fragment_timetable_info, 52);
    normalStyleSpan.put(R.layout.fragment_timetable_usage_guide, 53);
    normalStyleSpan.put(R.layout.fragment_using_car, 54);
    normalStyleSpan.put(R.layout.fragment_vacancy_complete, 55);
    normalStyleSpan.put(R.layout.fragment_vacancy_select_condition, 56);
    normalStyleSpan.put(R.layout.fragment_vacancy_tutorial, 57);
    normalStyleSpan.put(R.layout.help_menu_anonymous, 58);
    normalStyleSpan.put(R.layout.help_menu_group_row, 59);
    normalStyleSpan.put(R.layout.help_menu_login_user, 60);
    normalStyleSpan.put(R.layout.help_menu_logout, 61);
    normalStyleSpan.put(R.layout.help_menu_row, 62);
    normalStyleSpan.put(R.layout.hour_box_view, 63);
    normalStyleSpan.put(R.layout.item_add_driver, 64);
    normalStyleSpan.put(R.layout.item_available_reserve, 65);
    normalStyleSpan.put(R.layout.item_car_comment, 66);
    normalStyleSpan.put(R.layout.item_car_info, 67);
    normalStyleSpan.put(R.layout.item_car_info_bottom_space, 68);
    normalStyleSpan.put(R.layout.item_car_info_no_image, 69);
    normalStyleSpan.put(R.layout.item_car_reserve_info, 70);
    normalStyleSpan.put(R.layout.item_coming_soon_reserve, 71);
    normalStyleSpan.put(R.layout.item_condition_item_preferential_info, 72);
    normalStyleSpan.put(R.layout.item_condition_pack_info, 73);
    normalStyleSpan.put(R.layout.item_error_message_area, 74);
    normalStyleSpan.put(R.layout.item_footer, 75);
    normalStyleSpan.put(R.layout.item_list_text, 76);
    normalStyleSpan.put(R.layout.item_message_area, 77);
    normalStyleSpan.put(R.layout.item_recommend_reserve, 78);
    normalStyleSpan.put(R.layout.item_reserve_error, 79);
    normalStyleSpan.put(R.layout.item_reserve_info, 80);
    normalStyleSpan.put(R.layout.item_returned_reserve, 81);
    normalStyleSpan.put(R.layout.item_station_info_preferential_label, 82);
    normalStyleSpan.put(R.layout.item_station_service_guide_info, 83);
    normalStyleSpan.put(R.layout.item_using_reserve, 84);
    normalStyleSpan.put(R.layout.item_vacant_info, 85);
    // 86 is the highest number in use, and (86 - 1) / 50 = 1 puts it in the second group, which
    // has room for 51 to 100. A number above 100 would give group 2, and getDataBinder has no
    // branch for that group.
    normalStyleSpan.put(R.layout.time_box_view, 86);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layoutId gets 0 here and skips
    // straight to the final return null.
    int id = normalStyleSpan.get(layoutId);
    // Only layouts listed in normalStyleSpan need a tag. For any other layout the view is never
    // inspected, so an untagged view of an unrelated layout returns null instead of throwing.
    if(id > 0) {
      // This reads the root's plain tag, not a keyed one. The expected value is the string
      // "layout/<name>_0", the same form used for the keys of InnerLayoutIdLookup.
      Object tag = view.getTag();
      // The null check comes before any string compare. That way a missing tag is reported as
      // missing, rather than as an invalid tag of null.
      if(tag == null) {
        // This message is fixed and does not name the layout, unlike the IllegalArgumentException
        // messages below.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the case numbers into groups of fifty so each inner switch stays small; integer
      // division maps 1-50 to 0 and 51-100 to 1. Worked: id 50 gives 49 / 50 = 0, id 51 gives 50 /
      // 50 = 1, and id 86 gives 85 / 50 = 1.
      switch((id - 1) / 50) {
        // Group 0 holds cases 1 through 50. Each case either returns or throws, so control reaches
        // the break below only when id has no case in this group. With the current table that
        // cannot happen for 1 to 50.
        case 0:  {
          switch(id) {
            // Case 1 builds its binding inline, in the same order of steps the other inline cases
            // keep. It maps the view tree into an array, casts out the needed views and constructs
            // the binding. It then sets the flag field, clears the placement tags, attaches the
            // binding to the root and finally invalidates it.
            case 1: {
              if("layout/activity_app_settings_0".equals(tag)) {
                // mapBindings walks the view tree under view and returns an array of length 8. It
                // places each view by its binding tag or by the id-to-index map given last, and a
                // slot whose view is not found stays null. A slot holding the wrong type would
                // surface as a ClassCastException on the casts below.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, UserInfoBinding.viewIdMap);
                ConstraintLayout settingsLayout = (ConstraintLayout) bindings[0];
                FragmentContainerView firstContainer = (FragmentContainerView) bindings[5];
                FragmentContainerView secondContainer = (FragmentContainerView) bindings[6];
                FragmentContainerView thirdContainer = (FragmentContainerView) bindings[7];
                TextView thirdText = (TextView) bindings[3];
                TextView secondText = (TextView) bindings[2];
                TextView firstText = (TextView) bindings[1];
                ImageView image = (ImageView) bindings[4];
                // Only slot 0 and the TextViews from slots 3, 2 and 1, in that order, are passed
                // to the constructor. Array order and argument order differ, so a change to either
                // must keep each view matched to its parameter.
                UserInfoBinding binding = new UserInfoBinding(component, view, settingsLayout, thirdText, secondText, firstText);
                // -1L is a long with all 64 bits set, stored in the binding's flag field before
                // invalidateAll runs. Every inline case stores this same value, through dirtyFlags
                // or mDirtyFlags depending on the binding class.
                binding.dirtyFlags = -1L;
                // Clears the plain tags that mapBindings used to find views, here on the four
                // views the binding holds as fields.
                binding.settingsLayout.setTag(null);
                binding.planView.setTag(null);
                binding.cardIdView.setTag(null);
                binding.nameView.setTag(null);
                // setRootTag stores the binding on the root view under the library's own keyed
                // tag, separate from the plain tag, so lookups that start from the view can find
                // this binding.
                binding.setRootTag(view);
                // invalidateAll comes last, after the flag field is set and the binding is
                // attached to its root.
                binding.invalidateAll();
                return binding;
              }
              // Reached when layoutId matched but the root carries some other non-null tag, such
              // as one naming a different layout.
              throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
            }
            // Like most cases, this one passes view and component straight to the binding's
            // constructor, in the order (view, component). The inline cases call their
            // constructors as (component, view, ...). No array is built and no flags are set here.
            case 2: {
              if("layout/activity_cardless_use_setting_0".equals(tag)) {
                return new ActivityCardlessUseSettingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_cardless_use_setting is invalid. Received: " + tag);
            }
            case 3: {
              if("layout/activity_cardless_use_setting_comp_0".equals(tag)) {
                return new ActivityCardlessUseSettingCompBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_cardless_use_setting_comp is invalid. Received: " + tag);
            }
            case 4: {
              if("layout/activity_end_using_0".equals(tag)) {
                return new ActivityEndUsingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_end_using is invalid. Received: " + tag);
            }
            case 5: {
              if("layout/activity_help_0".equals(tag)) {
                return new ActivityHelpBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            case 6: {
              if("layout/activity_input_auth_code_0".equals(tag)) {
                return new ActivityInputAuthCodeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_input_auth_code is invalid. Received: " + tag);
            }
            case 7: {
              if("layout/activity_lost_item_0".equals(tag)) {
                return new ActivityLostItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_lost_item is invalid. Received: " + tag);
            }
            case 8: {
              if("layout/activity_map_base_0".equals(tag)) {
                return new ActivityMapBaseBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_map_base is invalid. Received: " + tag);
            }
            case 9: {
              if("layout/activity_pre_message_0".equals(tag)) {
                return new ActivityPreMessageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_pre_message is invalid. Received: " + tag);
            }
            case 10: {
              if("layout/activity_reserve_complete_0".equals(tag)) {
                return new ActivityReserveCompleteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_reserve_complete is invalid. Received: " + tag);
            }
            case 11: {
              if("layout/activity_reserve_confirm_0".equals(tag)) {
                return new ActivityReserveConfirmBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_reserve_confirm is invalid. Received: " + tag);
            }
            // Case 12 returns a ConstraintFragmentBinding for activity_reserve_detail. The binding
            // class is chosen by the case, and its name does not follow the layout name, so search
            // by case number, not by class name, when changing a layout's binding.
            case 12: {
              if("layout/activity_reserve_detail_0".equals(tag)) {
                return new ConstraintFragmentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_reserve_detail is invalid. Received: " + tag);
            }
            case 13: {
              if("layout/activity_reserve_info_list_0".equals(tag)) {
                return new ActivityReserveInfoListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_reserve_info_list is invalid. Received: " + tag);
            }
            case 14: {
              if("layout/activity_select_condition_0".equals(tag)) {
                return new ActivitySelectConditionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_select_condition is invalid. Received: " + tag);
            }
            case 15: {
              if("layout/activity_start_using_0".equals(tag)) {
                return new ActivityStartUsingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_start_using is invalid. Received: " + tag);
            }
            case 16: {
              if("layout/activity_timetable_info_0".equals(tag)) {
                // Three slots: slot 0 is the ConstraintLayout passed as rootLayout, slot 1 a plain
                // View and slot 2 a FragmentContainerView. The casts check the type of each.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityTimetableInfoBinding.sViewsWithIds);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                FragmentContainerView container = (FragmentContainerView) bindings[2];
                View separatorView = (View) bindings[1];
                ActivityTimetableInfoBinding binding = new ActivityTimetableInfoBinding(component, view, rootLayout);
                binding.mDirtyFlags = -1L;
                // Only the binding's rootLayout, from slot 0, has its tag cleared here. This class
                // names its flag field mDirtyFlags, where case 1 uses dirtyFlags.
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for activity_timetable_info is invalid. Received: " + tag);
            }
            case 17: {
              if("layout/activity_using_car_0".equals(tag)) {
                return new ActivityUsingCarBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_using_car is invalid. Received: " + tag);
            }
            case 18: {
              if("layout/activity_vacancy_complete_0".equals(tag)) {
                return new ActivityVacancyCompleteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_vacancy_complete is invalid. Received: " + tag);
            }
            case 19: {
              if("layout/activity_vacancy_select_condition_0".equals(tag)) {
                // No view goes to this constructor, which takes the literal 0 instead. The
                // ConstraintLayout in slot 0 is reached only through the array, to clear its tag.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityVacancySelectConditionBinding.sViewsWithIds);
                FragmentContainerView container = (FragmentContainerView) bindings[2];
                View separatorView = (View) bindings[1];
                ActivityVacancySelectConditionBinding binding = new ActivityVacancySelectConditionBinding(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for activity_vacancy_select_condition is invalid. Received: " + tag);
            }
            case 20: {
              if("layout/activity_vacancy_tutorial_0".equals(tag)) {
                // Two slots: the ConstraintLayout in slot 0 and the FragmentContainerView in slot
                // 1. As in case 19, the constructor gets the literal 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ActivityVacancyTutorialBinding.sViewsWithIds);
                FragmentContainerView container = (FragmentContainerView) bindings[1];
                ActivityVacancyTutorialBinding binding = new ActivityVacancyTutorialBinding(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for activity_vacancy_tutorial is invalid. Received: " + tag);
            }
            case 21: {
              if("layout/car_info_recycler_view_0".equals(tag)) {
                return new CarInfoRecyclerViewBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for car_info_recycler_view is invalid. Received: " + tag);
            }
            case 22: {
              if("layout/check_box_0".equals(tag)) {
                return new CheckBoxBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for check_box is invalid. Received: " + tag);
            }
            case 23: {
              if("layout/comment_bind_0".equals(tag)) {
                return new CommentBindBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for comment_bind is invalid. Received: " + tag);
            }
            case 24: {
              if("layout/comment_bind_style_0".equals(tag)) {
                return new CommentBindStyleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for comment_bind_style is invalid. Received: " + tag);
            }
            case 25: {
              if("layout/date_drum_row_0".equals(tag)) {
                // Seven slots: the FrameLayout in slot 0 and six TextViews in slots 1 to 6. The id
                // map here is viewIdIndexes, not the sViewsWithIds or viewIdMap names other
                // bindings use.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ItemTextBinding.viewIdIndexes);
                TextView fourthText = (TextView) bindings[4];
                TextView secondText = (TextView) bindings[2];
                TextView firstText = (TextView) bindings[1];
                TextView fifthText = (TextView) bindings[5];
                TextView thirdText = (TextView) bindings[3];
                TextView sixthText = (TextView) bindings[6];
                // The constructor takes the text views in slot order 4, 2, 1, 5, 3, 6, not
                // ascending. Keep that order if a slot moves.
                ItemTextBinding binding = new ItemTextBinding(component, view, fourthText, secondText, firstText, fifthText, thirdText, sixthText);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for date_drum_row is invalid. Received: " + tag);
            }
            case 26: {
              if("layout/date_setting_dialog_0".equals(tag)) {
                return new TimePickerDialogBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for date_setting_dialog is invalid. Received: " + tag);
            }
            case 27: {
              if("layout/date_time_drum_row_0".equals(tag)) {
                // Two slots: the FrameLayout in slot 0 and the TextView in slot 1. Only the
                // TextView goes to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, DateTimeDrumRowBinding.sViewsWithIds);
                TextView valueText = (TextView) bindings[1];
                DateTimeDrumRowBinding binding = new DateTimeDrumRowBinding(component, view, valueText);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for date_time_drum_row is invalid. Received: " + tag);
            }
            case 28: {
              if("layout/dialog_with_link_0".equals(tag)) {
                // Both maps are null, so slots are filled from binding tags alone. There are three
                // slots: the ScrollView in slot 0 and TextViews in slots 1 and 2.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                TextView linkText = (TextView) bindings[2];
                TextView messageText = (TextView) bindings[1];
                ScrollView scrollView = (ScrollView) bindings[0];
                // Constructor order is slot 2, slot 1, slot 0. All three views are then held by
                // the binding and have their tags cleared through its fields.
                DialogWithLinkBinding binding = new DialogWithLinkBinding(component, view, linkText, messageText, scrollView);
                binding.mDirtyFlags = -1L;
                binding.linkText.setTag(null);
                binding.messageText.setTag(null);
                binding.scrollView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for dialog_with_link is invalid. Received: " + tag);
            }
            case 29: {
              if("layout/fragment_biometric_guidance_0".equals(tag)) {
                // Six slots: ConstraintLayouts in 0 and 2, a TouchUpScrollView in 1, a
                // LinearLayout in 3, a TextView in 4 and a Button in 5. The constructor takes
                // slots 4, 5 and 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentBiometricGuidanceBinding.sViewsWithIds);
                TextView guidanceText = (TextView) bindings[4];
                ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
                Button button = (Button) bindings[5];
                LinearLayout buttonLayout = (LinearLayout) bindings[3];
                TouchUpScrollView scrollView = (TouchUpScrollView) bindings[1];
                FragmentBiometricGuidanceBinding binding = new FragmentBiometricGuidanceBinding(component, view, guidanceText, button, scrollView);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for fragment_biometric_guidance is invalid. Received: " + tag);
            }
            case 30: {
              if("layout/fragment_biometric_login_0".equals(tag)) {
                return new BiometricLoginFragmentBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_biometric_login is invalid. Received: " + tag);
            }
            case 31: {
              if("layout/fragment_biometric_login_selector_0".equals(tag)) {
                return new FragmentBiometricLoginSelectorBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_biometric_login_selector is invalid. Received: " + tag);
            }
            case 32: {
              if("layout/fragment_cardless_use_setting_0".equals(tag)) {
                return new CardlessUseSettingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_cardless_use_setting is invalid. Received: " + tag);
            }
            case 33: {
              if("layout/fragment_cardless_use_setting_comp_0".equals(tag)) {
                // Four slots. The constructor takes the Button in slot 3 and the TextViews in
                // slots 1 and 2. The two text views and the LinearLayout in slot 0 then have their
                // tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FragmentCardlessUseSettingCompBinding.sViewsWithIds);
                Button button = (Button) bindings[3];
                TextView titleText = (TextView) bindings[1];
                TextView messageText = (TextView) bindings[2];
                FragmentCardlessUseSettingCompBinding binding = new FragmentCardlessUseSettingCompBinding(component, view, button, titleText, messageText);
                binding.mDirtyFlags = -1L;
                binding.titleText.setTag(null);
                binding.messageText.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for fragment_cardless_use_setting_comp is invalid. Received: " + tag);
            }
            case 34: {
              if("layout/fragment_end_using_0".equals(tag)) {
                return new FragmentEndUsingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_end_using is invalid. Received: " + tag);
            }
            case 35: {
              if("layout/fragment_input_auth_code_0".equals(tag)) {
                return new FormBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_input_auth_code is invalid. Received: " + tag);
            }
            // fragment_lost_item returns ActivityDetailBinding, and fragment_input_auth_code above
            // returns FormBindingImpl. The binding class does not follow the fragment or activity
            // prefix of the layout name.
            case 36: {
              if("layout/fragment_lost_item_0".equals(tag)) {
                return new ActivityDetailBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_lost_item is invalid. Received: " + tag);
            }
            case 37: {
              if("layout/fragment_map_area_0".equals(tag)) {
                return new MapAreaDataBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_map_area is invalid. Received: " + tag);
            }
            case 38: {
              if("layout/fragment_map_base_0".equals(tag)) {
                // Five slots: a ConstraintLayout in 0, containers in 1 and 2, and plain views in 3
                // and 4. Only slot 0 reaches the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, MapFragmentBinding.viewIdMap);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                FragmentContainerView secondContainer = (FragmentContainerView) bindings[2];
                FragmentContainerView firstContainer = (FragmentContainerView) bindings[1];
                View firstOverlay = (View) bindings[3];
                View secondOverlay = (View) bindings[4];
                MapFragmentBinding binding = new MapFragmentBinding(component, view, rootLayout);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for fragment_map_base is invalid. Received: " + tag);
            }
            case 39: {
              if("layout/fragment_map_header_0".equals(tag)) {
                return new MapHeaderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_map_header is invalid. Received: " + tag);
            }
            case 40: {
              if("layout/fragment_pre_message_0".equals(tag)) {
                return new PreConfirmMessageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_pre_message is invalid. Received: " + tag);
            }
            case 41: {
              if("layout/fragment_regist_bio_auth_device_0".equals(tag)) {
                return new CommentSettingsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_regist_bio_auth_device is invalid. Received: " + tag);
            }
            case 42: {
              if("layout/fragment_regist_cardless_use_device_0".equals(tag)) {
                return new ScreenCommentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_regist_cardless_use_device is invalid. Received: " + tag);
            }
            case 43: {
              if("layout/fragment_regist_push_setting_0".equals(tag)) {
                return new PushSettingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_regist_push_setting is invalid. Received: " + tag);
            }
            case 44: {
              if("layout/fragment_reserve_complete_0".equals(tag)) {
                return new FragmentReserveCompleteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_reserve_complete is invalid. Received: " + tag);
            }
            case 45: {
              if("layout/fragment_reserve_confirm_0".equals(tag)) {
                return new ReserveConfirmFragmentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_reserve_confirm is invalid. Received: " + tag);
            }
            case 46: {
              if("layout/fragment_reserve_detail_0".equals(tag)) {
                return new ReserveDetailBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_reserve_detail is invalid. Received: " + tag);
            }
            case 47: {
              if("layout/fragment_reserve_info_list_0".equals(tag)) {
                return new FragmentReserveInfoListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_reserve_info_list is invalid. Received: " + tag);
            }
            case 48: {
              if("layout/fragment_select_condition_0".equals(tag)) {
                return new FragmentSelectConditionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_select_condition is invalid. Received: " + tag);
            }
            // fragment_start_using returns StatusCardBinding. The next case, 50, is the last one
            // in group 0.
            case 49: {
              if("layout/fragment_start_using_0".equals(tag)) {
                return new StatusCardBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_start_using is invalid. Received: " + tag);
            }
            case 50: {
              if("layout/fragment_station_info_0".equals(tag)) {
                return new StationInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_station_info is invalid. Received: " + tag);
            }
          }
          // Reached only if id falls in 1 to 50 without a case above. Control then drops to the
          // return null after the outer switch.
          break;
        }
        // Group 1 covers 51 to 100, and cases exist for 51 through 86.
        case 1:  {
          switch(id) {
            case 51: {
              if("layout/fragment_station_service_guide_0".equals(tag)) {
                // Eight slots, with a TouchUpScrollView rather than a ConstraintLayout in slot 0.
                // Slot 1 is a ServiceGuideLinearLayout, 2 and 5 are ConstraintLayouts, 3 a
                // TextView, 4 a View, 6 a ScrollView and 7 a Button. The constructor takes slots
                // 7, 1 and 0, and only slots 1 and 0 have their tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FragmentStationServiceGuideBinding.sViewsWithIds);
                Button button = (Button) bindings[7];
                ServiceGuideLinearLayout guideLayout = (ServiceGuideLinearLayout) bindings[1];
                ScrollView innerScrollView = (ScrollView) bindings[6];
                TouchUpScrollView scrollView = (TouchUpScrollView) bindings[0];
                ConstraintLayout headerLayout = (ConstraintLayout) bindings[2];
                ConstraintLayout footerLayout = (ConstraintLayout) bindings[5];
                View separatorView = (View) bindings[4];
                TextView titleText = (TextView) bindings[3];
                FragmentStationServiceGuideBinding binding = new FragmentStationServiceGuideBinding(component, view, button, guideLayout, scrollView);
                binding.mDirtyFlags = -1L;
                binding.guideLayout.setTag(null);
                binding.scrollView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for fragment_station_service_guide is invalid. Received: " + tag);
            }
            case 52: {
              if("layout/fragment_timetable_info_0".equals(tag)) {
                return new FragmentTimetableInfoBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_timetable_info is invalid. Received: " + tag);
            }
            case 53: {
              if("layout/fragment_timetable_usage_guide_0".equals(tag)) {
                // Six slots, with the TouchUpScrollView in slot 0. The constructor takes slots 0
                // and 5, and only slot 0 has its tag cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentTimetableUsageGuideBinding.sViewsWithIds);
                TouchUpScrollView scrollView = (TouchUpScrollView) bindings[0];
                TextView guideText = (TextView) bindings[4];
                Button button = (Button) bindings[5];
                ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
                View separatorView = (View) bindings[3];
                TextView titleText = (TextView) bindings[2];
                FragmentTimetableUsageGuideBinding binding = new FragmentTimetableUsageGuideBinding(component, view, scrollView, button);
                binding.mDirtyFlags = -1L;
                binding.scrollView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for fragment_timetable_usage_guide is invalid. Received: " + tag);
            }
            case 54: {
              if("layout/fragment_using_car_0".equals(tag)) {
                return new UsingReserveFragmentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_using_car is invalid. Received: " + tag);
            }
            case 55: {
              if("layout/fragment_vacancy_complete_0".equals(tag)) {
                // At 17 slots this is the largest array in the mapper. Buttons sit in 15 and 16,
                // TextViews in 1 to 5, a ScrollView in 6, ConstraintLayouts in 0 and 7,
                // LinearLayouts in 8 and 10 to 14, and a View in 9.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, FragmentVacancyCompleteBinding.sViewsWithIds);
                Button firstButton = (Button) bindings[15];
                TextView fourthText = (TextView) bindings[4];
                Button secondButton = (Button) bindings[16];
                TextView thirdText = (TextView) bindings[3];
                LinearLayout fourthRowLayout = (LinearLayout) bindings[12];
                LinearLayout thirdRowLayout = (LinearLayout) bindings[11];
                TextView firstText = (TextView) bindings[1];
                LinearLayout secondRowLayout = (LinearLayout) bindings[10];
                LinearLayout fifthRowLayout = (LinearLayout) bindings[13];
                ConstraintLayout detailLayout = (ConstraintLayout) bindings[7];
                LinearLayout firstRowLayout = (LinearLayout) bindings[8];
                View separatorView = (View) bindings[9];
                ScrollView scrollView = (ScrollView) bindings[6];
                TextView fifthText = (TextView) bindings[5];
                LinearLayout buttonLayout = (LinearLayout) bindings[14];
                TextView secondText = (TextView) bindings[2];
                // Argument order is slots 15, 4, 16, 3, 1, 5, 2. The five TextViews among them
                // have their tags cleared below, together with slot 0.
                FragmentVacancyCompleteBinding binding = new FragmentVacancyCompleteBinding(component, view, firstButton, fourthText, secondButton, thirdText, firstText, fifthText, secondText);
                binding.mDirtyFlags = -1L;
                binding.fourthText.setTag(null);
                binding.thirdText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.firstText.setTag(null);
                binding.fifthText.setTag(null);
                binding.secondText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for fragment_vacancy_complete is invalid. Received: " + tag);
            }
            case 56: {
              if("layout/fragment_vacancy_select_condition_0".equals(tag)) {
                // fragment_vacancy_select_condition maps to AuthCodeInputBinding, and
                // fragment_vacancy_tutorial below maps to SwitchItemBinding. As elsewhere, the
                // class follows the case, not the layout name.
                return new AuthCodeInputBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_vacancy_select_condition is invalid. Received: " + tag);
            }
            case 57: {
              if("layout/fragment_vacancy_tutorial_0".equals(tag)) {
                return new SwitchItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for fragment_vacancy_tutorial is invalid. Received: " + tag);
            }
            case 58: {
              if("layout/help_menu_anonymous_0".equals(tag)) {
                // Four slots: a ConstraintLayout in 0, a TextView in 1 and Buttons in 2 and 3. The
                // constructor gets the literal 0 rather than views.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HelpMenuAnonymousBinding.sViewsWithIds);
                Button firstButton = (Button) bindings[2];
                TextView messageText = (TextView) bindings[1];
                Button secondButton = (Button) bindings[3];
                HelpMenuAnonymousBinding binding = new HelpMenuAnonymousBinding(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for help_menu_anonymous is invalid. Received: " + tag);
            }
            case 59: {
              if("layout/help_menu_group_row_0".equals(tag)) {
                // Three slots, mapped through TitleTextBinding.viewIds. The TextView in slot 1 is
                // passed to the constructor and later cleared through the binding's titleView
                // field.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, TitleTextBinding.viewIds);
                TextView groupTitleText = (TextView) bindings[1];
                View separatorView = (View) bindings[2];
                TitleTextBinding binding = new TitleTextBinding(component, view, groupTitleText);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.titleView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for help_menu_group_row is invalid. Received: " + tag);
            }
            case 60: {
              if("layout/help_menu_login_user_0".equals(tag)) {
                // Seven slots, including a Barrier in slot 6. The constructor takes the TextViews
                // in slots 3, 2 and 1, which are cleared below along with slot 0.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, HelpMenuLoginUserBinding.sViewsWithIds);
                TextView thirdText = (TextView) bindings[3];
                Barrier barrier = (Barrier) bindings[6];
                TextView secondText = (TextView) bindings[2];
                Button button = (Button) bindings[4];
                TextView noteText = (TextView) bindings[5];
                TextView firstText = (TextView) bindings[1];
                HelpMenuLoginUserBinding binding = new HelpMenuLoginUserBinding(component, view, thirdText, secondText, firstText);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.thirdText.setTag(null);
                binding.secondText.setTag(null);
                binding.firstText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for help_menu_login_user is invalid. Received: " + tag);
            }
            case 61: {
              if("layout/help_menu_logout_0".equals(tag)) {
                // Passing sIncludes makes bindings[1] an already-built binding for the included
                // layout rather than a plain View, which is why it is cast to
                // ContentViewModel. The count 4 still covers the slot taken by the include.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, HelpMenuBinding.sIncludes, HelpMenuBinding.sViewsWithIds);
                Button button = (Button) bindings[2];
                TextView messageText = (TextView) bindings[3];
                ContentViewModel includedMenu = (ContentViewModel) bindings[1];
                // Apart from component and view, the included binding from slot 1 is the only
                // value passed to this constructor.
                HelpMenuBinding binding = new HelpMenuBinding(component, view, includedMenu);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // setContainedBinding registers the included binding as contained in this one, so
                // the library treats it as a child rather than a separate root. It runs before
                // setRootTag and invalidateAll.
                binding.setContainedBinding(binding.contentModel);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for help_menu_logout is invalid. Received: " + tag);
            }
            case 62: {
              if("layout/help_menu_row_0".equals(tag)) {
                // Four slots: a ConstraintLayout in 0, a TextView in 1, a Button in 2 and an
                // ImageView in 3. Only the TextView reaches the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HelpMenuRowBinding.sViewsWithIds);
                Button button = (Button) bindings[2];
                ImageView arrowImage = (ImageView) bindings[3];
                TextView menuTitleText = (TextView) bindings[1];
                HelpMenuRowBinding binding = new HelpMenuRowBinding(component, view, menuTitleText);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.menuTitleText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for help_menu_row is invalid. Received: " + tag);
            }
            case 63: {
              if("layout/hour_box_view_0".equals(tag)) {
                // Seven slots, mapped through ID_TO_INDEX: TimeBoxViews in 1 to 4, a View in 5 and
                // a TextView in 6. The constructor order is 2, 4, 6, 3, 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, TimeTableItemBinding.ID_TO_INDEX);
                TimeBoxView secondBox = (TimeBoxView) bindings[2];
                TimeBoxView fourthBox = (TimeBoxView) bindings[4];
                TextView hourText = (TextView) bindings[6];
                View separatorView = (View) bindings[5];
                TimeBoxView thirdBox = (TimeBoxView) bindings[3];
                TimeBoxView firstBox = (TimeBoxView) bindings[1];
                TimeTableItemBinding binding = new TimeTableItemBinding(component, view, secondBox, fourthBox, hourText, thirdBox, firstBox);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for hour_box_view is invalid. Received: " + tag);
            }
            case 64: {
              if("layout/item_add_driver_0".equals(tag)) {
                // item_add_driver is served by ReserveConfirmBindingImpl. item_available_reserve,
                // item_car_comment and item_car_info_no_image below also map to bindings whose
                // names differ from the layout's.
                return new ReserveConfirmBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_add_driver is invalid. Received: " + tag);
            }
            case 65: {
              if("layout/item_available_reserve_0".equals(tag)) {
                return new ReserveBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_available_reserve is invalid. Received: " + tag);
            }
            case 66: {
              if("layout/item_car_comment_0".equals(tag)) {
                return new StdEquipmentCommentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_car_comment is invalid. Received: " + tag);
            }
            case 67: {
              if("layout/item_car_info_0".equals(tag)) {
                return new ItemCarInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_car_info is invalid. Received: " + tag);
            }
            case 68: {
              if("layout/item_car_info_bottom_space_0".equals(tag)) {
                return new ItemCarInfoBottomSpaceBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_car_info_bottom_space is invalid. Received: " + tag);
            }
            case 69: {
              if("layout/item_car_info_no_image_0".equals(tag)) {
                return new CarInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_car_info_no_image is invalid. Received: " + tag);
            }
            case 70: {
              if("layout/item_car_reserve_info_0".equals(tag)) {
                return new ItemCarReserveInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_car_reserve_info is invalid. Received: " + tag);
            }
            case 71: {
              if("layout/item_coming_soon_reserve_0".equals(tag)) {
                return new ItemComingSoonReserveBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_coming_soon_reserve is invalid. Received: " + tag);
            }
            case 72: {
              if("layout/item_condition_item_preferential_info_0".equals(tag)) {
                return new FilterItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_condition_item_preferential_info is invalid. Received: " + tag);
            }
            case 73: {
              if("layout/item_condition_pack_info_0".equals(tag)) {
                return new SelectConditionItemBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for item_condition_pack_info is invalid. Received: " + tag);
            }
            case 74: {
              if("layout/item_error_message_area_0".equals(tag)) {
                // Three slots: a ConstraintLayout in 0, an AppCompatTextView in 1 and a TextView
                // in 2. Only slot 2 is passed to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ItemErrorMessageAreaBinding.sViewsWithIds);
                AppCompatTextView iconText = (AppCompatTextView) bindings[1];
                TextView messageText = (TextView) bindings[2];
                ItemErrorMessageAreaBinding binding = new ItemErrorMessageAreaBinding(component, view, messageText);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_error_message_area is invalid. Received: " + tag);
            }
            case 75: {
              if("layout/item_footer_0".equals(tag)) {
                return new ItemFooterBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
            }
            case 76: {
              if("layout/item_list_text_0".equals(tag)) {
                // Worked trace for this case: item_list_text's layoutId finds 76 in
                // normalStyleSpan, which picks group (76 - 1) / 50 = 1. The tag
                // "layout/item_list_text_0" then matches, and two slots are mapped: the
                // LinearLayout in 0 and the TextView in 1.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ItemListTextBindingImpl.sViewsWithIds);
                TextView itemText = (TextView) bindings[1];
                ItemListTextBindingImpl binding = new ItemListTextBindingImpl(component, view, itemText);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_list_text is invalid. Received: " + tag);
            }
            case 77: {
              if("layout/item_message_area_0".equals(tag)) {
                // Four slots. The ConstraintLayout in slot 0 is passed to the constructor as its
                // last argument, after the TextViews in slots 3 and 2, and is then cleared through
                // rootLayout.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemMessageAreaBinding.sViewsWithIds);
                ConstraintLayout messageLayout = (ConstraintLayout) bindings[1];
                TextView messageText = (TextView) bindings[3];
                TextView titleText = (TextView) bindings[2];
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                ItemMessageAreaBinding binding = new ItemMessageAreaBinding(component, view, messageText, titleText, rootLayout);
                binding.mDirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_message_area is invalid. Received: " + tag);
            }
            case 78: {
              if("layout/item_recommend_reserve_0".equals(tag)) {
                // item_recommend_reserve, item_reserve_error and item_returned_reserve map to
                // CarInfoFragmentBinding, TitleTextBinding2 and ReserveInfoBinding respectively.
                return new CarInfoFragmentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_recommend_reserve is invalid. Received: " + tag);
            }
            case 79: {
              if("layout/item_reserve_error_0".equals(tag)) {
                return new TitleTextBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for item_reserve_error is invalid. Received: " + tag);
            }
            case 80: {
              if("layout/item_reserve_info_0".equals(tag)) {
                return new ItemReserveInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_reserve_info is invalid. Received: " + tag);
            }
            case 81: {
              if("layout/item_returned_reserve_0".equals(tag)) {
                return new ReserveInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_returned_reserve is invalid. Received: " + tag);
            }
            case 82: {
              if("layout/item_station_info_preferential_label_0".equals(tag)) {
                // A single slot with no maps. The root here is itself a TextView, so slot 0 is
                // cast to TextView rather than to a layout class.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                ItemStationInfoPreferentialLabelBinding binding = new ItemStationInfoPreferentialLabelBinding(component, view, 0);
                binding.mDirtyFlags = -1L;
                ((TextView) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for item_station_info_preferential_label is invalid. Received: " + tag);
            }
            case 83: {
              if("layout/item_station_service_guide_info_0".equals(tag)) {
                return new PartnershipInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_station_service_guide_info is invalid. Received: " + tag);
            }
            case 84: {
              if("layout/item_using_reserve_0".equals(tag)) {
                // item_using_reserve maps to ReserveConfirmInfoBinding, and
                // item_station_service_guide_info above maps to PartnershipInfoBinding.
                return new ReserveConfirmInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_using_reserve is invalid. Received: " + tag);
            }
            case 85: {
              if("layout/item_vacant_info_0".equals(tag)) {
                return new ItemVacantInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_vacant_info is invalid. Received: " + tag);
            }
            case 86: {
              if("layout/time_box_view_0".equals(tag)) {
                // Case 86 is the highest number. It maps two slots: the ConstraintLayout in 0 and
                // the ImageView in 1, which goes to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, TimeBoxViewBinding.sViewsWithIds);
                ImageView boxImage = (ImageView) bindings[1];
                TimeBoxViewBinding binding = new TimeBoxViewBinding(component, view, boxImage);
                binding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
              }
              throw new IllegalArgumentException("The tag for time_box_view is invalid. Received: " + tag);
            }
          }
          // As with the break in group 0, only an id in 51 to 100 with no case ends up here.
          break;
        }
      }
      // Reached only after one of the breaks above, that is, for a number in normalStyleSpan with
      // no matching case. Every number from 1 to 86 currently has one.
      return null;
    }
    // Returned when layoutId is not in normalStyleSpan, without the view being looked at.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first, so the views[0] access below cannot fail.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view variant: an unknown layoutId gives 0 and skips the tag
    // check.
    int id = normalStyleSpan.get(layoutId);
    if(id > 0) {
      // Only the first view's tag is read; the other elements are never examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as in the single-view variant.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets here returns null, whether or not layoutId is in the table.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Returns 0 straight away for a null tag. The map holds no null key, so a lookup would also
    // have found nothing.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable ids 0 to 37 and their names, read only by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    /**
     * 38 is the starting capacity and equals the number of entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Names are in character-code order: "_all" sorts first at 0, and uppercase sorts before
      // lowercase, which puts checkClick at 6 before checked at 7. The library uses id 0, "_all",
      // for a change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaClick");
      sKeys.put(2, "baseHandler");
      sKeys.put(3, "bioRegistInfo");
      sKeys.put(4, "carImageVisible");
      sKeys.put(5, "carInfoDto");
      sKeys.put(6, "checkClick");
      sKeys.put(7, "checked");
      sKeys.put(8, "comment");
      sKeys.put(9, "commonActivity");
      sKeys.put(10, "contractPlan");
      sKeys.put(11, "fragment");
      sKeys.put(12, "headerHandler");
      sKeys.put(13, "height");
      sKeys.put(14, "imageModel");
      sKeys.put(15, "isHighlighting");
      sKeys.put(16, "linkClick");
      sKeys.put(17, "linkTitle");
      // Ids 18 and 19 hold two distinct strings that differ by one letter, and each id returns
      // exactly its own string.
      sKeys.put(18, "loadingImageVisibile");
      sKeys.put(19, "loadingImageVisible");
      sKeys.put(20, "mapBaseFragmentHandler");
      sKeys.put(21, "mapHandler");
      sKeys.put(22, "menuTitle");
      sKeys.put(23, "message");
      sKeys.put(24, "model");
      sKeys.put(25, "noCarImageVisibile");
      sKeys.put(26, "noImageVisible");
      sKeys.put(27, "packChecked");
      sKeys.put(28, "preConfirmMessage");
      sKeys.put(29, "preferentialChecked");
      sKeys.put(30, "reserveInfo");
      sKeys.put(31, "self");
      sKeys.put(32, "stdEquipmentCommentList");
      sKeys.put(33, "textStyle");
      sKeys.put(34, "uniqueTag");
      sKeys.put(35, "userInfo");
      sKeys.put(36, "vacantInfo");
      // 37 is the highest id, so any larger id yields null from convertBrIdToString.
      sKeys.put(37, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its layoutId and is read only by getLayoutId. The keys must
   * match, character for character, the strings getDataBinder compares against, or a layout found
   * here would be rejected there.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Holds one entry for each of the 86 layouts in normalStyleSpan. HashMap rounds the 86 up to a
     * table of 128, whose resize threshold at the default load factor of 0.75 is 96, so the 86
     * entries fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Every key has the form "layout/" + name + "_0", and the layouts appear in the same order
      // as in normalStyleSpan.
      sKeys.put("layout/activity_app_settings_0", R.layout.activity_app_settings);
      sKeys.put("layout/activity_cardless_use_setting_0", R.layout.activity_cardless_use_setting);
      sKeys.put("layout/activity_cardless_use_setting_comp_0", R.layout.activity_cardless_use_setting_comp);
      sKeys.put("layout/activity_end_using_0", R.layout.activity_end_using);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_input_auth_code_0", R.layout.activity_input_auth_code);
      sKeys.put("layout/activity_lost_item_0", R.layout.activity_lost_item);
      sKeys.put("layout/activity_map_base_0", R.layout.activity_map_base);
      sKeys.put("layout/activity_pre_message_0", R.layout.activity_pre_message);
      sKeys.put("layout/activity_reserve_complete_0", R.layout.activity_reserve_complete);
      sKeys.put("layout/activity_reserve_confirm_0", R.layout.activity_reserve_confirm);
      sKeys.put("layout/activity_reserve_detail_0", R.layout.activity_reserve_detail);
      sKeys.put("layout/activity_reserve_info_list_0", R.layout.activity_reserve_info_list);
      sKeys.put("layout/activity_select_condition_0", R.layout.activity_select_condition);
      sKeys.put("layout/activity_start_using_0", R.layout.activity_start_using);
      sKeys.put("layout/activity_timetable_info_0", R.layout.activity_timetable_info);
      sKeys.put("layout/activity_using_car_0", R.layout.activity_using_car);
      sKeys.put("layout/activity_vacancy_complete_0", R.layout.activity_vacancy_complete);
      sKeys.put("layout/activity_vacancy_select_condition_0", R.layout.activity_vacancy_select_condition);
      sKeys.put("layout/activity_vacancy_tutorial_0", R.layout.activity_vacancy_tutorial);
      sKeys.put("layout/car_info_recycler_view_0", R.layout.car_info_recycler_view);
      sKeys.put("layout/check_box_0", R.layout.check_box);
      sKeys.put("layout/comment_bind_0", R.layout.comment_bind);
      sKeys.put("layout/comment_bind_style_0", R.layout.comment_bind_style);
      sKeys.put("layout/date_drum_row_0", R.layout.date_drum_row);
      sKeys.put("layout/date_setting_dialog_0", R.layout.date_setting_dialog);
      sKeys.put("layout/date_time_drum_row_0", R.layout.date_time_drum_row);
      sKeys.put("layout/dialog_with_link_0", R.layout.dialog_with_link);
      sKeys.put("layout/fragment_biometric_guidance_0", R.layout.fragment_biometric_guidance);
      sKeys.put("layout/fragment_biometric_login_0", R.layout.fragment_biometric_login);
      sKeys.put("layout/fragment_biometric_login_selector_0", R.layout.fragment_biometric_login_selector);
      sKeys.put("layout/fragment_cardless_use_setting_0", R.layout.fragment_cardless_use_setting);
      sKeys.put("layout/fragment_cardless_use_setting_comp_0", R.layout.fragment_cardless_use_setting_comp);
      sKeys.put("layout/fragment_end_using_0", R.layout.fragment_end_using);
      sKeys.put("layout/fragment_input_auth_code_0", R.layout.fragment_input_auth_code);
      sKeys.put("layout/fragment_lost_item_0", R.layout.fragment_lost_item);
      sKeys.put("layout/fragment_map_area_0", R.layout.fragment_map_area);
      sKeys.put("layout/fragment_map_base_0", R.layout.fragment_map_base);
      sKeys.put("layout/fragment_map_header_0", R.layout.fragment_map_header);
      sKeys.put("layout/fragment_pre_message_0", R.layout.fragment_pre_message);
      sKeys.put("layout/fragment_regist_bio_auth_device_0", R.layout.fragment_regist_bio_auth_device);
      sKeys.put("layout/fragment_regist_cardless_use_device_0", R.layout.fragment_regist_cardless_use_device);
      sKeys.put("layout/fragment_regist_push_setting_0", R.layout.fragment_regist_push_setting);
      sKeys.put("layout/fragment_reserve_complete_0", R.layout.fragment_reserve_complete);
      sKeys.put("layout/fragment_reserve_confirm_0", R.layout.fragment_reserve_confirm);
      sKeys.put("layout/fragment_reserve_detail_0", R.layout.fragment_reserve_detail);
      sKeys.put("layout/fragment_reserve_info_list_0", R.layout.fragment_reserve_info_list);
      sKeys.put("layout/fragment_select_condition_0", R.layout.fragment_select_condition);
      sKeys.put("layout/fragment_start_using_0", R.layout.fragment_start_using);
      sKeys.put("layout/fragment_station_info_0", R.layout.fragment_station_info);
      sKeys.put("layout/fragment_station_service_guide_0", R.layout.fragment_station_service_guide);
      sKeys.put("layout/fragment_timetable_info_0", R.layout.fragment_timetable_info);
      sKeys.put("layout/fragment_timetable_usage_guide_0", R.layout.fragment_timetable_usage_guide);
      sKeys.put("layout/fragment_using_car_0", R.layout.fragment_using_car);
      sKeys.put("layout/fragment_vacancy_complete_0", R.layout.fragment_vacancy_complete);
      sKeys.put("layout/fragment_vacancy_select_condition_0", R.layout.fragment_vacancy_select_condition);
      sKeys.put("layout/fragment_vacancy_tutorial_0", R.layout.fragment_vacancy_tutorial);
      sKeys.put("layout/help_menu_anonymous_0", R.layout.help_menu_anonymous);
      sKeys.put("layout/help_menu_group_row_0", R.layout.help_menu_group_row);
      sKeys.put("layout/help_menu_login_user_0", R.layout.help_menu_login_user);
      sKeys.put("layout/help_menu_logout_0", R.layout.help_menu_logout);
      sKeys.put("layout/help_menu_row_0", R.layout.help_menu_row);
      sKeys.put("layout/hour_box_view_0", R.layout.hour_box_view);
      sKeys.put("layout/item_add_driver_0", R.layout.item_add_driver);
      sKeys.put("layout/item_available_reserve_0", R.layout.item_available_reserve);
      sKeys.put("layout/item_car_comment_0", R.layout.item_car_comment);
      sKeys.put("layout/item_car_info_0", R.layout.item_car_info);
      sKeys.put("layout/item_car_info_bottom_space_0", R.layout.item_car_info_bottom_space);
      sKeys.put("layout/item_car_info_no_image_0", R.layout.item_car_info_no_image);
      sKeys.put("layout/item_car_reserve_info_0", R.layout.item_car_reserve_info);
      sKeys.put("layout/item_coming_soon_reserve_0", R.layout.item_coming_soon_reserve);
      sKeys.put("layout/item_condition_item_preferential_info_0", R.layout.item_condition_item_preferential_info);
      sKeys.put("layout/item_condition_pack_info_0", R.layout.item_condition_pack_info);
      sKeys.put("layout/item_error_message_area_0", R.layout.item_error_message_area);
      sKeys.put("layout/item_footer_0", R.layout.item_footer);
      sKeys.put("layout/item_list_text_0", R.layout.item_list_text);
      sKeys.put("layout/item_message_area_0", R.layout.item_message_area);
      sKeys.put("layout/item_recommend_reserve_0", R.layout.item_recommend_reserve);
      sKeys.put("layout/item_reserve_error_0", R.layout.item_reserve_error);
      sKeys.put("layout/item_reserve_info_0", R.layout.item_reserve_info);
      sKeys.put("layout/item_returned_reserve_0", R.layout.item_returned_reserve);
      sKeys.put("layout/item_station_info_preferential_label_0", R.layout.item_station_info_preferential_label);
      sKeys.put("layout/item_station_service_guide_info_0", R.layout.item_station_service_guide_info);
      sKeys.put("layout/item_using_reserve_0", R.layout.item_using_reserve);
      sKeys.put("layout/item_vacant_info_0", R.layout.item_vacant_info);
      // Last of the 86 entries, matching case 86 in getDataBinder.
      sKeys.put("layout/time_box_view_0", R.layout.time_box_view);
    }
  }
}
