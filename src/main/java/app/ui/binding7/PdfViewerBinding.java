/*
 * Binds a layout whose root is a LayerView holding one required PdfDocumentView. inflate builds
 * the tree from LayoutIds.pdfViewer and hands it to bind, which either keeps both views or throws
 * a NullPointerException naming the missing ID.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ge.bog.designsystem.components.layersandshadows.LayerView;
import ge.bog.shared.pdfviewer.PdfDocumentView;
import res.LayoutIds;
import res.ViewIds;

public final class PdfViewerBinding implements ViewBinding {
    private final LayerView rootView;
    public final PdfDocumentView pdfView;

    private PdfViewerBinding(
            LayerView rootView,
            PdfDocumentView pdfDocumentView
    ) {
        this.rootView = rootView;
        this.pdfView = pdfDocumentView;
    }

    public static PdfViewerBinding bind(View root) {
        int id = ViewIds.pdfView;
        PdfDocumentView v = ViewBindings.findChildViewById(root, ViewIds.pdfView);
        if (v != null) {
            // The cast throws ClassCastException when root is not a LayerView, even if the child
            // was found.
            return new PdfViewerBinding((LayerView) root, v);
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static PdfViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added only when asked, so a null parent works only
        // with attachToParent false.
        View root = inflater.inflate(LayoutIds.pdfViewer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public LayerView getRoot() {
        return rootView;
    }
}
