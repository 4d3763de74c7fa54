/*
 * Wraps the face-crop screen. inflate builds the layout with no parent and passes its root to
 * bind, which looks up eleven child views by id and stores them with the root in final fields.
 * Besides the FaceCropViewVersion2, the layout carries a title, a caption, a button bar, two
 * images each paired with its own ConstraintLayout, and a label text and a value text. Callers
 * either use inflate for a fresh tree or call bind on a root they inflated themselves, and in both
 * cases they attach getRoot to a container.
 */
package cosplay.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cosplay.ai.facecrop.FaceCropViewVersion2;

import androidx.viewbinding.ViewBinding;

public final class FaceCropBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FaceCropViewVersion2 faceCropView;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    public FaceCropBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayout buttonBar,
            @NonNull AppCompatTextView titleText,
            @NonNull FaceCropViewVersion2 faceCropView,
            @NonNull TextView captionText,
            @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatImageView rightImage,
            @NonNull ConstraintLayout leftLayout,
            @NonNull ConstraintLayout rightLayout,
            @NonNull TextView labelText,
            @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.faceCropView = faceCropView;
        this.captionText = captionText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams until some
     * container adds the view, and nothing is attached here.
     */
    @NonNull
    public static FaceCropBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(cosplay.ai.facecrop.R.layout.face_crop, null, false));
    }

    /**
     * Arguments reach the constructor by position, so the lookups must stay in the parameter
     * order. The layout must contain all eleven ids with views of the parameter types, or a field
     * ends up null or a cast throws ClassCastException. The root itself must be a
     * ConstraintLayout.
     */
    @NonNull
    public static FaceCropBinding bind(@NonNull View root) {
        return new FaceCropBinding(
                (ConstraintLayout) root,
                root.findViewById(cosplay.ai.facecrop.R.id.iconImage),
                root.findViewById(cosplay.ai.facecrop.R.id.buttonBar),
                root.findViewById(cosplay.ai.facecrop.R.id.titleText),
                root.findViewById(cosplay.ai.facecrop.R.id.faceCropView),
                root.findViewById(cosplay.ai.facecrop.R.id.captionText),
                root.findViewById(cosplay.ai.facecrop.R.id.leftImage),
                root.findViewById(cosplay.ai.facecrop.R.id.rightImage),
                root.findViewById(cosplay.ai.facecrop.R.id.leftLayout),
                root.findViewById(cosplay.ai.facecrop.R.id.rightLayout),
                root.findViewById(cosplay.ai.facecrop.R.id.labelText),
                root.findViewById(cosplay.ai.facecrop.R.id.valueText));
    }
}
