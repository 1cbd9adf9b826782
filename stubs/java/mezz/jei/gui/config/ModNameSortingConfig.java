// Stand-in for JEI's ModNameSortingConfig, which the JEI-order mixin names in its target's signature.
package mezz.jei.gui.config;

public interface ModNameSortingConfig {
}
