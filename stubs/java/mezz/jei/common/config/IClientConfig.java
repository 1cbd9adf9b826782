// Stand-in for JEI's IClientConfig, which the JEI-order mixin names in its target's signature.
package mezz.jei.common.config;

public interface IClientConfig {
}
