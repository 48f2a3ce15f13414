/*
 * Builds a small form in code, a name field above a create button. Once the trimmed name is
 * non-empty, it asks ManageChannelPresenter to create the channel in the group stored by
 * newInstance, then closes. The presenter's view is the host activity, so the activity must
 * implement ManageChannelContract.ChannelView. The result never comes back here; it shows up only
 * through the presenter's event or toast.
 */
package com.lannevel.poros.fragment.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.mvp.channel.ManageChannelContract;
import com.lannevel.poros.mvp.channel.ManageChannelPresenter;

/**
 * The dialog that makes a channel in a group (opened by the channel management screen, which it
 * hands the answer to): a name, and a button that makes it.
 */
public class CreateChannelFragment extends DialogFragment {

    /**
     * There is one presenter per fragment instance, created with it and attached again on each
     * onCreateView.
     */
    private final ManageChannelPresenter presenter = new ManageChannelPresenter();

    public static CreateChannelFragment newInstance(String groupId) {
        CreateChannelFragment fragment = new CreateChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the host activity is not a ChannelView.
        presenter.attachView((ManageChannelContract.ChannelView) requireActivity());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(requireContext());
        name.setHint("频道名称");
        layout.addView(name);
        TextView create = new TextView(requireContext());
        create.setText("创建");
        create.setPadding(24, 24, 24, 24);
        create.setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // A name of only spaces trims to empty and is refused with a toast, which leaves the
            // dialog open for another try.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort("频道名称不能为空");
                return;
            }
            presenter.createChannel(requireArguments().getString("GROUP_ID"), text);
            // The dialog can close before the answer arrives because the presenter's answer
            // handling only posts an event or shows a toast, and neither touches this dialog.
            dismiss();
        });
        layout.addView(create);
        return layout;
    }
}
