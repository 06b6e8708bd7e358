/*
 * Gives typed access to the password reset layout under a LinearLayout root: three EditInputLayout
 * fields (phone, password and SMS code), two TextView buttons, an eye ImageView and the phone
 * container LinearLayout. inflate creates the view tree and hands it to bind, which looks up the
 * seven views one after another and returns a holder only when all of them are present. A missing
 * view stops the search and becomes a NullPointerException whose message carries the resource name
 * of that id, so the layout and these fields must keep matching ids.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.common.EditInputLayout;

public final class FragmentPwdResetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSms;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ImageView imgEye;

    @NonNull
    public final EditInputLayout inputPhone;

    @NonNull
    public final EditInputLayout inputPwd;

    @NonNull
    public final EditInputLayout inputSms;

    @NonNull
    public final LinearLayout vContainerPhone;

    /**
     * Takes every view already resolved and stores it without any check, which is why only bind
     * calls it.
     */
    private FragmentPwdResetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSms,
            @NonNull TextView btnSubmit, @NonNull ImageView imgEye,
            @NonNull EditInputLayout inputPhone, @NonNull EditInputLayout inputPwd,
            @NonNull EditInputLayout inputSms, @NonNull LinearLayout vContainerPhone) {
        this.rootView = rootView;
        this.btnSms = btnSms;
        this.btnSubmit = btnSubmit;
        this.imgEye = imgEye;
        this.inputPhone = inputPhone;
        this.inputPwd = inputPwd;
        this.inputSms = inputSms;
        this.vContainerPhone = vContainerPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPwdResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false so that layout params still come from the
        // parent, then adds the root itself when asked. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pwd_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPwdResetBinding bind(@NonNull View rootView) {
        // Keeps the id of the first missing view for the error below.
        int id;
        // Lookups run in field order, and the first null result sets id and leaves the block, so
        // later views are never searched. For example, if btn_sms is found but btn_submit is not,
        // id becomes R.id.btn_submit and img_eye through v_container_phone are never looked up.
        missingId: {
            TextView btnSms = ViewBindings.findChildViewById(rootView, R.id.btn_sms);
            if (btnSms == null) {
                id = R.id.btn_sms;
                break missingId;
            }

            TextView btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
            if (btnSubmit == null) {
                id = R.id.btn_submit;
                break missingId;
            }

            ImageView imgEye = ViewBindings.findChildViewById(rootView, R.id.img_eye);
            if (imgEye == null) {
                id = R.id.img_eye;
                break missingId;
            }

            EditInputLayout inputPhone = ViewBindings.findChildViewById(rootView, R.id.input_phone);
            if (inputPhone == null) {
                id = R.id.input_phone;
                break missingId;
            }

            EditInputLayout inputPwd = ViewBindings.findChildViewById(rootView, R.id.input_pwd);
            if (inputPwd == null) {
                id = R.id.input_pwd;
                break missingId;
            }

            EditInputLayout inputSms = ViewBindings.findChildViewById(rootView, R.id.input_sms);
            if (inputSms == null) {
                id = R.id.input_sms;
                break missingId;
            }

            LinearLayout vContainerPhone = ViewBindings.findChildViewById(rootView, R.id.v_container_phone);
            if (vContainerPhone == null) {
                id = R.id.v_container_phone;
                break missingId;
            }

            return new FragmentPwdResetBinding((LinearLayout) rootView, btnSms, btnSubmit, imgEye,
                    inputPhone, inputPwd, inputSms, vContainerPhone);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the layout's id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
