/*
 * Holds one AlchemyFiltersController in a static field so that any code in the process reaches the
 * same instance.
 */
package cosplay.ai.aieffects.edit.feature.edit;

import com.elvalia.aifilterslib.operations.alchemyfilters.controller.AlchemyFiltersController;

public final class FilterControllerHolder {
    /**
     * Stays null until some code assigns it, so every reader must check for null first.
     */
    public static AlchemyFiltersController alchemyFiltersController = null;
}
