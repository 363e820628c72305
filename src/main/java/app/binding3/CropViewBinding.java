/*
 * Binds a ConstraintLayout tree that holds a CropImageView, a progress bar, a frame layout and an
 * action button. There is no inflate method, so callers create the view themselves and pass it to
 * bind. bind resolves the children in order and throws with the name of the first one that is
 * absent.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import ge.bog.designsystem.components.buttons.Button;
import app.res.ids.ResourceIds;

public final class CropViewBinding implements androidx.viewbinding.ViewBinding {
    public final CropImageView cropView;
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final FrameLayout frameLayout;
    public final ConstraintLayout containerLayout;
    public final Button actionButton;

    private CropViewBinding(ConstraintLayout root, CropImageView cropView, ProgressBar progressBar, FrameLayout frameLayout, ConstraintLayout containerLayout, Button actionButton) {
        this.rootView = root;
        this.cropView = cropView;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root itself serves as containerLayout, so getRoot() and containerLayout return the same
     * object. The cast happens after the frame layout is found. A root that is not a
     * ConstraintLayout therefore throws ClassCastException before the action button is looked up.
     */
    public static CropViewBinding bind(View rootView) {
        int id = ResourceIds.cropImageView;
        CropImageView cropView = (CropImageView) rootView.findViewById(id);
        if (cropView != null) {
            id = ResourceIds.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar != null) {
                id = ResourceIds.frameLayout;
                FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
                if (frameLayout != null) {
                    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                    id = ResourceIds.actionButton;
                    Button actionButton = (Button) rootView.findViewById(id);
                    if (actionButton != null) {
                        return new CropViewBinding(containerLayout, cropView, progressBar, frameLayout, containerLayout, actionButton);
                    }
                }
            }
        }
        // id holds the last id tried. If the crop view is found but the progress bar is not, the
        // message names ResourceIds.progressBar.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
