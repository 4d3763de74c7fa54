/*
 * View model with no state, created through an injectable no-argument constructor.
 */
package cosplay.ai.gallery;

import javax.inject.Inject;

import cosplay.ai.core.base.ui.BaseViewModel;

public final class GalleryLibViewModel extends BaseViewModel {
    @Inject
    public GalleryLibViewModel() {
    }
}
