/*
 * Binds a FrameLayout image-message block to its RoundedImageView and ProgressBar.
 * ChatInputBinding and ChatScreenBinding build it from one of their child views, so its exception
 * can escape from their bind calls.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.bog.chatkit.utils.RoundedImageView;

import app.chat.di.ViewResIds;

public final class ImageMessageBinding implements ViewBinding {
    private final FrameLayout root;

    public final RoundedImageView image;

    public final ProgressBar progress;

    private ImageMessageBinding(FrameLayout root, RoundedImageView image, ProgressBar progress) {
        this.root = root;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Looks up the image first, then the progress bar. If the image is absent, the thrown message
     * names messageImage and the progress bar is never searched.
     */
    public static ImageMessageBinding bind(View view) {
        int id = ViewResIds.messageImage;
        RoundedImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = ViewResIds.messageImageProgress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                return new ImageMessageBinding((FrameLayout) view, image, progress);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
