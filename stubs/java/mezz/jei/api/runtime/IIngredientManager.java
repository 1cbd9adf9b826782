// Stand-in for JEI's IIngredientManager, which the JEI-order mixin names in its target's signature.
package mezz.jei.api.runtime;

public interface IIngredientManager {
}
