// Stand-in for JEI's ModNameSortingConfig, named by the JEI-order mixin.
package mezz.jei.gui.config;

public interface ModNameSortingConfig {}
