/*
 * A view binding for the edit_nickname_bottomsheet layout. bind looks up eight child views by id
 * and hands them, with the root, to the private constructor, which exposes them as public final
 * fields. Both inflate overloads end in bind, so the same lookup and failure rule apply whichever
 * entry point is used. The lookup fails fast: the first id not found makes bind throw, so a
 * binding object exists only when every view is present.
 */
package com.ixrodor.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrodor.nepal.R;

public final class EditNicknameBottomsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnEdit;

    @NonNull
    public final TextInputEditText etNickName;

    @NonNull
    public final TextInputLayout tilNickname;

    @NonNull
    public final TextView tvEditNickName;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView characterLimitText;

    @NonNull
    public final ImageView editNickname;

    @NonNull
    public final ImageView closeNickname;

    /**
     * Only bind calls this, and only after all eight lookups succeeded, so no view field is ever
     * null.
     */
    private EditNicknameBottomsheetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnEdit, @NonNull TextInputEditText etNickName, @NonNull TextInputLayout tilNickname, @NonNull TextView tvEditNickName, @NonNull TextView tvNickname, @NonNull TextView characterLimitText, @NonNull ImageView editNickname, @NonNull ImageView closeNickname) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.etNickName = etNickName;
        this.tilNickname = tilNickname;
        this.tvEditNickName = tvEditNickName;
        this.tvNickname = tvNickname;
        this.characterLimitText = characterLimitText;
        this.editNickname = editNickname;
        this.closeNickname = closeNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static EditNicknameBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditNicknameBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The root is added by hand below only when
        // attachToParent is true, and parent must then be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.edit_nickname_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever overload is used, the inflated root goes through bind's id checks.
        return bind(root);
    }

    @NonNull
    public static EditNicknameBottomsheetBinding bind(@NonNull View rootView) {
        int id;
        // missingId labels a block. Each lookup stores its id before searching, so when a break
        // leaves the block, id still holds the first view that was not found.
        missingId: {
            id = R.id.btnEdit;
            MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.etNickName;
            TextInputEditText etNickName = ViewBindings.findChildViewById(rootView, id);
            if (etNickName == null) {
                break missingId;
            }

            id = R.id.tilNickname;
            TextInputLayout tilNickname = ViewBindings.findChildViewById(rootView, id);
            if (tilNickname == null) {
                break missingId;
            }

            id = R.id.tvEditNickName;
            TextView tvEditNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvEditNickName == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.characterLimitText;
            TextView characterLimitText = ViewBindings.findChildViewById(rootView, id);
            if (characterLimitText == null) {
                break missingId;
            }

            id = R.id.editNickname;
            ImageView editNickname = ViewBindings.findChildViewById(rootView, id);
            if (editNickname == null) {
                break missingId;
            }

            id = R.id.closeNickname;
            ImageView closeNickname = ViewBindings.findChildViewById(rootView, id);
            if (closeNickname == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so
            // binding a view of any other type throws a ClassCastException.
            return new EditNicknameBottomsheetBinding((ConstraintLayout) rootView, btnEdit, etNickName, tilNickname, tvEditNickName, tvNickname, characterLimitText, editNickname, closeNickname);
        }
        // getResourceName turns the numeric id into its resource name, so the exception names the
        // missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
