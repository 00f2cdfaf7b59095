/*
 * Help page placed over the login screen. Close and back both pop the parent fragment manager's
 * back stack, which undoes the transaction LoginActivity adds with addToBackStack. The help link
 * opens a URL through the host activity's openExternalLink.
 */
package jp.co.velsalio.tcpquickapps.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;

public class BiometricGuidanceFragment extends Fragment {
    private CommonBaseActivity activity;

    public static BiometricGuidanceFragment newInstance() {
        return new BiometricGuidanceFragment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast once in onCreate; a host that is not a CommonBaseActivity throws
        // ClassCastException here.
        activity = (CommonBaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biometric_auth_guidance, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.guidance_close_button).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.guide_back_button).setOnClickListener(this::onBackClicked);
        TextView passwordHelpTextView = view.findViewById(R.id.guide_help);
        passwordHelpTextView.setOnClickListener(this::onHelpLinkClicked);
        // setPaintFlags replaces the existing paint flags with the underline flag alone.
        passwordHelpTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void onCloseClicked(final View view) {
        // Popping removes this page because LoginActivity adds it in a transaction placed on the
        // back stack.
        getParentFragmentManager().popBackStack();
    }

    private void onBackClicked(final View view) {
        getParentFragmentManager().popBackStack();
    }

    private void onHelpLinkClicked(final View view) {
        activity.openExternalLink(getString(R.string.help_url));
    }
}
