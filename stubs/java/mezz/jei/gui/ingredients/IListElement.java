// Stand-in for JEI's IListElement, which the JEI-order mixin names in its target's signature.
package mezz.jei.gui.ingredients;

public interface IListElement<V> {
}
