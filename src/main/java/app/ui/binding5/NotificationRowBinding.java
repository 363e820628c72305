/*
 * Binds a row layout inflated directly into a required parent, which becomes the root. bind
 * resolves eight views in a fixed order: a ConstraintLayout Barrier, a title and a counter text
 * view, a FrameLayout, two LinearLayout columns, a ConstraintLayout and a NotificationBadgeView.
 * It builds the binding only when all eight are present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id not found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView;

public final class NotificationRowBinding implements ViewBinding {
    /**
     * Holds the parent from inflate, or any view handed to bind; its own type is not checked.
     */
    @NonNull
    private final View root;

    /**
     * A Barrier is a ConstraintLayout helper that positions other views from the edges of the
     * views it references; here it is looked up and held like any other view.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final NotificationBadgeView badge;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final AppCompatTextView counter;

    /**
     * Private; callers obtain instances through bind or inflate, which ensure every argument is
     * non-null.
     */
    private NotificationRowBinding(@NonNull View root, @NonNull Barrier barrier,
                                   @NonNull AppCompatTextView title, @NonNull FrameLayout frame,
                                   @NonNull LinearLayout leftColumn,
                                   @NonNull ConstraintLayout content,
                                   @NonNull NotificationBadgeView badge,
                                   @NonNull LinearLayout rightColumn,
                                   @NonNull AppCompatTextView counter) {
        this.root = root;
        this.barrier = barrier;
        this.title = title;
        this.frame = frame;
        this.leftColumn = leftColumn;
        this.content = content;
        this.badge = badge;
        this.rightColumn = rightColumn;
        this.counter = counter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A null parent is rejected because inflate attaches the row into parent and bind then
        // treats parent as the root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.notificationRow, parent);
        return bind(parent);
    }

    @NonNull
    public static NotificationRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The order of the eight lookups decides which id is reported. If the badge and the
        // counter are both absent, the break occurs at notificationBadge, so rightColumn and
        // notificationCounter are never looked up.
        missingId: {
            id = ViewIds.barrier;
            @Nullable Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.notificationTitle;
            @Nullable AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.notificationFrame;
            @Nullable FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.leftColumn;
            @Nullable LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = ViewIds.notificationContent;
            @Nullable ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ViewIds.notificationBadge;
            @Nullable NotificationBadgeView badge = (NotificationBadgeView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = ViewIds.rightColumn;
            @Nullable LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = ViewIds.notificationCounter;
            @Nullable AppCompatTextView counter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            return new NotificationRowBinding(rootView, barrier, title, frame, leftColumn, content,
                badge, rightColumn, counter);
        }
        // id holds the last value assigned before the break, which is the missing view's id;
        // getResourceName turns it into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
