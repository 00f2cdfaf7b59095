/*
 * Shows the biometric guidance screen from its data-binding layout and wires its controls once the
 * view exists. The close button and the link text get handlers defined elsewhere. Lifting a finger
 * off the scroll view pops the parent fragment manager's back stack, which closes this screen.
 */
package jp.co.velsalio.tcarapps.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.common.view.TouchUpScrollView;

import unnamed.GuidanceCloseClickListener;
import unnamed.ClickHandler;
import unnamed.FragmentBiometricGuidanceBinding;

public final class BiometricGuidanceFragment extends CommonBaseFragment {
    /**
     * Set in onCreateView and read in onViewCreated, so those calls must come in that order; it is
     * null before inflation.
     */
    public FragmentBiometricGuidanceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBiometricGuidanceBinding inflate = (FragmentBiometricGuidanceBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_biometric_guidance, container, false);
        this.binding = inflate;
        View root = inflate.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentBiometricGuidanceBinding biometricGuidanceBinding = this.binding;
        biometricGuidanceBinding.closeButton.setOnClickListener(new GuidanceCloseClickListener(this));
        FragmentBiometricGuidanceBinding biometricGuidanceBinding2 = this.binding;
        // Any touch that ends on the scroll area dismisses the guide, not only a tap on the close
        // button.
        biometricGuidanceBinding2.scrollView.setListener(new TouchUpScrollView.TouchUpListener() {
            @Override
            public void onTouchUp() {
                BiometricGuidanceFragment.this.getParentFragmentManager().popBackStack();
            }
        });
        FragmentBiometricGuidanceBinding biometricGuidanceBinding3 = this.binding;
        biometricGuidanceBinding3.linkText.setOnClickListener(new ClickHandler(this, 1));
        FragmentBiometricGuidanceBinding biometricGuidanceBinding4 = this.binding;
        // Underline the link text
        biometricGuidanceBinding4.linkText.setPaintFlags(8);
    }
}
