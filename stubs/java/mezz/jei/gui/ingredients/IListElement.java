// Stand-in for JEI's IListElement, named by the JEI-order mixin.
package mezz.jei.gui.ingredients;

public interface IListElement<V> {}
