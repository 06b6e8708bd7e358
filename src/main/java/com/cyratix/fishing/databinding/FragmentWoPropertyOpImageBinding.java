/*
 * Binds the fragment_wo_property_op_image layout, whose root is a LinearLayout, to a submit
 * button, an image item and a photo-taking item. inflate builds the view tree and calls bind,
 * which looks up the three children by id. bind builds the binding only when all three are
 * present; otherwise it throws, naming the missing id.
 */
package com.cyratix.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratix.fishing.R;
import com.cyratix.fishing.widget.form.FormImageItem;
import com.cyratix.fishing.widget.form.FormPhotoTake;
import com.cyratix.fishing.widget.form.FormSubmitBtn;

public final class FragmentWoPropertyOpImageBinding implements ViewBinding {
    /**
     * getRoot returns this field. Unlike the public fields, it is the layout's root and not a
     * child found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FormSubmitBtn btnSubmit;

    @NonNull
    public final FormImageItem imgNormal;

    @NonNull
    public final FormPhotoTake imgTake;

    private FragmentWoPropertyOpImageBinding(@NonNull LinearLayout rootView,
            @NonNull FormSubmitBtn btnSubmit, @NonNull FormImageItem imgNormal,
            @NonNull FormPhotoTake imgTake) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.imgNormal = imgNormal;
        this.imgTake = imgTake;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWoPropertyOpImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWoPropertyOpImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens below. Passing
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wo_property_op_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWoPropertyOpImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // The lookup order decides which id is reported when several views are missing. For
        // example, a missing btn_submit is named even if img_take is missing too, because the
        // break happens before img_take is looked up.
        missingId: {
            id = R.id.btn_submit;
            FormSubmitBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_normal;
            FormImageItem imgNormal = ViewBindings.findChildViewById(rootView, id);
            if (imgNormal == null) {
                break missingId;
            }

            id = R.id.img_take;
            FormPhotoTake imgTake = ViewBindings.findChildViewById(rootView, id);
            if (imgTake == null) {
                break missingId;
            }

            // The root is cast only after all three children are found. So a missing child is
            // reported before a root that is not a LinearLayout can raise ClassCastException.
            return new FragmentWoPropertyOpImageBinding((LinearLayout) rootView, btnSubmit,
                    imgNormal, imgTake);
        }
        // This line is reached only by a break, and id then holds the first id whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
