// Stand-in for JEI's IListElementInfo: an ingredient in JEI's list.
package mezz.jei.gui.ingredients;

public interface IListElementInfo<V> { V getIngredient(); }
