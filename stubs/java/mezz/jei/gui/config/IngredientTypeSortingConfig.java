// Stand-in for JEI's IngredientTypeSortingConfig, named by the JEI-order mixin.
package mezz.jei.gui.config;

public interface IngredientTypeSortingConfig {}
