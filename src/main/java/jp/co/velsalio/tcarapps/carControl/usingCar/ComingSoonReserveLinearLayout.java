/*
 * Renders the not-yet-accepted reservation items as stacked child views: setList discards old
 * children and bindings, then for each item inflates a FragmentBinding, sets the item as its view
 * model and appends its root. After setList, childBindingList keeps the bindings in the same order
 * as the added views.
 */
package jp.co.velsalio.tcarapps.carControl.usingCar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComingSoonReserveItem;
import unnamed.FragmentBinding;

/**
 * 受付前予約一覧を表示するLinearLayout
 */
public final class ComingSoonReserveLinearLayout extends LinearLayout {

    public final ArrayList<FragmentBinding> childBindingList = new ArrayList<>();

    public ArrayList<FragmentBinding> getChildBindingList(){
        return childBindingList;
    }

    public ComingSoonReserveLinearLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public void setList( @NonNull List<ComingSoonReserveItem> list){
        // Clearing first keeps the binding list and the child views in step across repeated calls,
        // and an empty list leaves no children.
        childBindingList.clear();
        removeAllViews();

        for( int i=0; i<list.size(); i++ ){
            FragmentBinding successFragmentBinding = FragmentBinding.inflate(
                    LayoutInflater.from(getContext()));
            successFragmentBinding.setViewModel(list.get(i));

            addView(successFragmentBinding.getRoot());
            childBindingList.add( successFragmentBinding );
        }
    }
}
