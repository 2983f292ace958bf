package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Exposes the back-press dispatcher in addition to whatever ActivityOwner provides.
 */
public interface BackPressedOwner extends ActivityOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
