/*
 * Wraps an account row: inflate builds the layout and passes it to bind, which finds the name text
 * and casts the root to ListItem. A missing name view throws with its resource name.
 */
package app.filter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import filter.R;
import ge.bog.designsystem.components.list.ListItem;

/**
 * Binding of one account row of a list: a ListItem holding the account's short name.
 */
public final class AccountItemBinding implements ViewBinding {
    @NonNull
    private final ListItem rootView;

    @NonNull
    public final TextView accountName;

    private AccountItemBinding(@NonNull final ListItem rootView, @NonNull final TextView accountName) {
        this.rootView = rootView;
        this.accountName = accountName;
    }

    @NonNull
    @Override
    public ListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the row itself; inflating with attach true
        // would return the parent instead.
        View root = inflater.inflate(R.layout.account_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemBinding bind(@NonNull View rootView) {
        int id = R.id.accountName;
        TextView accountName = ViewBindings.findChildViewById(rootView, id);
        // The exception names the missing view by its resource name, not its number.
        if (accountName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout's root must be a ListItem, or this cast throws ClassCastException.
        return new AccountItemBinding((ListItem) rootView, accountName);
    }
}
