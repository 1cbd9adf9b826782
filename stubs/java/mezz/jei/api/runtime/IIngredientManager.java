// Stand-in for JEI's IIngredientManager, named by the JEI-order mixin.
package mezz.jei.api.runtime;

public interface IIngredientManager {}
