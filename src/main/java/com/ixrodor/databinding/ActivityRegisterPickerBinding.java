/*
 * A view binding for activity_register_picker: a ScrollView root with one button, two cards, three
 * images and six text views, all required. bind walks the twelve ids in constructor order and
 * throws a NullPointerException naming the first one missing. inflate calls bind on a freshly
 * inflated root.
 */
package com.ixrodor.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ixrodor.nepal.R;

public final class ActivityRegisterPickerBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * The fields have ordinal names only; which on-screen element each one is comes from the
     * matching ids in the layout, not from anything in this class.
     */
    public final MaterialButton button;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    /**
     * No checks are made; the six TextView parameters share a type, so passing them in another
     * order compiles and binds the wrong text views.
     */
    public ActivityRegisterPickerBinding(ScrollView rootView, MaterialButton button, MaterialCardView firstCard,
            MaterialCardView secondCard, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
            TextView sixthText) {
        this.rootView = rootView;
        this.button = button;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; the root is added by hand, so bind
        // receives the root instead of the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_register_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterPickerBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so a break leaves it naming the view that was not found.
        int id;
        missingId: {
            // The generic id R.id.button is checked first; if the layout lacks it, bind fails
            // before any card, image or text is examined.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.firstCard;
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.secondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            // Any ImageView subclass is accepted at the image ids, so only a missing id stops bind
            // at these three lookups.
            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.thirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // When fourthText, fifthText and sixthText are all missing, only fourthText is
            // reported, because it is reached first.
            id = R.id.sixthText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // All twelve views were found; the root must also be a ScrollView, or this cast throws
            // ClassCastException.
            return new ActivityRegisterPickerBinding((ScrollView) rootView, button, firstCard, secondCard, firstImage, secondImage, thirdImage, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
        }
        // Example: with secondCard missing, button and firstCard pass, the block is left with id =
        // R.id.secondCard, and the message ends with a name of the form package:id/secondCard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
